package com.sohu.focus.live.live.player.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;

/**
 * The swipes over the live room (see the gestures guide): a swipe to the right clears the screen
 * of the controls, one to the left brings them back, or, with the controls shown, opens the
 * room's building; a swipe up opens the gifts. In full-screen landscape only the controls follow
 * the swipes.
 */
public class SwipeController {

    private static final int MIN_DISTANCE = 100;

    private final GestureDetector detector;
    private View target;
    private SwipeCallback swipeCallback;
    private PlayVideoScreenMode screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
    private boolean controlHidden;

    public SwipeController(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || swipeCallback == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > MIN_DISTANCE) {
                    if (dx > 0 && !controlHidden) {
                        controlHidden = true;
                        swipeCallback.onControlHide();
                    } else if (dx < 0 && controlHidden) {
                        controlHidden = false;
                        swipeCallback.onControlShow();
                    } else if (dx < 0 && screenMode != PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
                        swipeCallback.onJumpToBuildDetail();
                    }
                    return true;
                }
                if (-dy > MIN_DISTANCE && screenMode != PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
                    swipeCallback.onShowGift();
                    return true;
                }
                return false;
            }
        });
    }

    /** The view whose area takes the swipes. */
    public void attach(View view) {
        target = view;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return target != null && detector.onTouchEvent(event);
    }

    public void setScreenMode(PlayVideoScreenMode screenMode) {
        this.screenMode = screenMode;
    }

    public void setSwipeCallback(SwipeCallback swipeCallback) {
        this.swipeCallback = swipeCallback;
    }

    public interface SwipeCallback {
        void onJumpToBuildDetail();

        void onShowGift();

        void onControlHide();

        void onControlShow();
    }
}
