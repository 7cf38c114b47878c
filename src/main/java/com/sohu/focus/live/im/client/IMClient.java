package com.sohu.focus.live.im.client;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMEventTags;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Logs the account in and out of the IM SDK and tells the app when the IM server puts it offline.
 */
public class IMClient {
    private static final IMClient INSTANCE = new IMClient();

    public static IMClient getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, String accountType, IMWrapperCallback callback) {
        IMSdkUtils.init();
        TIMManager.getInstance().login(identifier, userSig, wrap(callback));
    }

    public void logout(String identifier, IMWrapperCallback callback) {
        TIMManager.getInstance().logout(wrap(callback));
        IMAccountInfo.INSTANCE.setStatus(IMAccountInfo.STATUS_LOG_OUT);
    }

    public void handleForceOffline() {
        IMAccountInfo.INSTANCE.setStatus(IMAccountInfo.STATUS_FORCE_OFFLINE);
        RxEvent event = new RxEvent();
        event.setTag(IMEventTags.FORCE_OFFLINE);
        RxBus.getInstance().post(event);
    }

    private static TIMCallBack wrap(IMWrapperCallback callback) {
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
