/*
 * On each scroll, draws a section header over the top of a ListView. onScroll finds the section of
 * the first visible adapter row and asks the adapter for that section's header view. The header is
 * never added as a child, so it is measured and laid out here by hand. onScroll also works out how
 * far the next section's header pushes it up, and dispatchDraw then paints it over the rows at
 * that offset. The view is its own scroll listener and passes scroll events on to the one set from
 * outside.
 */
package com.sohu.focus.live.widget.pinedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView over a SectionedBaseAdapter whose current section's header stays pinned at the top,
 * pushed up by the next section's header as it arrives. Clicks come as section and position.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The outside listener; the list's real scroll listener stays this view.
     */
    private OnScrollListener scrollListener;
    private SectionedBaseAdapter adapter;
    private View currentHeader;
    private int currentSection = -1;
    private float headerOffset;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Goes through super because the override below only stores an outside listener; calling
        // it would not make this view the listener.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The cast fails for any adapter that is not a SectionedBaseAdapter. Clearing the pinned
        // header makes the next scroll build it from the new adapter.
        this.adapter = (SectionedBaseAdapter) adapter;
        currentHeader = null;
        currentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // firstVisibleItem counts the list's header views; subtracting them gives the adapter
        // position. That position is negative while a list header is still at the top, and then
        // nothing is pinned.
        int position = firstVisibleItem - getHeaderViewsCount();
        if (adapter == null || adapter.getCount() == 0 || position < 0) {
            currentHeader = null;
            headerOffset = 0;
            invalidate();
            return;
        }
        int section = adapter.getSectionForPosition(position);
        if (section != currentSection || currentHeader == null) {
            currentHeader = adapter.getSectionHeaderView(section, section == currentSection ? currentHeader : null, this);
            currentSection = section;
            measureHeader();
        }
        headerOffset = 0;
        // Searches the visible rows after the first for the next section header; child i is the
        // row at position + i. Push example: with a pinned header 40px tall and the next header's
        // top at 25, the offset is 25-40 = -15, so the pinned header is drawn 15px higher. A top
        // at 40 or more leaves the offset at 0.
        for (int i = 1; i < visibleItemCount && position + i < adapter.getCount(); i++) {
            if (adapter.isSectionHeader(position + i)) {
                View next = getChildAt(i);
                if (next != null && next.getTop() < currentHeader.getMeasuredHeight()) {
                    headerOffset = next.getTop() - currentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader() {
        // Exact list width and unlimited height, so the header is as tall as its content. It is
        // laid out at the origin because it is moved by translating the canvas.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        currentHeader.measure(widthSpec, heightSpec);
        currentHeader.layout(0, 0, currentHeader.getMeasuredWidth(), currentHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so it covers them, and clipped to its own height so none of it
        // spills onto the rows below.
        super.dispatchDraw(canvas);
        if (currentHeader != null) {
            int save = canvas.save();
            canvas.translate(0, headerOffset);
            canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
            currentHeader.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Hears a click on an item (its section and position in it) or on a section header.
     */
    public abstract static class OnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            // When the list has header or footer views, ListView wraps the adapter. Subtracting
            // the header count gives the adapter position. Clicks on list headers or footers then
            // fall outside the range and are dropped.
            ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter wrapper = (HeaderViewListAdapter) listAdapter;
                rawPosition -= wrapper.getHeadersCount();
                listAdapter = wrapper.getWrappedAdapter();
            }
            if (rawPosition < 0 || rawPosition >= listAdapter.getCount()) {
                return;
            }
            SectionedBaseAdapter sectioned = (SectionedBaseAdapter) listAdapter;
            int section = sectioned.getSectionForPosition(rawPosition);
            if (sectioned.isSectionHeader(rawPosition)) {
                onSectionClick(parent, view, section, id);
            } else {
                onItemClick(parent, view, section, sectioned.getPositionInSectionForPosition(rawPosition), id);
            }
        }

        public abstract void onItemClick(AdapterView<?> parent, View view, int section, int position, long id);

        public abstract void onSectionClick(AdapterView<?> parent, View view, int section, long id);
    }
}
