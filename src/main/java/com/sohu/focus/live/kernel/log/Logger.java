/*
 * Each level method funnels into print, which takes the threshold, the default tag and the outputs
 * from LogManager's config, or from LogSettings when there is no config. A line that passes the
 * threshold goes to logcat, to the installed printer and to every appender, under separate rules
 * for each.
 */
package com.sohu.focus.live.kernel.log;

import android.util.Log;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.log.core.LogConfig;
import com.sohu.focus.live.kernal.log.core.LogManager;
import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log. A line is written when its level reaches the configured level: to logcat in
 * console mode, and to the installed printer and every added appender.
 */
public class Logger implements LogAppender {

    private static final Logger INSTANCE = new Logger();

    /**
     * Copy-on-write lets an appender be added while another thread is iterating the list inside
     * print.
     */
    private final List<FilePrinter> appenders = new CopyOnWriteArrayList<>();

    public static Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public void addAppender(FilePrinter printer) {
        appenders.add(printer);
    }

    public void verbose(String tag, Object msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public void debug(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public void debug(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    /**
     * Identical to debug: both log at DEBUG.
     */
    public void log(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public void log(String tag, Object msg) {
        print(Log.DEBUG, tag, msg);
    }

    public void info(Object msg) {
        print(Log.INFO, null, msg);
    }

    public void info(String tag, Object msg) {
        print(Log.INFO, tag, msg);
    }

    public void warn(String tag, Object msg) {
        print(Log.WARN, tag, msg);
    }

    public void error(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public void error(String tag, Object msg) {
        print(Log.ERROR, tag, msg);
    }

    public void error(String tag, String msg, Throwable tr) {
        // The message and the throwable's stack trace are joined into one entry, separated by a
        // newline.
        print(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    private void print(int level, String tag, Object msg) {
        LogConfig config = LogManager.getConfig();
        // Without a config, debug builds use a threshold of 0, which lets every level through
        // because Android levels start at 2. Example: a configured logLevel of INFO (4) drops
        // DEBUG (3) lines.
        int minLevel = config != null ? config.logLevel : (LogSettings.isDebug ? 0 : LogSettings.logLevel);
        if (level < minLevel) {
            return;
        }
        if (tag == null) {
            tag = config != null && config.tag != null ? config.tag : "FocusLive";
        }
        // A Throwable passed as msg is printed as its stack trace, and a null msg prints "null".
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        if (config == null || config.isConsole()) {
            Log.println(level, tag, text);
        }
        FilePrinter printer = LogManager.getPrinter();
        // With a config, the printer gets only lines at or above fileLevel. Appenders get every
        // line that passed the threshold, whatever the fileLevel.
        if (printer != null && (config == null || level >= config.fileLevel)) {
            printer.print(level, tag, text);
        }
        for (FilePrinter appender : appenders) {
            appender.print(level, tag, text);
        }
    }
}
