package com.ixsavel.tv.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * Times of day are "HH:mm". A range whose end is not after its start runs past midnight.
 */
public class TimeUtils {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 0 when now lies in [start, end), -1 when the range is still to come today, 1 when it is past.
     */
    public static int compareTimeRange(String start, String end) {
        long now = currentSecondsOfDay() * 1000L;
        long from = parseDurationMillis(start);
        long to = parseDurationMillis(end);
        if (to <= from) {
            return now >= from || now < to ? 0 : 1;
        }
        if (now < from) {
            return -1;
        }
        return now < to ? 0 : 1;
    }

    /**
     * Milliseconds since midnight of an "HH:mm" time.
     */
    public static long parseDurationMillis(String time) {
        String[] parts = time.trim().split(":");
        return (Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1])) * 60 * 1000L;
    }

    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static int currentSecondsOfDay() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
    }

    /**
     * How far now is into the programme from stime to etime, and how long that programme is.
     */
    public static ProgramValueInfo calcProgress(String stime, String etime) {
        long start = parseDurationMillis(stime);
        long length = Math.floorMod(parseDurationMillis(etime) - start, DAY_MILLIS);
        ProgramValueInfo info = new ProgramValueInfo();
        info.maxValue = (int) (length == 0 ? DAY_MILLIS : length);
        info.currentValue = (int) Math.floorMod(currentSecondsOfDay() * 1000L - start, DAY_MILLIS);
        return info;
    }
}
