/*
 * Thin helpers that read or write one key of a given SharedPreferences; each write goes through
 * apply, which updates memory at once and saves to disk in the background.
 */
package com.ixsavel.tv.util;

import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceUtils {

    /**
     * A null value removes the key, which getString then reads as "".
     */
    public static void putString(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * "" when the key was never saved.
     */
    public static String getString(SharedPreferences sp, String key) {
        return sp.getString(key, "");
    }

    public static void putInt(SharedPreferences sp, String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(SharedPreferences sp, String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putLong(SharedPreferences sp, String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static long getLong(SharedPreferences sp, String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void putBoolean(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(SharedPreferences sp, String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * All entries go through one editor and one apply, so they are stored together rather than as
     * separate writes; an empty map changes nothing.
     */
    public static void putAll(SharedPreferences sp, Map<String, String> values) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
