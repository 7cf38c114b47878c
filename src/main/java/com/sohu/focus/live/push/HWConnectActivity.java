/*
 * Connects to the Huawei Mobile Services push API on Huawei devices and keeps that connection
 * going while the activity lives. onCreate builds and connects the client and hands it to
 * PushTokenManager; onConnected then initialises that manager. A suspended connection is retried
 * unless the activity is finishing or destroyed. A failure the user can resolve starts a
 * resolution screen whose outcome returns through onActivityResult. On other devices client stays
 * null and no callbacks are registered.
 */
package com.sohu.focus.live.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.push.huawei.PushConstants;
import com.sohu.focus.live.push.huawei.PushTokenManager;

import java.util.Locale;

public class HWConnectActivity extends FocusBaseFragmentActivity implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
    /**
     * Request code that onActivityResult matches to recognise the result of the resolution screen
     * started in onConnectionFailed.
     */
    private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;
    /**
     * Intent extra that holds the resolution outcome code read in onActivityResult.
     */
    public static final String EXTRA_RESULT = "intent.extra.RESULT";
    private HuaweiApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String manufacturer = Build.MANUFACTURER;
        // Lowercased with a fixed English locale, so the match does not depend on the device's
        // default locale.
        if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
            //创建华为移动服务client实例用于链接华为Push服务
            client = new HuaweiApiClient.Builder(getApplicationContext())
                    .addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            client.connect();
            // The manager receives the client right after connect is called, before the connection
            // has completed.
            PushTokenManager.getInstance(FocusApplication.getInstance()).setHuaweiClient(client);
        }
    }

    @Override
    public void onConnected() {
        Logger.getInstance().info(PushConstants.LOG_TAG, "HuaweiApiClient 连接成功");
        PushTokenManager.getInstance(FocusApplication.getInstance()).init(FocusApplication.getInstance());
    }

    @Override
    public void onConnectionSuspended(int errorCode) {
        if (client == null) {
            Logger.getInstance().info(PushConstants.LOG_TAG, "client is null");
            return;
        }
        // isDestroyed exists only from API 17, so older releases can check only isFinishing before
        // reconnecting.
        if(DeviceUtils.isJellyBeanMr1OrLater()) {
            if (!isDestroyed() && !isFinishing()) {
                client.connect();
            }
        }else {
            if (!isFinishing()) {
                client.connect();
            }
        }
        Logger.getInstance().info(PushConstants.LOG_TAG, "HuaweiApiClient 连接断开");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Logger.getInstance().info(PushConstants.LOG_TAG, "HuaweiApiClient" +
                "连接失败，错误码：" + result.getErrorCode());
        // Errors the user cannot resolve are only logged, and no retry follows.
        if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
            HuaweiApiAvailability.getInstance().resolveError(HWConnectActivity.this,
                    result.getErrorCode(), REQUEST_HMS_RESOLVE_ERROR);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
            if (resultCode == RESULT_OK) {
                int result = data.getIntExtra(EXTRA_RESULT, 0);
                // Outcome codes: 0 reconnects only if the client is neither connecting nor
                // connected, 8 reconnects unconditionally, and 13 or any other value only logs.
                if (result == 0) {
                    Logger.getInstance().info(PushConstants.LOG_TAG, "错误成功解决");
                    if (!client.isConnecting() && !client.isConnected()) {
                        client.connect();
                    }
                } else if (result == 13) {
                    Logger.getInstance().info(PushConstants.LOG_TAG, "解决错误过程被用户取消");
                } else if (result == 8) {
                    Logger.getInstance().info(PushConstants.LOG_TAG, "发生内部错误，重试可以解决");
                    client.connect();
                } else {
                    Logger.getInstance().info(PushConstants.LOG_TAG, "未知返回码");
                }
            } else {
                Logger.getInstance().info(PushConstants.LOG_TAG, "调用解决方案发生错误");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the callbacks keeps the client from calling back into this destroyed activity.
        if(client != null){
            client.setConnectionCallbacks(null);
            client.setConnectionFailedListener(null);
        }
    }
}
