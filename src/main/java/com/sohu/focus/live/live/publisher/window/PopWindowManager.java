/*
 * Shows one PopupWindow at a time over the activity's decor view. show first dismisses any current
 * window, then builds a new one whose size and gravity come from the type and the landscape flag.
 * The animation style and the flag are read only inside show, so they must be set before it.
 */
package com.sohu.focus.live.live.publisher.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The cards a live room pops over its screen, one at a time: type 1 at the bottom (on the right
 * side in landscape), type 2 at the top, type 3 in the middle.
 */
public class PopWindowManager {

    private final Activity activity;
    private PopupWindow window;
    private int animationStyle;
    private boolean landscape;

    public PopWindowManager(Activity activity) {
        this.activity = activity;
    }

    public void setAnimation(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void show(int type, View content) {
        dismissAll();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Landscape type 1 gives a full-height card as wide as its content, at END; every other
        // case is full width and as tall as its content.
        boolean side = landscape && type == 1;
        window = new PopupWindow(content, side ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                side ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(animationStyle);
        window.setOutsideTouchable(false);
        // Types other than 2 and 3 take the type 1 placement: type 5 in portrait shows at BOTTOM.
        int gravity = type == 2 ? Gravity.TOP : type == 3 ? Gravity.CENTER : side ? Gravity.END : Gravity.BOTTOM;
        window.showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismissAll() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        window = null;
    }
}
