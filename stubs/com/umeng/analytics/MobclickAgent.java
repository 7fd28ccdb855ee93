package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics service, which can't be had here: the members the app calls,
 * doing nothing.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_ANALYTICS_OEM
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
