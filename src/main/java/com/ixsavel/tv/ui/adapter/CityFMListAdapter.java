/*
 * Binds city FM rows to a two-column page, showing the programme name and the station name and
 * giving the row at selectIndex a highlighted look. Each row number comes from the base adapter's
 * leftNumbers and rightNumbers arrays. Those arrays must be filled by fillPageNumbers or
 * updatePageNumbers before the list draws, or every number shows 0.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.FMEntity;
import com.ixsavel.tv.ui.view.CustomTextView;

public class CityFMListAdapter extends CommonAdapter<FMEntity> {

	public CityFMListAdapter(Context context) {
		super(context, R.layout.item_city_fm);
	}

	@Override
	public void bindView(ViewHolder holder, FMEntity entity) {
		// numbers_text gets its text only in the switch below, so a row at position 10 or above
		// keeps whatever a recycled view last showed there.
		CustomTextView numbers_text = holder.findView(R.id.city_fm_number);
		CustomTextView song_name_text = holder.findView(R.id.city_fm_program);
		CustomTextView category_name_text = holder.findView(R.id.category_name_text);

		int position = holder.getPosition();

		song_name_text.setText(entity.getProgram_name());
		category_name_text.setText(entity.getName());

		if (selectIndex == position) {
			holder.getRootView().setBackgroundResource(R.drawable.song_pressed);

			numbers_text.setTextColor(Color.parseColor("#31d4ff"));
			song_name_text.setTextColor(Color.parseColor("#31d4ff"));
			category_name_text.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			holder.getRootView().setBackgroundColor(Color.TRANSPARENT);

			numbers_text.setTextColor(Color.parseColor("#ffffff"));
			song_name_text.setTextColor(Color.parseColor("#b5b5b5"));
			category_name_text.setTextColor(Color.parseColor("#ffffff"));
		}

		// even positions are the left column, odd positions the right column
		switch (position) {
		case 0:
			numbers_text.setText(String.valueOf(leftNumbers[0]));
			break;
		case 1:
			numbers_text.setText(String.valueOf(rightNumbers[0]));
			break;
		case 2:
			numbers_text.setText(String.valueOf(leftNumbers[1]));
			break;
		case 3:
			numbers_text.setText(String.valueOf(rightNumbers[1]));
			break;
		case 4:
			numbers_text.setText(String.valueOf(leftNumbers[2]));
			break;
		case 5:
			numbers_text.setText(String.valueOf(rightNumbers[2]));
			break;
		case 6:
			numbers_text.setText(String.valueOf(leftNumbers[3]));
			break;
		case 7:
			numbers_text.setText(String.valueOf(rightNumbers[3]));
			break;
		case 8:
			numbers_text.setText(String.valueOf(leftNumbers[4]));
			break;
		case 9:
			numbers_text.setText(String.valueOf(rightNumbers[4]));
			break;
		}
	}

}
