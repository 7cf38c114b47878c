package com.sohu.focus.live.uiframework.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colours an activity's status bar, with dark icons over a light colour. On a screen with a notch
 * the content is laid out under the status bar: then {@link #LAYOUT_UNDER_STATUS_BAR} is returned,
 * and the caller pushes its top views down by the status bar's height.
 */
public class StatusBarTinter {

    public static final int LAYOUT_UNDER_STATUS_BAR = 512;

    private final Activity activity;

    public StatusBarTinter(Activity activity) {
        this.activity = activity;
    }

    public int setStatusBarColor(@ColorRes int colorRes) {
        return applyColor(ContextCompat.getColor(activity, colorRes));
    }

    public int applyColor(@ColorInt int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean light = Color.alpha(color) < 128 || luminance(color) > 0.6;
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        int result = 0;
        if (NotchHelper.getNotchType(activity) != NotchHelper.NONE) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            result = LAYOUT_UNDER_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return result;
    }

    private static double luminance(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
    }
}
