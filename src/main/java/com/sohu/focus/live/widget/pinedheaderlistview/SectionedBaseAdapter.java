/*
 * Flattens sections into one list: each section takes its header row plus getCountForSection rows.
 * Every flat-position lookup walks the sections from the first, adding count+1 for each, so each
 * call takes time linear in the number of sections. The methods ListView calls are final and route
 * a flat position to the section-based abstract methods. Example: sections of 2 and 3 items give 7
 * rows: 0 is header 0, 1–2 are its items, 3 is header 1, and 4–6 are its items.
 */
package com.sohu.focus.live.widget.pinedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter of sections: each section is its header row followed by its items. Subclasses give
 * the sections, their items and the two kinds of rows; the flat list positions are worked out here.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    /**
     * ListView hands back a convertView only within the same view type, so headers and items never
     * get each other's views; getViewTypeCount has to stay 2 to match these two values.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // Header rows have no item, so they give null and id 0.
        return isSectionHeader(position) ? null
                : getItem(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        return isSectionHeader(position) ? 0
                : getItemId(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    /** The section a flat position belongs to. */
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        // A position past the last section falls through to section 0.
        return 0;
    }

    /** The index within its section of the item at a flat position (-1 for the header row). */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                // The minus 1 skips the header row: position 5 in the example above, in section 1
                // which starts at 3, gives 5-3-1 = 1. A header row gives -1, and a position out of
                // range gives 0.
                return position - start - 1;
            }
            start = end;
        }
        return 0;
    }

    public final boolean isSectionHeader(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // Sections start at 0 and 3 in the example, and the list ends at 7. A position equal
            // to a start is a header; one between starts is not, and one past the end gives false.
            if (position == start) {
                return true;
            } else if (position < start) {
                return false;
            }
            start += getCountForSection(i) + 1;
        }
        return false;
    }
}
