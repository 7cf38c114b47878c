/*
 * Slides a view up out of sight as a RecyclerView scrolls down and back as it scrolls up, then
 * snaps it fully shown or fully hidden when scrolling stops. onScrolled moves hiddingOffsetY by
 * each dy, clamped between 0 and the height of hiddingRefer, and translates the view by minus that
 * offset. onScrollStateChanged picks the snap on idle and then forwards the state to the optional
 * callback. mTotalScrolledDistance keeps the view shown while the list is within one reference
 * height of its top.
 */
package com.sohu.focus.live.base.newsecondhouse;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class HidingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Pixels: while shown, stopping with more than 10 px of the view pushed up snaps it hidden.
     */
    private static final float HIDE_THRESHOLD = 10;
    /**
     * Pixels: while hidden, stopping with more than 70 px pulled back snaps it shown; with a 120
     * px reference, offset 40 gives 80 and shows it, offset 60 gives 60 and it stays hidden.
     */
    private static final float SHOW_THRESHOLD = 70;
    /**
     * Running sum of vertical scroll, set back to 0 when the list is found at its top.
     */
    private int mTotalScrolledDistance;
    /**
     * How far the view is pushed up, kept from 0 to the reference view's height; the view's
     * translationY is its negation.
     */
    private int hiddingOffsetY = 0;
    private boolean isVisible = true;
    /**
     * True from the first onScrolled after idle until the next idle, so the offset is reseeded
     * once per gesture.
     */
    private boolean beginScroll = false;
    private View hiddingView;
    private View hiddingRefer;
    private ScrollStateCallback callback;

    public HidingScrollListener(View hiddingView, View hiddingRefer) {
        this.hiddingView = hiddingView;
        this.hiddingRefer = hiddingRefer;
    }

    public HidingScrollListener(View hiddingView, View hiddingRefer, ScrollStateCallback callback) {
        this.hiddingView = hiddingView;
        this.hiddingRefer = hiddingRefer;
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // After release, or without views, neither snapping nor the callback runs.
        if (hiddingRefer == null || hiddingView == null) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollIdle();
            // Within one reference height of the top the view always comes back, whatever the
            // offset.
            if (mTotalScrolledDistance < hiddingRefer.getHeight()) {
                setVisible();
            } else {
                if (isVisible) {
                    if (hiddingOffsetY > HIDE_THRESHOLD) {
                        setInvisible();
                    } else {
                        setVisible();
                    }
                } else {
                    if (hiddingRefer.getHeight() - hiddingOffsetY > SHOW_THRESHOLD) {
                        setVisible();
                    } else {
                        setInvisible();
                    }
                }
            }
        }

        if (callback != null) {
            callback.onStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A zero-delta call with the list at its top resets everything and skips the move.
        if (resetState(recyclerView, dx, dy)) {
            return;
        }

        scrolling();

        calTranslateYOffset(dy);

        onTranslateY(hiddingOffsetY);

        if (mTotalScrolledDistance < 0) {
            mTotalScrolledDistance = 0;
        } else {
            mTotalScrolledDistance += dy;
        }
    }

    private boolean resetState(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0) {
            // canScrollVertically(-1) false means nothing lies above, so the list sits at its top.
            if (!recyclerView.canScrollVertically(-1)) {
                mTotalScrolledDistance = 0;
                setVisible();
                return true;
            }
        }
        return false;
    }

    private void calTranslateYOffset(int dy) {
        if (hiddingRefer == null) {
            return;
        }
        if (hiddingOffsetY >= 0 && hiddingOffsetY <= hiddingRefer.getHeight()) {
            hiddingOffsetY += dy;
        }

        clipTranslateYOffset();
    }

    private void clipTranslateYOffset() {
        if (hiddingRefer == null) {
            return;
        }
        if (hiddingOffsetY > hiddingRefer.getHeight()) {
            hiddingOffsetY = hiddingRefer.getHeight();
        } else if (hiddingOffsetY < 0) {
            hiddingOffsetY = 0;
        }
    }


    private void scrolling() {
        if (beginScroll || hiddingView == null) {
            return;
        }
        beginScroll = true;
        // Starts the gesture from where the view actually is, possibly mid-animation; translationY
        // -50 gives offset 50.
        hiddingOffsetY = (int) -hiddingView.getTranslationY();
    }

    private void scrollIdle() {
        beginScroll = false;
    }

    private void setVisible() {
        if (hiddingView == null) {
            return;
        }
        // Animates only if the view is pushed up at all; the offset is set at once and the
        // animation catches up.
        if (hiddingOffsetY > 0) {
            onShow();
            hiddingOffsetY = 0;
        }
        isVisible = true;
    }

    private void setInvisible() {
        if (hiddingRefer == null) {
            return;
        }

        // Animates only if the view is not already fully up; the offset jumps straight to the full
        // height.
        if (hiddingOffsetY < hiddingRefer.getHeight()) {
            onHide();
            hiddingOffsetY = hiddingRefer.getHeight();
        }
        isVisible = false;
    }

    public void onTranslateY(int offsetY) {
        if (hiddingView == null) {
            return;
        }
        hiddingView.setTranslationY(-offsetY);
    }

    public void onShow() {
        if (hiddingView == null) {
            return;
        }
        hiddingView.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    public void onHide() {
        if (hiddingView == null || hiddingRefer == null) {
            return;
        }
        hiddingView.animate().translationY(-hiddingRefer.getHeight()).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    public interface ScrollStateCallback {
        void onStateChanged(RecyclerView rv, int newState);
    }

    /**
     * Drops the views and callback; every method then returns early, so later scroll events do
     * nothing.
     */
    public void release() {
        hiddingView = null;
        hiddingRefer = null;
        callback = null;
    }
}
