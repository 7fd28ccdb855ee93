/*
 * Renders a playlist of on-demand items as a name and a formatted duration, colouring the row
 * whose position equals playIndex rather than selectIndex.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.PlayVodInfo;
import com.ixsavel.tv.ui.view.CustomTextView;

public class PlayAlbumAdapter extends CommonAdapter<PlayVodInfo> {

	public PlayAlbumAdapter(Context context) {
		super(context, R.layout.item_play_list);
	}
	@Override
	public void bindView(ViewHolder holder, PlayVodInfo entity) {
		CustomTextView name_text = holder.findView(R.id.play_item_name);
		CustomTextView time_text = holder.findView(R.id.play_item_time);
		CustomTextView playing_text = holder.findView(R.id.id_playing_text);
		int position = holder.getPosition();
		// A change made through setPlayIndex takes effect only at the next rebind, since that
		// setter does not refresh the list.
		if (playIndex == position) {
			name_text.setTextColor(Color.parseColor("#31d4ff"));
			time_text.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			name_text.setTextColor(Color.parseColor("#ffffff"));
			time_text.setTextColor(Color.parseColor("#ffffff"));
		}
		// The playing label is always hidden here.
		name_text.setText(entity.getName());
		// The duration is shown in the entity's preformatted form, with no conversion here.
		time_text.setText(entity.getDuration_fmt());
		playing_text.setVisibility(View.GONE);
	}

}
