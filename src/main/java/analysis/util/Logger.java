/*
 * Writes Android log lines tagged with the calling file name and prefixed with the caller's method
 * and line. Each log call captures its caller into the shared static fields and then formats from
 * them. The logging methods are synchronized so that one thread's capture is not overwritten
 * before its own line is written.
 */
package analysis.util;

import android.util.Log;

public class Logger {
    public static String fileName;

    public static String methodName;
    public static boolean enabled = true;
    public static int lineNumber;

    public static String formatMessage(String message) {
        return methodName + "(" + fileName + ":" + lineNumber + ")" + message;
    }

    public static synchronized void debug(String message) {
        if (isEnabled()) {
            captureCaller(new Throwable().getStackTrace());
            Log.d(fileName, formatMessage(message));
        }
    }

    public static synchronized void error(String message) {
        if (isEnabled()) {
            captureCaller(new Throwable().getStackTrace());
            Log.e(fileName, formatMessage(message));
        }
    }

    public static void captureCaller(StackTraceElement[] traces) {
        fileName = traces[1].getFileName();
        methodName = traces[1].getMethodName();
        lineNumber = traces[1].getLineNumber();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static synchronized void verbose(String message) {
        if (isEnabled()) {
            captureCaller(new Throwable().getStackTrace());
            Log.v(fileName, formatMessage(message));
        }
    }
}
