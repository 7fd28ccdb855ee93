/*
 * An image view whose drawable is the now-playing frame animation, started and stopped through
 * setPaused.
 */
package com.ixsavel.tv.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixsavel.tv.R;

/**
 * The now-playing animation; it runs only while not paused.
 */
public class GifView extends ImageView {

	private final AnimationDrawable animation;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageResource(R.drawable.gif_now_playing);
		// The cast needs gif_now_playing to be an animation-list; the animation stays still until
		// setPaused(false).
		animation = (AnimationDrawable) getDrawable();
	}

	public void setPaused(boolean paused) {
		if (paused) {
			animation.stop();
		} else {
			animation.start();
		}
	}
}
