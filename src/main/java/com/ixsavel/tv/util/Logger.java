/*
 * Static wrappers over android.util.Log that drop every message while disabled is true.
 */
package com.ixsavel.tv.util;

import android.util.Log;

/**
 * The app's log, under one tag. Logging is on unless the tag is switched off.
 */
public class Logger {

    private static final String TAG = "TTFM";

    private static boolean disabled = false;

    public static boolean isDisabled() {
        return disabled;
    }

    public static void info(String msg) {
        if (!disabled) Log.i(TAG, msg);
    }

    /**
     * String.format runs before the disabled check, so formatting errors still throw.
     */
    public static void info(String format, Object... args) {
        info(String.format(format, args));
    }

    public static void debug(String msg) {
        if (!disabled) Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        if (!disabled) Log.w(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    /**
     * Lets callers log errors under their own tag instead of TTFM.
     */
    public static void error(String tag, String msg) {
        if (!disabled) Log.e(tag, msg);
    }
}
