/*
 * A ListView that reports zero strength for its bottom fading edge, so only the top edge can draw
 * a fade when fading edges are enabled.
 */
package com.sohu.focus.live.live.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FadingListView extends ListView {

    public FadingListView(Context context) {
        super(context);
    }

    public FadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0.0f;
    }

}
