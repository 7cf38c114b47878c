/*
 * Reads sizes and densities from the context's display metrics and converts dp and sp to whole
 * pixels. Maps the display's rotation to an enum and looks up the system bars' heights among the
 * platform's dimen resources. Turns the window's full-screen flag on and off, and tests a touch
 * against a view's rectangle on screen.
 */
package com.sohu.focus.live.kernel.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Screen sizes, unit conversions and full-screen switching.
 */
public class ScreenUtil {

    public enum RotationType {
        ROTATION_0, ROTATION_90, ROTATION_180, ROTATION_270
    }

    /**
     * Adding 0.5 before truncating rounds a positive result to the nearest pixel. For example,
     * 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity also carries the user's font-size setting, so text sizes follow it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getMetrics(context).heightPixels;
    }

    private static DisplayMetrics getMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Any rotation value other than 90, 180 or 270 maps to ROTATION_0.
     */
    public static RotationType getRotation(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (manager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return RotationType.ROTATION_90;
            case Surface.ROTATION_180:
                return RotationType.ROTATION_180;
            case Surface.ROTATION_270:
                return RotationType.ROTATION_270;
            default:
                return RotationType.ROTATION_0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return getDimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimenByName(context, "navigation_bar_height");
    }

    /**
     * getIdentifier returns 0 when the platform has no such resource, and the method then returns
     * 0 instead of throwing.
     */
    private static int getDimenByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void enterFullScreen(Activity activity) {
        enterFullScreen(activity.getWindow());
    }

    /**
     * Hides the status bar; exitFullScreen clears this same flag.
     */
    public static void enterFullScreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * True when the touch falls inside the view's bounds on screen.
     */
    public static boolean isTouchInsideView(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        // Raw touch coordinates are measured from the screen, so the view's bounds must be taken
        // on screen too and not relative to its parent.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * True when the view is an input box and the touch lands outside it.
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // A null view is not an EditText, so it gives false.
        return view instanceof EditText && !isTouchInsideView(view, event);
    }
}
