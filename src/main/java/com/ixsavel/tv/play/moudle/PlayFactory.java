/*
 * Maps a play type to its playback model; only PLAYTYPE_DEMAND yields an instance (album-based),
 * and every other type returns null.
 */
package com.ixsavel.tv.play.moudle;

import com.ixsavel.tv.play.moudle.impl.PlayAlbumInfoImpl;
import com.ixsavel.tv.play.operator.EnumPlayType;

public class PlayFactory {

	public static PlayBase getPlayBase(EnumPlayType playType) {
		PlayBase playBase = null;
		switch (playType) {
		case PLAYTYPE_DEMAND:
			playBase = new PlayAlbumInfoImpl();
			break;
		default:
			break;
		}

		return playBase;
	}

}
