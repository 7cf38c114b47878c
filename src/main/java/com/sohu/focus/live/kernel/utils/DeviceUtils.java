package com.sohu.focus.live.kernel.utils;

import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.sohu.focus.live.kernal.KernelApplication;

/**
 * What the device's system version and hardware offer.
 */
public class DeviceUtils {

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isJellyBeanOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isJellyBeanMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Translucent status bar and immersive mode, from KitKat.
     */
    public static boolean supportsImmersiveMode() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAboveMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * File URIs must be shared through a content provider with a grant, from Nougat.
     */
    public static boolean needsUriPermissionGrant() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Without a navigation bar (hardware keys) the screen is used full.
     */
    public static boolean isFullScreen() {
        return !hasNavigationBar();
    }

    /**
     * True when the device shows a software navigation bar, i.e. has no hardware menu or back
     * key.
     */
    public static boolean hasNavigationBar() {
        boolean hasMenuKey = ViewConfiguration.get(KernelApplication.getApplicationContext()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    /**
     * Overlay windows need the TYPE_APPLICATION_OVERLAY type from Oreo; earlier systems take
     * TYPE_SYSTEM_ALERT.
     */
    public static boolean isSystemAlertDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}
