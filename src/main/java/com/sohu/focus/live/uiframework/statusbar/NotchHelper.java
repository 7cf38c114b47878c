package com.sohu.focus.live.uiframework.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Tells whether the screen has a notch (a display cutout at its top): -1 when it has none, else
 * the number of cutout areas.
 */
public class NotchHelper {

    public static final int NONE = -1;

    public static int getNotchType(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return NONE;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null || cutout.getBoundingRects().isEmpty()) {
            return NONE;
        }
        return cutout.getBoundingRects().size();
    }
}
