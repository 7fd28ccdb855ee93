/*
 * Process-wide holder for the selected channel id, created lazily on the first getInstance call.
 */
package com.ixsavel.tv.channel;

public class PlaybackState {

	private static PlaybackState instance;

	/**
	 * Synchronized so two threads calling first at the same time still share a single instance.
	 */
	public static synchronized PlaybackState getInstance() {
		if (instance == null) {
			instance = new PlaybackState();
		}
		return instance;
	}

	/**
	 * Only channelId has accessors here.
	 */
	private boolean started = false;
	private boolean prepared = false;
	private boolean completed = false;
	private int channelId;

	private PlaybackState() {
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

}
