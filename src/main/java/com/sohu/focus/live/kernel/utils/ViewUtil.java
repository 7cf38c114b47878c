/*
 * Widens a view's tappable area by handing its parent a TouchDelegate that covers the view's hit
 * rectangle grown by extra pixels on every side.
 */
package com.sohu.focus.live.kernel.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ViewUtil {

    /**
     * Widens the view's touch area by extra pixels on each side, through its parent.
     */
    public static void expandTouchArea(final View view, final int extra) {
        // The parent must be a View. Posting to it runs the work after the pending layout pass, so
        // getHitRect reads laid-out bounds; a parent holds only one delegate, so a later call for
        // another child replaces this one.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= extra;
                rect.top -= extra;
                rect.right += extra;
                rect.bottom += extra;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
