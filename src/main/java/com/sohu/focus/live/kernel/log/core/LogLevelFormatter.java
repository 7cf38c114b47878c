/*
 * Turns android.util.Log's priorities, VERBOSE (2) through ASSERT (7), into their names.
 */
package com.sohu.focus.live.kernel.log.core;

import android.util.Log;

/**
 * The name shown for a log level (android.util.Log's numbering).
 */
public class LogLevelFormatter {

    public static String format(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            // Any value outside 2 to 7, for example 0 or 1, is named "ALL".
            default:
                return "ALL";
        }
    }
}
