package com.sohu.focus.live.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sohu.focus.live.FocusApplication;

/**
 * Notifications the app posts itself: a builder on the app's own channel, made on first use.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "focus_live";

    public static NotificationCompat.Builder createBuilder(NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "焦点直播", NotificationManager.IMPORTANCE_DEFAULT));
        }
        return new NotificationCompat.Builder(FocusApplication.getInstance(), CHANNEL_ID);
    }
}
