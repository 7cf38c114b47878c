package com.sohu.focus.live.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sohu.focus.live.FocusApplication;

/**
 * Builders for the app's own notifications, on the app's channel (created once on Android O and up).
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "focus_live";

    public static NotificationCompat.Builder createBuilder(NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    FocusApplication.getInstance().getString(com.sohu.focus.live.R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(FocusApplication.getInstance(), CHANNEL_ID);
    }
}
