/*
 * Reads and writes app settings in the shared "tv_prefer" preferences from PrefsHolder, with most
 * methods bound to one fixed key and two helpers that take the key from the caller. Every call
 * goes through PreferenceUtils with the cached SharedPreferences, so values persist across
 * launches and all callers see the same store. Numeric and boolean reads pass their own default
 * for an unwritten key, and the play type is stored as a short string rather than as the enum.
 */
package com.ixsavel.tv.channel;

import android.text.TextUtils;

import com.ixsavel.tv.util.PrefKeys;
import com.ixsavel.tv.util.PreferenceUtils;
import com.ixsavel.tv.play.operator.EnumPlayType;

public class AppPrefs {

	public static void setSplashImageUrl(String url) {
		PreferenceUtils.putString(PrefsHolder.getPreferences(), PrefKeys.splashImageUrlKey, url);
	}

	public static String getSplashImageUrl() {
		return PreferenceUtils.getString(PrefsHolder.getPreferences(), PrefKeys.splashImageUrlKey);
	}

	public static void setLaunchCount(int count) {
		PreferenceUtils.putInt(PrefsHolder.getPreferences(), PrefKeys.appShowCountKey, count);
	}

	public static int getLaunchCount() {
		// Returns 0 until a count has been stored.
		return PreferenceUtils.getInt(PrefsHolder.getPreferences(), PrefKeys.appShowCountKey, 0);
	}

	public static void setSplashCountDay(String day) {
		PreferenceUtils.putString(PrefsHolder.getPreferences(), PrefKeys.splashCountDayKey, day);
	}

	public static String getSplashCountDay() {
		return PreferenceUtils.getString(PrefsHolder.getPreferences(), PrefKeys.splashCountDayKey);
	}

	public static void setUpdatePromptDay(String day) {
		PreferenceUtils.putString(PrefsHolder.getPreferences(), PrefKeys.updatePromptDayKey, day);
	}

	public static String getUpdatePromptDay() {
		return PreferenceUtils.getString(PrefsHolder.getPreferences(), PrefKeys.updatePromptDayKey);
	}

	public static void markDcInstalled() {
		PreferenceUtils.putBoolean(PrefsHolder.getPreferences(), "dc_install", true);
	}

	public static boolean isDcInstalled() {
		return PreferenceUtils.getBoolean(PrefsHolder.getPreferences(), "dc_install", false);
	}

	public static void markDcActive() {
		PreferenceUtils.putBoolean(PrefsHolder.getPreferences(), "dc_active", true);
	}

	public static boolean isDcActive() {
		return PreferenceUtils.getBoolean(PrefsHolder.getPreferences(), "dc_active", false);
	}

	public static long getSeekbarStart() {
		return PreferenceUtils.getLong(PrefsHolder.getPreferences(), "seekbar_start", 0L);
	}

	public static String getSeekbarEnd() {
		String end = PreferenceUtils.getString(PrefsHolder.getPreferences(), "seekbar_end");
		// A missing or empty value falls back to "00:00:00", so the result is never null or empty.
		return TextUtils.isEmpty(end) ? "00:00:00" : end;
	}

	public static int getSeekbarProgram() {
		return PreferenceUtils.getInt(PrefsHolder.getPreferences(), "seekbar_program", 0);
	}

	public static int getSeekbarProgramMax() {
		return PreferenceUtils.getInt(PrefsHolder.getPreferences(), "seekbar_program_max", 0);
	}

	/**
	 * Only DEMAND and LIVE map to a stored value ("album" and "fm"); any other type, including
	 * null, stores an empty string.
	 */
	public static void setPlayType(EnumPlayType type) {
		String result = "";
		if (type == EnumPlayType.PLAYTYPE_DEMAND) {
			result = "album";
		} else if (type == EnumPlayType.PLAYTYPE_LIVE) {
			result = "fm";
		}
		PreferenceUtils.putString(PrefsHolder.getPreferences(), "play_type", result);
	}

	/**
	 * Reverse of setPlayType: "fm" gives LIVE, "album" gives DEMAND, and anything else, such as
	 * the empty string written for other types, gives PLAYTYPE_NONE.
	 */
	public static EnumPlayType getPlayType() {
		String playType = PreferenceUtils.getString(PrefsHolder.getPreferences(), "play_type");
		if (playType.equals("fm")) {
			return EnumPlayType.PLAYTYPE_LIVE;
		} else if (playType.equals("album")) {
			return EnumPlayType.PLAYTYPE_DEMAND;
		} else {
			return EnumPlayType.PLAYTYPE_NONE;
		}
	}

	public static void saveLong(String key, long value) {
		PreferenceUtils.putLong(PrefsHolder.getPreferences(), key, value);
	}

	/**
	 * The key comes from the caller, and an unwritten key reads as -1 rather than 0.
	 */
	public static int getIntSetting(String setting) {
		return PreferenceUtils.getInt(PrefsHolder.getPreferences(), setting, -1);
	}

	/**
	 * Defaults to true, so this reads true until setCurPlayState writes false.
	 */
	public static boolean isCurPlayState() {
		return PreferenceUtils.getBoolean(PrefsHolder.getPreferences(), "cur_play_state", true);
	}

	public static void setCurPlayState(boolean playing) {
		PreferenceUtils.putBoolean(PrefsHolder.getPreferences(), "cur_play_state", playing);
	}

}
