/*
 * Receives log lines as a FilePrinter, filters them and appends the lines that pass to the
 * overlay's text view on the main thread. The filter state starts from DebugHelper's saved author,
 * level and tag, which default to empty, 0 and empty when unset. getFilterState returns that same
 * object, so changes made to its public fields apply from the next print. Only print does any
 * work, and open, flush and close are empty.
 */
package com.sohu.focus.live.debug;

import android.os.Handler;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;
import com.sohu.focus.live.kernel.log.core.LogLevelFormatter;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;

/**
 * Copies the log lines that pass the overlay's filters into its text view: a level at least the
 * chosen one, the chosen tag, and lines naming the chosen author (an empty filter lets all pass).
 */
public class DebugHook implements FilePrinter {
    private final ScrollView container;
    private final TextView logText;
    /**
     * View updates are posted to the main looper, so print itself never touches the views
     * directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final DebugFilterState filterState = new DebugFilterState();

    public DebugHook(ScrollView container, TextView logText) {
        this.container = container;
        this.logText = logText;
        filterState.author = PreferenceHelper.getInstance().getString(DebugHelper.PREF_AUTHOR, "");
        filterState.level = PreferenceHelper.getInstance().getInt(DebugHelper.PREF_LEVEL, 0);
        filterState.tag = PreferenceHelper.getInstance().getString(DebugHelper.PREF_TAG, "");
    }

    public DebugFilterState getFilterState() {
        return filterState;
    }

    /**
     * Whether a line passes the current filters.
     */
    boolean accepts(int level, String tag, String msg) {
        // A level filter of 0 passes every level because Log.VERBOSE is 2. For example, a WARN (5)
        // line passes with filter 3 (DEBUG) but not with filter 6 (ERROR).
        return level >= filterState.level
                && (filterState.tag.isEmpty() || filterState.tag.equals(tag))
                && (filterState.author.isEmpty() || (msg != null && msg.contains(filterState.author)));
    }

    @Override
    public void open() {
    }

    @Override
    public void print(int level, String tag, String msg) {
        if (!accepts(level, tag, msg)) {
            return;
        }
        // Built before posting from the first character of the level's formatted name, for example
        // "W/Net: text" followed by a newline.
        final String line = LogLevelFormatter.format(level).charAt(0) + "/" + tag + ": " + msg + "\n";
        mainHandler.post(() -> {
            logText.append(line);
            // Jumps to the bottom after each append only when the overlay's auto status is 1;
            // otherwise the scroll position stays where it is.
            if (DebugFloatingView.getInstance().getCur_auto_status() == 1) {
                container.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public static class DebugFilterState {
        public String author;
        public int level;
        public String tag;
    }
}
