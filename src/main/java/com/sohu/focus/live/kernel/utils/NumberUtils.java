/*
 * Each parser trims the text first and returns the default for any runtime exception, which
 * includes the null pointer exception a null value raises.
 */
package com.sohu.focus.live.kernel.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads numbers sent as text; a null, empty or malformed value gives the caller's default.
 */
public class NumberUtils {

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            // Also accepts Java float forms such as "1e3", "NaN" or "2.5f".
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    /**
     * The value rounded half-up to the given number of decimals.
     */
    public static float parseFloatWithScale(String value, int scale, float defaultValue) {
        try {
            // For example, "3.145" with scale 2 gives 3.15 before the nearest float is taken.
            // "NaN" makes BigDecimal throw, so the default is returned. A negative scale rounds to
            // tens: "123" with -1 gives 120.
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).floatValue();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
