/*
 * Receives callbacks from the Meizu push SDK, but only registration status and notification clicks
 * do any work. When registration reports a push id, the receiver logs it, runs
 * PushRegistrar.register, and hands the id to the Tencent IM SDK as its offline push token. The
 * outcome of setting the token is only logged. A notification click logs its content and custom
 * payload and nothing more.
 */
package com.sohu.focus.live.push.receiver;

import android.content.Context;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.push.util.PushConstants;
import com.sohu.focus.live.push.util.PushRegistrar;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

public class MeiZuPushReceiver extends MzPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {

    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Logs the push id, its expire time and the whole status object under the meizu_push tag
        // before any registration work, so the id reaches the log even if a later step fails.
        Logger.getInstance().debug("meizu_push", "pushId: " + registerStatus.getPushId() + "|Expiretime: "
                + registerStatus.getExpireTime() + "|str: " + registerStatus.toString());
        PushRegistrar.register(context);
        // 将魅族推送 id 设为 imsdk 的 offline push token
        TIMOfflinePushToken meizuToken = new TIMOfflinePushToken(PushConstants.businessId, registerStatus.getPushId());

        // The call is asynchronous and its result only reaches the log; nothing here retries after
        // onError.
        TIMManager.getInstance().setOfflinePushToken(meizuToken, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Logger.getInstance().error("meizu_push", "setOfflinePushToken failed, code: " + i + "|msg: " + s);
            }

            @Override
            public void onSuccess() {
                Logger.getInstance().info("meizu_push", "setOfflinePushToken succ");
            }
        });
    }

    @Override
    public void onUnRegister(Context context, boolean b) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        // Only logs the message body and its custom payload string; this click handler opens no
        // screen.
        String content = message.getContent();
        String selfDefineSTring = message.getSelfDefineContentString();
        Logger.getInstance().info("meizu_push", "onNotificationClicked content: " + content + "|selfDefined ext: " + selfDefineSTring);
    }
}
