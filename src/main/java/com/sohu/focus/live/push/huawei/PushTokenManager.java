/*
 * Holds the Huawei client and the latest Huawei token, and hands the token to IM for offline
 * pushes. The token is also saved in preferences, so it survives restarts. setHuaweiClient and
 * setToken can come in either order, but init does its work only once both are in place; until
 * then it logs and returns, and must be called again later.
 */
package com.sohu.focus.live.push.huawei;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiClient;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * Keeps the connected Huawei client and the last token the Huawei receiver got; once the client is
 * connected the kept token is handed to IM for offline pushes.
 */
public class PushTokenManager {
    /**
     * The preference key that setToken writes and the constructor reads back.
     */
    private static final String PREF_TOKEN = "huawei_push_token";
    private static PushTokenManager instance;
    private HuaweiApiClient huaweiClient;
    private String token;

    private PushTokenManager(Context context) {
        // When nothing is saved the default is "", which init treats the same as no token.
        token = PreferenceHelper.getInstance().getString(PREF_TOKEN, "");
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized PushTokenManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushTokenManager(context);
        }
        return instance;
    }

    public void setHuaweiClient(HuaweiApiClient client) {
        huaweiClient = client;
    }

    public void setToken(String token) {
        this.token = token;
        // The token is saved as given, so a null or empty token replaces the saved one.
        PreferenceHelper.getInstance().putString(PREF_TOKEN, token);
    }

    public void init(Context context) {
        // All three conditions must hold before IM is called: a client is set, it is connected,
        // and the token is non-empty.
        if (huaweiClient == null || !huaweiClient.isConnected() || token == null || token.isEmpty()) {
            Logger.getInstance().info(PushConstants.LOG_TAG, "no connected client or token yet");
            return;
        }
        TIMManager.getInstance().setOfflinePushToken(new TIMOfflinePushToken(PushConstants.BUSINESS_ID, token), null);
    }
}
