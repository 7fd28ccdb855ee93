/*
 * Shows paged records, each labelled with a type-dependent prefix string plus its name, and
 * highlights the row at selectIndex. Each row takes a page-relative number from leftNumbers and
 * rightNumbers. switchData swaps the page and the highlight in one refresh, and gridHasFocus reads
 * the same index as a focus flag.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.RecordEntity;
import com.ixsavel.tv.ui.view.CustomTextView;

import java.util.List;

public class RecordAdapter extends CommonAdapter<RecordEntity> {

	public RecordAdapter(Context context) {
		super(context, R.layout.item_record);
	}

	/* shows another page with cell index highlighted */
	public void switchData(List<RecordEntity> items, int index) {
		// The index is set before setItems, so its single notifyDataSetChanged draws the new page
		// with the new highlight in one pass.
		selectIndex = index;
		setItems(items);
	}

	/* the grid's focus listener sets -1 when the grid loses focus */
	public boolean gridHasFocus() {
		return selectIndex != -1;
	}

	@Override
	public void bindView(ViewHolder holder, RecordEntity entity) {
		CustomTextView numbers_text = holder.findView(R.id.record_number);
		CustomTextView name_text = holder.findView(R.id.record_name);
		int position = holder.getPosition();

		// This is a fallback number, overwritten below for positions 0 to 9.
		numbers_text.setText(String.valueOf(position));

		// Only the FM type gets the frequency prefix; every other type, null included, gets the
		// little_station prefix.
		if (RecordEntity.EHItemType.HI_TYPE_FM == entity.getType()) {
			name_text.setText(context.getString(R.string.frequency) + entity.getName());
		} else {
			name_text.setText(context.getString(R.string.little_station) + entity.getName());
		}

		if (selectIndex == position) {
			holder.getRootView().setBackgroundResource(R.drawable.song_pressed);
			numbers_text.setTextColor(Color.parseColor("#31d4ff"));
			name_text.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			holder.getRootView().setBackgroundColor(Color.TRANSPARENT);
			numbers_text.setTextColor(Color.parseColor("#ffffff"));
			name_text.setTextColor(Color.parseColor("#ffffff"));
		}

		// Position p reads leftNumbers[p / 2] when even and rightNumbers[p / 2] when odd; with
		// fillPageNumbers(1), position 4 shows 3 and position 5 shows 8.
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
