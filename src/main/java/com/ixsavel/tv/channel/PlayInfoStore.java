/*
 * Saves and restores the URL, title and subtitle of the current playback in the separate "tt_play"
 * preferences.
 */
package com.ixsavel.tv.channel;

import android.content.SharedPreferences;

import com.ixsavel.tv.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayInfoStore {
	
	/**
	 * Returns a three-element list in fixed order, URL then title then subtitle; any field never
	 * saved comes back as an empty string.
	 */
	public static List<String> getCurPlayInfo() {
		List<String> playInfoList = new ArrayList<String>();
		SharedPreferences preferences = PrefsHolder.getPlayPreferences();
		playInfoList.add(preferences.getString("cur_play_url", ""));
		playInfoList.add(preferences.getString("cur_play_title", ""));
		playInfoList.add(preferences.getString("cur_play_subtitle", ""));
		return playInfoList;
	}
	
	public static void saveCurPlayInfo(String url, String title, String subTitle) {
		Map<String, String> playInfoMap = new HashMap<String, String>();
		playInfoMap.put("cur_play_url", url);
		playInfoMap.put("cur_play_title", title);
		playInfoMap.put("cur_play_subtitle", subTitle);
		// Logs the map to standard output before it is written in one putAll call.
		System.out.println(playInfoMap.toString());

		PreferenceUtils.putAll(PrefsHolder.getPlayPreferences(), playInfoMap);
	}
	
}
