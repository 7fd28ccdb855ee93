package com.ixsavel.tv.play;

/**
 * A Runnable whose work takes a user object; the callers pass none, so run(Object) gets null.
 */
public abstract class VlcRunnable implements Runnable {

	public abstract void run(Object o);

	@Override
	public void run() {
		run(null);
	}
}
