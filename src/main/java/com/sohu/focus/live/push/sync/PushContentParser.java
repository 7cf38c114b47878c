package com.sohu.focus.live.push.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.push.request.PushUrlRequest;
import com.sohu.focus.live.user.AccountManager;

import cn.jpush.android.api.JPushInterface;

/**
 * Keeps the server's push binding in step with the session: after a login the device's push id is
 * registered for the user, after a logout (cookies gone) for no user.
 */
public class PushContentParser {

    public static void onLoginSuccess(Context context) {
        RequestManager.getInstance().execute(new PushUrlRequest(JPushInterface.getRegistrationID(context)), new HttpCallback<BaseModel>() {
        });
    }

    /** Sent once AccountManager.logout has cancelled the session's requests (cancelAll), which would drop it. */
    public static void onLogout(Context context, final AccountManager.ImLoginStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> RequestManager.getInstance().execute(new PushUrlRequest(JPushInterface.getRegistrationID(context)), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data, String msg) {
                listener.onImOffline();
            }

            @Override
            public void onFailure(BaseModel data, String msg) {
                listener.onImOffline();
            }

            @Override
            public void onError(Throwable e) {
                listener.onImOffline();
            }
        }));
    }
}
