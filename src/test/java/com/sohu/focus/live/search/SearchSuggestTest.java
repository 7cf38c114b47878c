/*
 * Drives SearchHelper and SearchHistoryHelper against Page, which records what each callback was
 * given. Suggestions arrive asynchronously, so each test idles until the matching reference is set
 * before checking it. History runs synchronously through addHistory, loadHistory and clearHistory,
 * each load reporting to onShowHistory or onNoHistory.
 */
package com.sohu.focus.live.search;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.search.callback.SearchCallback;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.tools.SearchHelper;
import com.sohu.focus.live.search.tools.SearchHistoryHelper;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 33: the suggestions SearchHelper lists for a keyword on the search pages, and the history
 * SearchHistoryHelper keeps in the preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** What a search page was told: its suggestions, or the type that found nothing. */
    static class Page implements SearchMoreView<CommonSuggestDataWrapper>, SearchCallback {
        /**
         * Set from the callbacks and polled by idleUntil; both stay null until the page is told
         * something.
         */
        final AtomicReference<List<CommonSuggestDataWrapper>> results = new AtomicReference<>();
        final AtomicReference<Integer> nothing = new AtomicReference<>();
        List<String> history = new ArrayList<>();

        public void onShowSearchResults(List<CommonSuggestDataWrapper> list) { results.set(list); }
        public void onShowMoreResults(List<CommonSuggestDataWrapper> list) { results.set(list); }
        public void onNoSearchResult(int type) { nothing.set(type); }
        /**
         * Errors are stored negated, so an error for type 2 reads -2 and cannot be mistaken for a
         * no-result 2.
         */
        public void onSearchError(int type) { nothing.set(-type); }
        public void onShowHistory(List<String> list) { history = list; }
        public void onNoHistory() { history = new ArrayList<>(); }
    }


    @Test
    public void aKeywordListsEveryKindThatNamesIt() throws Exception {
        Page page = new Page();
        SearchHelper helper = new SearchHelper();
        helper.attachView(page);
        // Type 0 asks for every kind of suggestion the keyword names.
        helper.requestSuggest(0, "望京");
        idleUntil(() -> page.results.get() != null);

        List<Integer> types = new ArrayList<>();
        for (CommonSuggestDataWrapper row : page.results.get()) {
            types.add(row.getType());
        }
        // the region, the station, the community on sale and for rent, then the "more" row
        assertEquals(List.of(102, 103, 3, 6, -99), types);
        // The community on sale, third in the list, is what a tap would add to the history.
        assertEquals("望京花园", page.results.get().get(2).getAddToHistoryStr());
    }

    @Test
    public void aKeywordNamingNothingSaysSo() throws Exception {
        Page page = new Page();
        SearchHelper helper = new SearchHelper();
        helper.attachView(page);
        // The keyword names nothing under type 2, which must end in onNoSearchResult(2), not
        // onSearchError.
        helper.requestSuggest(2, "不存在");
        idleUntil(() -> page.nothing.get() != null);

        assertEquals(Integer.valueOf(2), page.nothing.get());
    }

    @Test
    public void historyKeepsTheLastTenNewestFirstEachOnce() {
        Page page = new Page();
        SearchHistoryHelper history = new SearchHistoryHelper();
        history.attachView(page);
        // Twelve keywords, keyword0 to keyword11, exceed the ten kept, so keyword0 and keyword1
        // drop out, leaving keyword11 down to keyword2.
        for (int i = 0; i < 12; i++) {
            history.addHistory("keyword" + i);
        }
        // keyword5 again moves to the front instead of being kept twice, so the list stays at ten:
        // keyword5, keyword11, keyword10 and on.
        history.addHistory("keyword5");
        // A blank keyword is not added; were it kept, it would be first instead of keyword5.
        history.addHistory("  ");
        history.loadHistory();

        assertEquals(10, page.history.size());
        assertEquals("keyword5", page.history.get(0));
        assertEquals("keyword11", page.history.get(1));

        history.clearHistory();
        // After clearing, either callback leaves the page's history empty.
        history.loadHistory();
        assertTrue(page.history.isEmpty());
    }
}
