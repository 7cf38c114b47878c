package com.sohu.focus.live.kernal.log.core;

/**
 * How the log writes: the lowest level written, the default tag, the output mode (MODE_CONSOLE
 * adds logcat to the file) and the lowest level that reaches the file.
 */
public class LogConfig {

    public static final int MODE_CONSOLE = 1;

    public final int logLevel;
    public final String tag;
    public final int mode;
    public final int fileLevel;

    private LogConfig(LogConfigBuilder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
        mode = builder.mode;
        fileLevel = builder.fileLevel < 0 ? builder.logLevel : builder.fileLevel;
    }

    public boolean isConsole() {
        return (mode & MODE_CONSOLE) != 0;
    }

    public static class LogConfigBuilder {
        private int logLevel;
        private String tag;
        private int mode = MODE_CONSOLE;
        private int fileLevel = -1;

        public LogConfigBuilder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public LogConfigBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogConfigBuilder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public LogConfigBuilder setFileLevel(int fileLevel) {
            this.fileLevel = fileLevel;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
