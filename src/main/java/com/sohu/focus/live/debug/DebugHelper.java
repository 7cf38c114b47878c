package com.sohu.focus.live.debug;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.uiframework.SwitchView;

/**
 * The debug overlay's switches: whether this build offers it, the settings row that turns it on
 * and off, and the log filters it keeps between starts.
 */
public class DebugHelper {
    static final String PREF_AUTHOR = "debug_filter_author";
    static final String PREF_LEVEL = "debug_filter_level";
    static final String PREF_TAG = "debug_filter_tag";
    private static final DebugHelper INSTANCE = new DebugHelper();

    public static DebugHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Only debug builds offer the overlay.
     */
    public static boolean isEnabled() {
        return LogSettings.isDebug;
    }

    /**
     * Shows the settings' debug row: its switch shows or removes the overlay, and the device's
     * parameters are listed under it.
     */
    public void setupDebugView(View debugRow, int switchId, Activity activity, View paramLayout, TextView paramText) {
        debugRow.setVisibility(View.VISIBLE);
        paramLayout.setVisibility(View.VISIBLE);
        paramText.setText("model: " + Build.MODEL + "\nandroid: " + Build.VERSION.RELEASE
                + " (api " + Build.VERSION.SDK_INT + ")\nbuild: " + LogSettings.buildType);
        SwitchView debugSwitch = debugRow.findViewById(switchId);
        debugSwitch.setOpened(DebugFloatingView.getInstance().isUsing());
        debugSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                DebugFloatingView.getInstance().show();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                DebugFloatingView.getInstance().reset();
            }
        });
    }

    public static void setAuthorFilter(String author) {
        PreferenceHelper.getInstance().putString(PREF_AUTHOR, author);
    }

    public static void setLevelFilter(int level) {
        PreferenceHelper.getInstance().putInt(PREF_LEVEL, level);
    }

    public static void setTagFilter(String tag) {
        PreferenceHelper.getInstance().putString(PREF_TAG, tag);
    }
}
