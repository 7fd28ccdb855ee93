package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The FM tile of the home screen.
 */
public class HomeFMItemContainer extends HomeItemContainer {

	public HomeFMItemContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
