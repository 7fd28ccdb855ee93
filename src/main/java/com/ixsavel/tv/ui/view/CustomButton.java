/*
 * Button that takes the shared theme typeface when built and swaps its text color on focus:
 * #31d4ff while focused, white otherwise.
 */
package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixsavel.tv.ThemeResources;

public class CustomButton extends Button {
	public CustomButton(Context context) {
		this(context, null);
	}
	
	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(ThemeResources.getInstance().getTypeface());
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Super runs first so normal focus handling happens before the color is changed.
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			this.setTextColor(Color.parseColor("#31d4ff"));
		} else {
			this.setTextColor(Color.parseColor("#ffffff"));
		}
	}
}
