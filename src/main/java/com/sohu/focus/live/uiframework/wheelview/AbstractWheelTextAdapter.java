/*
 * Subclasses supply the count and the text of each item. getItem turns an index into a row view,
 * reusing a passed-in view and its ViewHolder, and returns null outside 0..count-1. Observers
 * registered here are told by notifyDataChangedEvent that the items changed.
 */
package com.sohu.focus.live.uiframework.wheelview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a WheelView its rows: each row is the item layout (or a plain TextView when it is -1) with
 * getItemText(index) in its text view.
 */
public abstract class AbstractWheelTextAdapter {

    /**
     * As the item resource it means no layout: rows are plain TextViews made in code and styled by
     * configureTextView.
     */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    private static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    /**
     * Id of the text view inside the item layout; 0 makes the row itself the text view, as plain
     * TextView rows need.
     */
    protected int itemTextResourceId;
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // Null for an index outside the items, which lets a caller tell apart rows past either
        // end.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
            // The holder captures itemTextResourceId once, so setItemTextResource affects only
            // rows created after it.
            convertView.setTag(new ViewHolder(convertView, itemTextResourceId));
        }
        TextView textView = ((ViewHolder) convertView.getTag()).textView;
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null item text is shown as an empty row.
            textView.setText(text == null ? "" : text);
            // The style is reapplied at each bind, and only to plain TextView rows.
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
        }
        return convertView;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF585858);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(DEFAULT_TEXT_SIZE);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
    }

    protected View getView(int resource, ViewGroup parent) {
        if (resource == TEXT_VIEW_ITEM_RESOURCE) {
            return new TextView(context);
        }
        // attachToRoot is false: the parent only provides layout params, and the caller adds the
        // view itself.
        return inflater.inflate(resource, parent, false);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void notifyDataChangedEvent() {
        observable.notifyChanged();
    }

    public static class ViewHolder {
        public TextView textView;

        public ViewHolder(View view, int textResourceId) {
            // A layout row given id 0 that is not a TextView, or an id not found in the row,
            // leaves textView null, and getItem then skips setting its text.
            if (textResourceId == 0 && view instanceof TextView) {
                textView = (TextView) view;
            } else if (textResourceId != 0) {
                textView = view.findViewById(textResourceId);
            }
        }
    }
}
