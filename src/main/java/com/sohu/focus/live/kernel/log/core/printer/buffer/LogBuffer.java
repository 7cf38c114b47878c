package com.sohu.focus.live.kernel.log.core.printer.buffer;

/**
 * Text gathered for one log line across the process, e.g. the app-open record.
 */
public class LogBuffer {
    public static final StringBuffer buffer = new StringBuffer();
}
