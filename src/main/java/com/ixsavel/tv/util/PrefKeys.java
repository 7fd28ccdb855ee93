package com.ixsavel.tv.util;

/**
 * Keys in "tv_prefer".
 */
public class PrefKeys {

    /** The splash image url. */
    public static final String firstSaveAppKey = "splash_img_url";

    /** How often the splash image was shown today. */
    public static final String appShowCountKey = "splash_show_count";

    /** The day ("yyyy-MM-dd") the splash count was last reset. */
    public static final String appStartTimeKey = "splash_count_day";

    /** The day ("yyyy-MM-dd") an optional update was last offered. */
    public static final String appVersionUpdateTimeKey = "update_prompt_day";
}
