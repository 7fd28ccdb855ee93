package com.ixsavel.tv.play.interfaces;

/**
 * A screen that hears the player's events through AudioServiceController.
 */
public interface IAudioPlayer {

	void bufferingUpdate(int percent);

	void completion();

	void updateUI();

	void prepared();

	void startPrepare();

	void updateState(int state);
}
