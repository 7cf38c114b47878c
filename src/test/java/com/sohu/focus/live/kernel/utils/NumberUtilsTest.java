/*
 * Checks the NumberUtils parsers: text padded with spaces parses after trimming, and bad, null or
 * empty text returns the caller's default.
 */
package com.sohu.focus.live.kernel.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void parsesTrimmedNumbers() {
        assertEquals(12, NumberUtils.parseInt(" 12 ", 0));
        assertEquals(1600000000000L, NumberUtils.parseLong("1600000000000", 0L));
        assertEquals(98.5f, NumberUtils.parseFloat("98.5", 0f), 0f);
    }

    @Test
    public void malformedOrMissingGivesDefault() {
        assertEquals(-999, NumberUtils.parseInt("abc", -999));
        assertEquals(1970, NumberUtils.parseInt(null, 1970));
        assertEquals(0L, NumberUtils.parseLong("", 0L));
        assertEquals(2d, NumberUtils.parseDouble("x", 2d), 0d);
    }

    @Test
    public void scaleRoundsHalfUp() {
        // Rounds half up: 3.45 at one decimal gives 3.5, and 2.5 at no decimals gives 3.
        assertEquals(3.5f, NumberUtils.parseFloatWithScale("3.45", 1, 0f), 0f);
        assertEquals(3f, NumberUtils.parseFloatWithScale("2.5", 0, 0f), 0f);
    }
}
