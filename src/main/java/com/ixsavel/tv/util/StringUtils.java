package com.ixsavel.tv.util;

public class StringUtils {

    /**
     * True for null, empty or blank text, and for a live url that is only its "m3u8live:" prefix.
     */
    public static boolean isEmptyUrl(String url) {
        return url == null || url.trim().isEmpty() || url.trim().equals("m3u8live:");
    }

    /**
     * title followed by suffix, unless suffix is empty or title already ends with it.
     */
    public static String appendIfMissing(String title, String suffix) {
        if (title == null || suffix == null || suffix.isEmpty() || title.endsWith(suffix)) {
            return title;
        }
        return title + suffix;
    }
}
