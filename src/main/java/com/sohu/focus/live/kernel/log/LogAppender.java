package com.sohu.focus.live.kernel.log;

import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;

/**
 * A log that copies every line it writes to the printers added here.
 */
public interface LogAppender {
    void addAppender(FilePrinter printer);
}
