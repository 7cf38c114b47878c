package com.sohu.focus.live.kernal.log.core;

import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;

/**
 * Holds the log configuration and the file printer that {@link com.sohu.focus.live.kernel.log.Logger}
 * writes with; init() runs once at startup.
 */
public class LogManager {

    private static LogConfig config;
    private static FilePrinter printer;

    public static void init(LogConfig logConfig, FilePrinter filePrinter) {
        config = logConfig;
        printer = filePrinter;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static LogConfig getConfig() {
        return config;
    }

    public static FilePrinter getPrinter() {
        return printer;
    }
}
