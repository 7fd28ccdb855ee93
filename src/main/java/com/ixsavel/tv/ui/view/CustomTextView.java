/*
 * Text view that applies the shared theme typeface when built, whether from code or from layout
 * XML.
 */
package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixsavel.tv.ThemeResources;

public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		this(context, null);
	}
	
	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(ThemeResources.getInstance().getTypeface());
	}

}
