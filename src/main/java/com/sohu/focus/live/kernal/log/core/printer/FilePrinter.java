package com.sohu.focus.live.kernal.log.core.printer;

/**
 * Writes log lines to a file between open() and close().
 */
public interface FilePrinter {

    void open();

    void print(int level, String tag, String msg);

    void flush();

    void close();
}
