/*
 * Starts the system's app-details settings screen for this package, addressed by a package: URI,
 * from any kind of context.
 */
package com.sohu.focus.live.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen of this app's settings (its permissions).
 */
public class SystemSettingUtil {

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, unless this flag is set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
