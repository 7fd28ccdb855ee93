/*
 * Renders an FM programme list as a name and a start time, colouring the row at playIndex and
 * showing its playing label. A programme's type can replace its name with a status message.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.FmProgrammeListEntity;
import com.ixsavel.tv.ui.view.CustomTextView;

public class PlayFMAdapter extends CommonAdapter<FmProgrammeListEntity> {

	public PlayFMAdapter(Context context) {
		super(context, R.layout.item_play_list);
	}

	@Override
	public void bindView(ViewHolder holder, FmProgrammeListEntity entity) {
		CustomTextView name_text = holder.findView(R.id.play_item_name);
		CustomTextView time_text = holder.findView(R.id.play_item_time);
		CustomTextView playing_text = holder.findView(R.id.id_playing_text);
		int position = holder.getPosition();

		if (playIndex == position) {
			name_text.setTextColor(Color.parseColor("#31d4ff"));
			time_text.setTextColor(Color.parseColor("#31d4ff"));
			playing_text.setVisibility(View.VISIBLE);
		} else {
			name_text.setTextColor(Color.parseColor("#ffffff"));
			time_text.setTextColor(Color.parseColor("#ffffff"));
			playing_text.setVisibility(View.GONE);
		}
		// Comparing from the constant side means a null type matches neither check, so the row
		// shows the programme name.
		if("empty".equals(entity.getType())){
			name_text.setText(R.string.accessing_broadcast_data);
		}else if("shutdown".equals(entity.getType())){
			name_text.setText(R.string.off_now);
		}else{
			name_text.setText(entity.getProgram_name());
		}
		
		// The start time is shown as stored, for status rows as well.
		time_text.setText(entity.getStart_time());
	}

}
