package com.sohu.focus.live.kernal.log.core.printer;

import android.util.Log;

import com.sohu.focus.live.kernel.log.core.LogLevelFormatter;
import com.sohu.focus.live.kernel.utils.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends lines at or above its level to one file a day, named yyyy-MM-dd.log, in its folder
 * (logs under the app folder unless built with another).
 */
public class FilePrinterImpl implements FilePrinter {

    private final String dir;
    private final int level;
    private BufferedWriter writer;
    private String fileName;

    public FilePrinterImpl() {
        this(new File(FileUtils.getRootDir(), "logs").getPath(), Log.VERBOSE);
    }

    private FilePrinterImpl(String dir, int level) {
        this.dir = dir;
        this.level = level;
    }

    @Override
    public synchronized void open() {
        if (writer != null) {
            return;
        }
        File folder = new File(dir);
        folder.mkdirs();
        String name = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + ".log";
        try {
            writer = new BufferedWriter(new FileWriter(new File(folder, name), true));
            fileName = name;
        } catch (IOException e) {
            Log.e("FilePrinter", "open log file failed", e);
        }
    }

    @Override
    public synchronized void print(int level, String tag, String msg) {
        if (writer == null || level < this.level) {
            return;
        }
        Date now = new Date();
        if (!(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log").equals(fileName)) {
            close();
            open();
            if (writer == null) {
                return;
            }
        }
        try {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + ' '
                    + LogLevelFormatter.format(level) + '/' + tag + ": " + msg);
            writer.newLine();
        } catch (IOException e) {
            Log.e("FilePrinter", "write log failed", e);
        }
    }

    @Override
    public synchronized void flush() {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (IOException e) {
            Log.e("FilePrinter", "flush log failed", e);
        }
    }

    @Override
    public synchronized void close() {
        if (writer == null) {
            return;
        }
        try {
            writer.close();
        } catch (IOException e) {
            Log.e("FilePrinter", "close log failed", e);
        }
        writer = null;
    }

    public static class FileLogWriterBuilder {
        private final String dir;
        private int level = Log.VERBOSE;

        public FileLogWriterBuilder(String dir) {
            this.dir = dir;
        }

        public FileLogWriterBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public FilePrinterImpl build() {
            return new FilePrinterImpl(dir, level);
        }
    }
}
