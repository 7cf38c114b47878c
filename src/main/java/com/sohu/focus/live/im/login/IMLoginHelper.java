package com.sohu.focus.live.im.login;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.user.AccountManager;

/**
 * The IM login state the live screens wait on: init is called when an IM login has completed, and tells the
 * callback set; refresh logs in again when the login was lost.
 */
public class IMLoginHelper {

    private static final IMLoginHelper INSTANCE = new IMLoginHelper();

    private IMWrapperCallback callback;

    public static IMLoginHelper getInstance() {
        return INSTANCE;
    }

    public static void init() {
        // called before the status reads logged in
        if (INSTANCE.callback != null) {
            INSTANCE.callback.onWrapperSuccess();
        }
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
