/*
 * Drives a RecyclerArrayAdapter of strings inside a RecyclerView that is the content view of a
 * Robolectric activity. Every test lays the list out by hand through layout(), which also runs the
 * main looper so that posted callbacks fire. The first test covers the order of headers, items and
 * footers, and item clicks that count data positions only. The footer tests record each show and
 * click of the more, no-more and error footers in events and compare the sequences, covering
 * pauseMore, resumeMore, stopMore, clear and an empty page. Further tests cover the load-more
 * listener, delayed notification and three LabelChoosePanel behaviours.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.uiframework.LabelChoosePanel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerArrayAdapterTest {

    private Context context;
    private RecyclerView recyclerView;
    private RecyclerArrayAdapter<String> adapter;
    /**
     * JUnit makes a new test instance for each test, so events starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Uses a bare TextView as its item view, so textAt can cast itemView directly.
     */
    static class TextHolder extends BaseViewHolder<String> {
        TextHolder(ViewGroup parent) {
            super(new TextView(parent.getContext()));
        }

        @Override
        public void setData(String data) {
            ((TextView) itemView).setText(data);
        }
    }

    /**
     * Serves both as header and as footer, because addFooter takes the same callback type; the
     * text is bound in onBindView, so textAt reads it.
     */
    static class Header implements RecyclerArrayAdapter.HeaderAdapterCallback {
        final String text;

        Header(String text) {
            this.text = text;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            return new TextView(parent.getContext());
        }

        @Override
        public void onBindView(View headerView) {
            ((TextView) headerView).setText(text);
        }
    }

    @Before
    public void setUp() {
        // The activity is set up so the list can be attached to its window in the lines below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = activity;
        // Every data row gets a TextHolder; headers and footers come from their own callbacks.
        adapter = new RecyclerArrayAdapter<String>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextHolder(parent);
            }
        };
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // attached to a window, so the footer's posted show callbacks run
        activity.setContentView(recyclerView);
    }

    /**
     * A 480x4000 frame is tall enough for every row these tests add, so each adapter position gets
     * a holder. Idling then runs the callbacks the footer posts.
     */
    private void layout() {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View viewAt(int position) {
        // Throws if the position has not been laid out, so callers run layout() first.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String textAt(int position) {
        return ((TextView) viewAt(position)).getText().toString();
    }

    /** The view the more / no-more / error footer shows, or null when it shows none. */
    private View footerContent() {
        // The footer is the last adapter position. Its container has no child when no footer state
        // is showing.
        FrameLayout container = (FrameLayout) viewAt(adapter.getItemCount() - 1);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    private void listenToFooter() {
        // Each footer state gets a distinct framework layout and a listener that records its event
        // name.
        adapter.setMore(android.R.layout.simple_list_item_1, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                events.add("moreShow");
            }

            @Override
            public void onMoreClick() {
                events.add("moreClick");
            }
        });
        adapter.setNoMore(android.R.layout.simple_list_item_2, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                events.add("noMoreShow");
            }

            @Override
            public void onNoMoreClick() {
                events.add("noMoreClick");
            }
        });
        adapter.setError(android.R.layout.simple_list_item_activated_1, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                events.add("errorShow");
            }

            @Override
            public void onErrorClick() {
                events.add("errorClick");
            }
        });
    }

    @Test
    public void itemsSitBetweenHeadersAndFootersAndClicksCountItemsOnly() {
        adapter.addHeader(new Header("h1"));
        // The index 0 puts h0 ahead of h1, which was added earlier.
        adapter.addHeader(new Header("h0"), 0);
        adapter.addFooter(new Header("f"));
        adapter.addAll(Arrays.asList("a", "b"));
        adapter.add("c");
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        recyclerView.setAdapter(adapter);
        layout();

        assertEquals(3, adapter.getCount());
        assertEquals(2, adapter.getHeaderCount());
        assertEquals(1, adapter.getFooterCount());
        // 2 headers + 3 items + 1 footer = 6 rows.
        assertEquals(6, adapter.getItemCount());
        assertEquals(Arrays.asList("h0", "h1", "a", "b", "c", "f"),
                Arrays.asList(textAt(0), textAt(1), textAt(2), textAt(3), textAt(4), textAt(5)));

        viewAt(3).performClick();
        // Adapter position 3 is "b"; minus the 2 headers, the listener gets item position 1.
        assertEquals(Collections.singletonList(1), clicked);
        // getPosition counts within the data only, where "b" is second.
        assertEquals(1, adapter.getPosition("b"));

        adapter.removeHeader(adapter.getHeader(0));
        adapter.remove("a");
        layout();
        // With h0 and "a" removed, every later row moves up: h1 now sits at 0 and the footer at 3.
        assertEquals(Arrays.asList("h1", "b", "c", "f"), Arrays.asList(textAt(0), textAt(1), textAt(2), textAt(3)));
    }

    @Test
    public void aPageOfItemsShowsMoreAndAsksForTheNextPageOnce() {
        listenToFooter();
        adapter.addAll(Arrays.asList("a", "b"));
        layout();

        // A non-empty page shows the more footer, which fires moreShow once.
        assertEquals(Collections.singletonList("moreShow"), events);
        TextView more = (TextView) footerContent();
        assertTrue(more.getParent() != null);

        // shown again while the page is loading: not asked twice
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        layout();
        assertEquals(Collections.singletonList("moreShow"), events);

        // Tapping the more footer reports moreClick after the earlier show.
        footerContent().performClick();
        assertEquals(Arrays.asList("moreShow", "moreClick"), events);
    }

    @Test
    public void anEmptyPageShowsNoMore() {
        listenToFooter();
        adapter.addAll(Arrays.asList("a", "b"));
        layout();
        // Cleared so only what follows the next addAll is seen.
        events.clear();

        // An empty page is taken as the end, so the footer switches to no-more.
        adapter.addAll(new ArrayList<String>());
        layout();

        assertEquals(Collections.singletonList("noMoreShow"), events);
        footerContent().performClick();
        assertEquals(Arrays.asList("noMoreShow", "noMoreClick"), events);
    }

    @Test
    public void stopMoreShowsNoMore() {
        listenToFooter();
        adapter.addAll(Arrays.asList("a"));
        layout();
        events.clear();

        // Ends loading without an empty page; the footer shows the same no-more.
        adapter.stopMore();
        layout();

        assertEquals(Collections.singletonList("noMoreShow"), events);
    }

    @Test
    public void pauseMoreShowsTheErrorUntilResumeMoreAsksAgain() {
        listenToFooter();
        adapter.addAll(Arrays.asList("a"));
        layout();
        events.clear();

        // A paused load shows the error footer, and tapping it reports errorClick.
        adapter.pauseMore();
        layout();
        assertEquals(Collections.singletonList("errorShow"), events);
        footerContent().performClick();
        assertEquals(Arrays.asList("errorShow", "errorClick"), events);

        events.clear();
        // Resuming brings back the more footer, which fires moreShow again.
        adapter.resumeMore();
        layout();
        assertEquals(Collections.singletonList("moreShow"), events);
    }

    @Test
    public void clearEmptiesTheItemsAndHidesTheFooter() {
        listenToFooter();
        adapter.addAll(Arrays.asList("a", "b"));
        layout();
        events.clear();

        // After clear, no items remain, the footer container is empty, and no show event fires.
        adapter.clear();
        layout();

        assertEquals(0, adapter.getCount());
        assertEquals(null, footerContent());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aLoadMoreListenerLoadsWhenMoreShows() {
        // A one-element array lets the anonymous listener count its calls.
        final int[] loads = {0};
        adapter.setMore(android.R.layout.simple_list_item_1, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        adapter.addAll(Arrays.asList("a", "b"));
        layout();
        // The first page of two items triggers one load.
        assertEquals(1, loads[0]);

        // the next page came: the footer shows more again and asks for the page after it
        adapter.addAll(Arrays.asList("c"));
        layout();
        // The page that arrived re-arms the more footer, so the count goes 1 → 2.
        assertEquals(2, loads[0]);
    }

    @Test
    public void withoutNotifyOnChangeTheListWaitsForNotifyDataSetChanged() {
        // Items added later change the data at once, but the list is not told of them.
        adapter.setNotifyOnChange(false);
        layout();
        adapter.addAll(Arrays.asList("a", "b"));
        // The data already holds both items before any notify.
        assertEquals(2, adapter.getAllData().size());
        adapter.notifyDataSetChanged();
        layout();
        // Only after notifyDataSetChanged and a layout does row 1 show "b".
        assertEquals("b", textAt(1));
    }

    /** The label panel of the publishing screens, given a second list of labels, shows that list alone. */
    @Test
    public void aLabelPanelGivenNewLabelsShowsThemInsteadOfTheOldOnes() {
        LabelChoosePanel panel = new LabelChoosePanel(context);
        panel.setLabelData(labels("新房", "二手房"));
        // The second call replaces the first list, so 2 labels become 1.
        panel.setLabelData(labels("租房"));
        assertEquals(1, panel.getAdapter().getItemCount());
    }

    /** The label panel given its own holders makes one for each label, each in its own row. */
    @Test
    public void aLabelPanelWithItsOwnHoldersShowsEachLabelInItsOwnRow() {
        LabelChoosePanel panel = new LabelChoosePanel(context);
        // With a holder factory given, one LabelItemHolder is made for each label.
        panel.setHolder(LabelChoosePanel.LabelItemHolder::new);
        panel.setLabelData(labels("新房", "二手房", "租房"));
        ((Activity) context).setContentView(panel);
        // The panel needs a measured 480x800 frame with layout done before its three rows exist as
        // children.
        panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, panel.getRecyclerView().getChildCount());
    }

    /** The label panel with room for two labels tells its listener of a label tapped, as with room for one. */
    @Test
    public void aLabelPanelForTwoLabelsTellsItsListenerOfATap() {
        LabelChoosePanel panel = new LabelChoosePanel(context);
        // The panel is given room for two selected labels; one tap on the first row must still
        // reach the listener.
        panel.setSelectableNum(2);
        List<Boolean> told = new ArrayList<>();
        // Records whether the first label is selected each time the listener is told.
        panel.setListener(labels -> told.add(labels.get(0).isSelected()));
        panel.setLabelData(labels("新房", "二手房"));
        ((Activity) context).setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        panel.getRecyclerView().getChildAt(0).performClick();
        // Exactly one call, in which the first label is already selected.
        assertEquals(Collections.singletonList(true), told);
    }

    /**
     * Builds label models that have names only, in the order given.
     */
    private static ArrayList<LabelChoosePanel.LabelItemModel> labels(String... names) {
        ArrayList<LabelChoosePanel.LabelItemModel> labels = new ArrayList<>();
        for (String name : names) {
            LabelChoosePanel.LabelItemModel label = new LabelChoosePanel.LabelItemModel();
            label.setName(name);
            labels.add(label);
        }
        return labels;
    }
}
