package com.ixsavel.tv.play;

import com.ixsavel.tv.play.lib.LibMediaException;
import com.ixsavel.tv.play.lib.MediaCore;

public class MediaUtil {

	private static MediaCore sMediaCore;

	/**
	 * Creates the process-wide MediaCore on first use and returns it; never null.
	 */
	public static synchronized MediaCore getMediaCore() throws LibMediaException {
		if (sMediaCore == null) {
			sMediaCore = new MediaCore();
		}
		return sMediaCore;
	}
}
