/*
 * Checks TimeUtils formatting and parsing against fixed instants built in the default time zone.
 * Durations switch from mm:ss to hh:mm:ss at one hour, and splitting a duration clamps negative
 * input to zeros. Dates follow the screens' fixed patterns, recent times read as how long ago, and
 * unparseable text gives 0.
 */
package com.sohu.focus.live.kernel.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class TimeUtilsTest {

    /**
     * Takes a 1-based month and converts it to Calendar's 0-based one; clear() zeroes the seconds
     * and milliseconds so results compare exactly.
     */
    private static long time(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTimeInMillis();
    }

    @Test
    public void durationShowsHoursOnlyFromAnHour() {
        // 65 s is 01:05, while 3725 s is 1 h 2 min 5 s, so hours appear; passing true forces hours
        // even for 65 s.
        assertEquals("01:05", TimeUtils.formatDuration(65));
        assertEquals("01:02:05", TimeUtils.formatDuration(3725));
        assertEquals("00:01:05", TimeUtils.formatDuration(65, true));
    }

    @Test
    public void durationSplitsIntoDaysHoursMinutesSeconds() {
        // 2 days 3 h 4 min 5 s in milliseconds; a negative duration splits into all zeros.
        long millis = ((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L;
        assertArrayEquals(new int[]{2, 3, 4, 5}, TimeUtils.splitDuration(millis));
        assertArrayEquals(new int[]{0, 0, 0, 0}, TimeUtils.splitDuration(-1000));
    }

    @Test
    public void datesFollowTheScreensPatterns() {
        long t = time(2021, 3, 9, 8, 5);
        assertEquals("2021-03-09 08:05", TimeUtils.formatTime(t));
        assertEquals("2021.03.09", TimeUtils.format(t, "yyyy.MM.dd"));
        assertEquals("03月09日 08:05", TimeUtils.formatDateTime(String.valueOf(t)));
        assertArrayEquals(new String[]{"2021年", "03月", "09日"}, TimeUtils.toDateArray(t));
        assertArrayEquals(new String[]{"2021", "03", "09", "08", "05"}, TimeUtils.toDateParts(t));
        assertArrayEquals(new String[]{"03月09日", "08时", "05分"}, TimeUtils.splitDateTime(t));
    }

    @Test
    public void recentTimesShowHowLongAgo() {
        long now = System.currentTimeMillis();
        // These are measured from the current time; an instant far in the past shows only its
        // date.
        assertEquals("刚刚", TimeUtils.formatTime(now - 10 * 1000L, null));
        assertEquals("5分钟前", TimeUtils.formatTime(now - 5 * 60 * 1000L, null));
        assertEquals("2019-01-01", TimeUtils.formatTime(time(2019, 1, 1, 12, 0), null));
    }

    @Test
    public void unparseableTimeTextIsZero() {
        assertEquals(0L, TimeUtils.parseTime("not a time"));
        // The accepted pattern is the pieces of splitDateTime written one after another behind the
        // year.
        assertEquals(time(2021, 3, 9, 8, 5), TimeUtils.parseTime("202103月09日08时05分"));
    }
}
