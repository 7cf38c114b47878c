/*
 * Measures a text view normally, then collapses it to zero size when the measured width equals the
 * whole width an AT_MOST limit allows, so text that would need all of that space is not shown.
 */
package com.sohu.focus.live.base.newsecondhouse;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

public class AutoHideTextView extends TextView {
    /**
     * Shared by all instances; each new view takes the next value, so only the first three views
     * created log their measure passes.
     */
    private static int instanceCounter = 0;
    private int instanceIndex;

    public AutoHideTextView(Context context) {
        super(context, null);
        instanceIndex = instanceCounter++;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ws = MeasureSpec.getSize(widthMeasureSpec);
        int wm = MeasureSpec.getMode(widthMeasureSpec);
        if (instanceIndex < 3) {
            Log.d("AutoHideTextView", instanceIndex + "");
            Log.d("AutoHideTextView", "ws: " + ws + " wm: " + Integer.toHexString(wm));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (instanceIndex < 3) {
            Log.d("AutoHideTextView", "measuredWidth: " + getMeasuredWidth());
        }
        // text fills the whole AT_MOST width: hide the view
        if (getMeasuredWidth() == ws && wm == MeasureSpec.AT_MOST) {
            // Example: a limit of at most 200 px with text measured at 200 px gives 0 by 0, while
            // 180 px keeps the size.
            setMeasuredDimension(0, 0);
        }
    }
}
