/*
 * Scroll view that passes every change of scroll position to one optional listener, along with
 * itself and the new and old x and y offsets; setScrollViewListener replaces any earlier listener,
 * and null turns forwarding off.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FixedScrollView extends ScrollView {

    public FixedScrollView(Context context) {
        super(context);
    }

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private ScrollViewListener scrollViewListener;

    public interface ScrollViewListener {

        void onScrollChanged2(FixedScrollView scrollView,
                              int x, int y, int oldx, int oldy);

    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first so the view finishes its own scroll handling before the listener sees
        // the new offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
        }

    }

}
