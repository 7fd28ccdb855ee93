/*
 * Single callback invoked to signal that an update has completed.
 */
package com.ixsavel.tv.play.listener;

public interface UpdateCompleteListener {

	public void updateComplete();
}
