package com.ixsavel.tv.util;

/**
 * Keys in "tv_prefer".
 */
public class PrefKeys {

    /** The splash image url. */
    public static final String splashImageUrlKey = "splash_img_url";

    /** How often the splash image was shown today. */
    public static final String appShowCountKey = "splash_show_count";

    /** The day ("yyyy-MM-dd") the splash count was last reset. */
    public static final String splashCountDayKey = "splash_count_day";

    /** The day ("yyyy-MM-dd") an optional update was last offered. */
    public static final String updatePromptDayKey = "update_prompt_day";
}
