/*
 * Binds genre FM rows with the genre name and gives the row at selectIndex a highlighted look.
 * Each row shows a page-relative number from leftNumbers and rightNumbers, which the caller fills
 * through the base adapter's page methods.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.GenreFMEntity;
import com.ixsavel.tv.ui.view.CustomTextView;

public class GenreFMListAdapter extends CommonAdapter<GenreFMEntity> {

	public GenreFMListAdapter(Context context) {
		super(context, R.layout.item_genre_fm);
	}

	@Override
	public void bindView(ViewHolder holder, GenreFMEntity entity) {
		CustomTextView numbers_text = holder.findView(R.id.genre_fm_number);
		CustomTextView name_text = holder.findView(R.id.genre_fm_name);
		int position = holder.getPosition();

		// The raw position is only a fallback, since positions 0 to 9 are overwritten below; it
		// shows only at position 10 or beyond.
		numbers_text.setText(String.valueOf(position));
		name_text.setText(entity.getName());

		if (selectIndex == position) {
			holder.getRootView().setBackgroundResource(R.drawable.song_pressed);
			numbers_text.setTextColor(Color.parseColor("#31d4ff"));
			name_text.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			holder.getRootView().setBackgroundColor(Color.TRANSPARENT);
			numbers_text.setTextColor(Color.parseColor("#ffffff"));
			name_text.setTextColor(Color.parseColor("#ffffff"));
		}

		// Even positions read leftNumbers[p / 2] and odd positions rightNumbers[p / 2]; after
		// updatePageNumbers(1, 1, 4), position 1 shows 3 and position 2 shows 2.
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
