package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A focusable, clickable tile of the home screen.
 */
public class HomeItemContainer extends RelativeLayout {

	public HomeItemContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setClickable(true);
	}
}
