package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.PlayVodInfo;
import com.ixsavel.tv.ui.view.CustomTextView;

/**
 * Track list for album playback; the highlight follows playIndex, not selectIndex.
 */
public class PlayAlbumAdapter extends CommonAdapter<PlayVodInfo> {

	public PlayAlbumAdapter(Context context) {
		super(context, R.layout.item_play_list);
	}
	@Override
	public void bindView(ViewHolder holder, PlayVodInfo entity) {
		CustomTextView numbers_text = holder.findView(R.id.play_item_name);
		CustomTextView name_text = holder.findView(R.id.play_item_time);
		CustomTextView playingTv = holder.findView(R.id.id_playing_text);
		int position = holder.getPosition();
		if (playIndex == position) {
			numbers_text.setTextColor(Color.parseColor("#31d4ff"));
			name_text.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			numbers_text.setTextColor(Color.parseColor("#ffffff"));
			name_text.setTextColor(Color.parseColor("#ffffff"));
		}
		// numbers_text carries the item name and name_text the formatted duration; the playing
		// label is always hidden here.
		numbers_text.setText(entity.getName());
		name_text.setText(entity.getDuration_fmt());
		playingTv.setVisibility(View.GONE);
	}

}
