package com.sohu.focus.live.kernal.log;

import android.util.Log;

/**
 * Switches for the kernel's logging: the debug flag, the build type and the lowest level
 * written when not debugging.
 */
public class LogSettings {

    public static boolean isDebug = false;

    public static String buildType = "release";

    public static int logLevel = Log.INFO;
}
