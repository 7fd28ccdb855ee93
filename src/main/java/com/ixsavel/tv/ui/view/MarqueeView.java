package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps the now-playing title and scrolls it while startMarquee is in force.
 */
public class MarqueeView extends FrameLayout {

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startMarquee() {
		TextView title = (TextView) getChildAt(0);
		title.setSingleLine(true);
		title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		title.setMarqueeRepeatLimit(-1);
		title.setSelected(true);
	}

	/**
	 * Stops scrolling and shows the title from its start.
	 */
	public void reset() {
		TextView title = (TextView) getChildAt(0);
		title.setSelected(false);
		title.setEllipsize(TextUtils.TruncateAt.END);
	}
}
