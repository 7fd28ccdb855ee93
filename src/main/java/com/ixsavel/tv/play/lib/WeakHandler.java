package com.ixsavel.tv.play.lib;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * A Handler on the creating thread's Looper that holds its owner weakly, so queued messages don't
 * keep the owner alive. getOwner() is null once the owner is gone.
 */
public class WeakHandler<T> extends Handler {

	private final WeakReference<T> mOwner;

	public WeakHandler(T owner) {
		mOwner = new WeakReference<T>(owner);
	}

	public T getOwner() {
		return mOwner.get();
	}
}
