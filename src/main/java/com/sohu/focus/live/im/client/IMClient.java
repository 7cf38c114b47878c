/*
 * Wraps TIMManager for login, logout and forced-offline handling, reached through one static
 * instance. Each login call initialises the SDK with the app id from IMAccountInfo, installs a
 * user config that routes a forced offline to handleForceOffline, and then logs in.
 * handleForceOffline records the status in IMAccountInfo before posting the event, so subscribers
 * that read the status already see it changed. Login and logout both adapt the caller's
 * IMWrapperCallback through wrap.
 */
package com.sohu.focus.live.im.client;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMEventTags;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

/**
 * Logs the user in and out of Tencent IM (TIMManager) with the identifier and user sig the app's
 * server handed out (IMLoginRequest); a forced offline becomes the FORCE_OFFLINE event.
 */
public class IMClient {

    private static final IMClient INSTANCE = new IMClient();

    public static IMClient getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, String accountType, IMWrapperCallback callback) {
        // An app id that does not parse as a number becomes 0 here instead of throwing.
        TIMManager.getInstance().init(FocusApplication.getInstance(),
                new TIMSdkConfig(NumberUtils.parseInt(IMAccountInfo.INSTANCE.getAppId(), 0)));
        // Set before login, so a forced offline during the session reaches handleForceOffline.
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                handleForceOffline();
            }
        }));
        TIMManager.getInstance().login(identifier, userSig, wrap(callback));
    }

    public void logout(String identifier, IMWrapperCallback callback) {
        TIMManager.getInstance().logout(wrap(callback));
    }

    public void handleForceOffline() {
        IMAccountInfo.INSTANCE.setStatus(IMAccountInfo.STATUS_FORCE_OFFLINE);
        RxEvent event = new RxEvent();
        event.setTag(IMEventTags.FORCE_OFFLINE);
        RxBus.getInstance().post(event);
    }

    /**
     * A null callback is allowed; the SDK's result is then dropped.
     */
    private static TIMCallBack wrap(final IMWrapperCallback callback) {
        return new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onWrapperFailed(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onWrapperSuccess();
                }
            }
        };
    }
}
