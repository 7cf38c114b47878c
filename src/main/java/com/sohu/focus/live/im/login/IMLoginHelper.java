package com.sohu.focus.live.im.login;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.user.AccountManager;

/**
 * For screens that need the IM login (the live rooms): tells them its state, logs in again when it was lost, and
 * tells the callback set when the login succeeds.
 */
public class IMLoginHelper {
    private static final IMLoginHelper INSTANCE = new IMLoginHelper();

    private IMWrapperCallback callback;

    public static IMLoginHelper getInstance() {
        return INSTANCE;
    }

    /** Called when the IM login succeeded. */
    public static void init() {
        INSTANCE.notifyStatus(INSTANCE.callback);
    }

    public void setCallback(IMWrapperCallback callback) {
        this.callback = callback;
    }

    /** Logs in again when the IM login was lost; the callback is told when it succeeds. */
    public void refresh(IMWrapperCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        if (IMAccountInfo.INSTANCE.isLoginIM()) {
            notifyStatus(callback);
        } else if (IMAccountInfo.INSTANCE.getStatus() != IMAccountInfo.STATUS_SIG_LOGINING) {
            AccountManager.INSTANCE.loginIMByCache();
        }
    }

    public void notifyStatus(IMWrapperCallback callback) {
        if (callback == null) {
            return;
        }
        if (IMAccountInfo.INSTANCE.isLoginIM()) {
            callback.onWrapperSuccess();
        } else {
            callback.onWrapperFailed(IMAccountInfo.INSTANCE.getStatus(), "im not logged in");
        }
    }
}
