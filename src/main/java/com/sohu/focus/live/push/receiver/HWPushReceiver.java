/*
 * Handles Huawei push callbacks. A new token is stored here and in PushTokenManager, then
 * registered with the Tencent IM SDK as the offline push token under the business id. Incoming
 * messages and notification extras are only logged. Opening a notification or tapping one of its
 * buttons cancels that notification.
 */
package com.sohu.focus.live.push.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.push.huawei.PushConstants;
import com.sohu.focus.live.push.huawei.PushTokenManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

public class HWPushReceiver extends PushReceiver {
    private final String logTag = PushConstants.LOG_TAG;
    private String token = "";
    private long appId = PushConstants.BUSINESS_ID;

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        String belongId = bundle.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + "," + "belongId = " + belongId;
        this.token = token;
        PushTokenManager.getInstance(FocusApplication.getInstance()).setToken(token);
        Logger.getInstance().debug(logTag, content);

        // The null callback means the outcome of the IM token registration is not observed.
        TIMOfflinePushToken param = new TIMOfflinePushToken(appId, token);
        TIMManager.getInstance().setOfflinePushToken(param, null);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] pushMsg, Bundle bundle) {
        try {
            // The payload is decoded as UTF-8; any failure is caught and only printed, so the
            // callback still returns normally.
            String content = new String(pushMsg, "UTF-8");
            String msg = "收到一条Push消息： " + content;
            Log.i(logTag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (Event.NOTIFICATION_OPENED.equals(event) ||
                Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            int notifyId = extras.getInt("pushNotifyId", 0);
            Log.i(logTag, "收到通知栏消息点击事件,notifyId:" + notifyId);
            // A missing id reads as 0, in which case no notification is cancelled.
            if (notifyId != 0) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyId);
            }
        }
        // The extra is logged for every event type, not only for opens and button clicks.
        String content = "收到通知附加消息： " + extras.getString("pushMsg");
        Log.i(logTag, content);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Logger.getInstance().info(logTag, "Push连接状态为:" + pushState);
    }
}
