/*
 * Receives the results JPush reports for tag, tag-check, alias and mobile number operations. The
 * process-wide instance writes each result as one info line under the tag "jpush" and takes no
 * other action. The logged text is whatever the JPushMessage's toString gives.
 */
package com.sohu.focus.live.push;

import android.content.Context;

import com.sohu.focus.live.kernel.log.Logger;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of JPush tag, alias and mobile number operations and logs them.
 */
public class PushResultDispatcher {
    private static final String TAG = "jpush";
    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final PushResultDispatcher INSTANCE = new PushResultDispatcher();

    public static PushResultDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * The prefix written before the message names which kind of operation the result belongs to.
     */
    public void dispatchTagOperatorResult(Context context, JPushMessage message) {
        Logger.getInstance().info(TAG, "tag operation: " + message);
    }

    public void dispatchCheckTagOperatorResult(Context context, JPushMessage message) {
        Logger.getInstance().info(TAG, "check tag operation: " + message);
    }

    public void dispatchAliasOperatorResult(Context context, JPushMessage message) {
        Logger.getInstance().info(TAG, "alias operation: " + message);
    }

    public void dispatchMobileNumberOperatorResult(Context context, JPushMessage message) {
        Logger.getInstance().info(TAG, "mobile number operation: " + message);
    }
}
