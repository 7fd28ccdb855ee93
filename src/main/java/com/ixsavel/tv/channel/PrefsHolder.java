/*
 * Opens the app's two private preference files on first use and caches each in a static field, so
 * later calls reuse the same SharedPreferences.
 */
package com.ixsavel.tv.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixsavel.tv.TvApplication;

public class PrefsHolder {
	private static SharedPreferences preferences = null;
	private static SharedPreferences playPreferences = null;

	/**
	 * Needs TvApplication's context to be available at the first call.
	 */
	public static SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = TvApplication.getContext().getSharedPreferences("tv_prefer", Context.MODE_PRIVATE);
		}
		return preferences;
	}

	public static SharedPreferences getPlayPreferences() {
		if (playPreferences == null) {
			playPreferences = TvApplication.getContext().getSharedPreferences("tt_play", Context.MODE_PRIVATE);
		}
		return playPreferences;

	}

}
