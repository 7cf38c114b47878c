package com.sohu.focus.live.push;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

import cn.jpush.android.api.JPushInterface;

/**
 * Offline pushes of IM messages: once the user is logged in to IM, the device's push id is handed
 * to it; after an IM logout the id is taken back.
 */
public class PushInitializer {

    public static void onImLoginSuccess(Context context) {
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(0, JPushInterface.getRegistrationID(context)), null);
    }

    public static void onImLogoutSuccess(Context context) {
        TIMManager.getInstance().setOfflinePushToken(null, null);
    }
}
