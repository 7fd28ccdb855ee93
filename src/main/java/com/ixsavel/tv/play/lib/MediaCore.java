package com.ixsavel.tv.play.lib;

import com.ixsavel.tv.Media;
import com.playengine.PlayerEngine;

import java.util.ArrayList;

/**
 * Process-wide holder of the one PlayerEngine and the media list it plays. The list is never null:
 * an empty one stands for "nothing loaded". destroy() only stops the engine and empties the list,
 * so the same object serves the next load.
 */
public class MediaCore {

	private final PlayerEngine mPlayerEngine = new PlayerEngine();
	private MediaList mMediaList = new MediaList(new ArrayList<Media>());

	public PlayerEngine getPlayerEngine() {
		return mPlayerEngine;
	}

	public void resetMediaList() {
		mMediaList = new MediaList(new ArrayList<Media>());
	}

	public void setMediaList(MediaList mediaList) {
		mMediaList = mediaList;
	}

	public MediaList getMediaList() {
		return mMediaList;
	}

	public void destroy() {
		mPlayerEngine.reset();
		resetMediaList();
	}
}
