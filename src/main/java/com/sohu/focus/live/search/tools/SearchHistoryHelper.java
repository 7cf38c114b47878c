/*
 * Keeps past search keywords in the app preferences and reports them to an attached
 * SearchCallback. Each call reads the stored array afresh through read(), so addHistory edits a
 * copy and writes the whole list back. loadHistory and clearHistory tell the view only between
 * attachView and detachView.
 */
package com.sohu.focus.live.search.tools;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.search.callback.SearchCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The keywords searched before, newest first, at most 10 and each once, kept in the preference
 * "search_history_name" and shown on the attached search screen.
 */
public class SearchHistoryHelper {

    public static final String KEY = "search_history_name";
    static final int MAX = 10;

    private SearchCallback view;

    public void attachView(SearchCallback view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadHistory() {
        List<String> history = read();
        if (view == null) {
            return;
        }
        if (history.isEmpty()) {
            view.onNoHistory();
        } else {
            view.onShowHistory(history);
        }
    }

    /** Puts keyword first; blank keywords are not kept. */
    public void addHistory(String keyword) {
        if (StringUtils.isEmpty(keyword) || keyword.trim().isEmpty()) {
            return;
        }
        List<String> history = read();
        // Removing the trimmed keyword before inserting it keeps each keyword once: adding "a" to
        // [b, a, c] gives [a, b, c].
        history.remove(keyword.trim());
        history.add(0, keyword.trim());
        // With 10 stored and a new keyword the list briefly holds 11, and the cap drops the
        // oldest, at index 10.
        PreferenceHelper.getInstance().putObject(KEY, history.subList(0, Math.min(MAX, history.size())));
    }

    public void clearHistory() {
        PreferenceHelper.getInstance().remove(KEY);
        if (view != null) {
            view.onNoHistory();
        }
    }

    private static List<String> read() {
        String[] stored = PreferenceHelper.getInstance().getObject(KEY, String[].class);
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the remove and add in
        // addHistory would throw on it.
        return stored == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored));
    }
}
