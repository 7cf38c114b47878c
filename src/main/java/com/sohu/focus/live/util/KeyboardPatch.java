package com.sohu.focus.live.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a content view above the soft keyboard: once enabled, while the keyboard covers the bottom
 * of the window, the view's bottom margin is raised by the keyboard's height (and restored when the
 * keyboard goes).
 */
public class KeyboardPatch {

    private final View decorView;
    private final View contentView;
    private final ViewGroup.MarginLayoutParams params;
    private final int originalBottomMargin;
    private boolean enabled;

    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int covered = decorView.getHeight() - visible.bottom;
            // less than a fifth of the window is the navigation bar, not a keyboard
            int margin = covered > decorView.getHeight() / 5 ? originalBottomMargin + covered : originalBottomMargin;
            if (params.bottomMargin != margin) {
                params.bottomMargin = margin;
                contentView.setLayoutParams(params);
            }
        }
    };

    public KeyboardPatch(Activity activity, View contentView, ViewGroup.MarginLayoutParams params) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.params = params;
        this.originalBottomMargin = params.bottomMargin;
    }

    public void enable() {
        if (!enabled) {
            enabled = true;
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }
}
