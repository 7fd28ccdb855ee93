package com.ixsavel.tv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class TimeUtilsTest {

    /** The time of day minutes from now, as "HH:mm". */
    private static String fromNow(int minutes) {
        int at = Math.floorMod(TimeUtils.currentSecondsOfDay() / 60 + minutes, 24 * 60);
        return String.format(Locale.US, "%02d:%02d", at / 60, at % 60);
    }

    @Test
    public void rangesContainNowOnlyBetweenStartAndEnd() {
        assertEquals(0, TimeUtils.compareTimeRange(fromNow(-60), fromNow(60)));
        assertNotEquals(0, TimeUtils.compareTimeRange(fromNow(60), fromNow(120)));
        assertNotEquals(0, TimeUtils.compareTimeRange(fromNow(-120), fromNow(-60)));
        // Twenty-two hours from an hour ahead to an hour ago run past midnight and miss now.
        assertNotEquals(0, TimeUtils.compareTimeRange(fromNow(60), fromNow(-60)));
        // A range ending where it starts runs all day.
        assertEquals(0, TimeUtils.compareTimeRange("00:00", "00:00"));
    }

    @Test
    public void progressCountsFromTheProgrammeStart() {
        ProgramValueInfo info = TimeUtils.calcProgress(fromNow(-10), fromNow(20));
        assertEquals(30 * 60 * 1000, info.maxValue);
        assertTrue(info.toString(), Math.abs(info.currentValue - 10 * 60 * 1000) <= 61 * 1000);
    }

    @Test
    public void durationsShowAsHoursMinutesSeconds() {
        assertEquals("01:02:03", TimeUtils.formatDuration(3723000));
        assertEquals("00:00:00", TimeUtils.formatDuration(-1));
        assertEquals(23 * 3600000L + 30 * 60000L, TimeUtils.parseDurationMillis("23:30"));
    }
}
