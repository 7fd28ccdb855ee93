/*
 * Text view limited to two lines, with longer text cut at the end behind an ellipsis.
 */
package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomMultiLineTextView extends TextView {
	
	public CustomMultiLineTextView(Context context) {
		this(context, null);
	}

	public CustomMultiLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMaxLines(2);
		setEllipsize(TextUtils.TruncateAt.END);
	}
}
