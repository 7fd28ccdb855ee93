package com.ixsavel.tv.play;

/**
 * Request-state events for OnRequestStateListener.
 */
public class PlayEvent {

	private static final PlayEvent INSTANCE = new PlayEvent();

	public static PlayEvent getInstance() {
		return INSTANCE;
	}

	/**
	 * No class implements OnRequestStateListener, so there is no one to tell of the cancel.
	 */
	public void sendCancelListener() {
	}
}
