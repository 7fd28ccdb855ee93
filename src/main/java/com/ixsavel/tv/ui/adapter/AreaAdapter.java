/*
 * Renders each area as a button labelled with the area name, choosing a selected or unselected
 * background and text colour by comparing the row position with the base adapter's selectIndex.
 */
package com.ixsavel.tv.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixsavel.tv.R;
import com.ixsavel.tv.entity.AreaEntity;
import com.ixsavel.tv.ui.view.CustomButton;

public class AreaAdapter extends CommonAdapter<AreaEntity> {

	public AreaAdapter(Context context) {
		super(context, R.layout.item_area);
	}

	@Override
	public void bindView(ViewHolder holder, AreaEntity entity) {
		System.out.println(System.currentTimeMillis() + "   " + entity);
		CustomButton cb = (CustomButton) holder.getRootView();

		int position = holder.getPosition();

		// Turning off both kinds of focusability keeps the button from taking key focus, so its
		// look follows selectIndex rather than its own focus state.
		cb.setFocusable(false);
		cb.setFocusableInTouchMode(false);
		cb.setText(entity.getName());

		if (selectIndex == position) {
			cb.setBackgroundResource(R.drawable.area_select);
			cb.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			cb.setBackgroundResource(R.drawable.area_unselect);
			cb.setTextColor(Color.parseColor("#ffffff"));
		}

	}

}
