// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): routes the broadcast that carries a status or a clicked
// notification (extra "message") to its callback.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof RegisterStatus) {
            onRegister(context, ((RegisterStatus) message).getPushId());
            onRegisterStatus(context, (RegisterStatus) message);
        } else if (message instanceof UnRegisterStatus) {
            // onUnRegister always gets true in this stub, because UnRegisterStatus carries no
            // result; Meizu's receiver passes whether unregistering succeeded.
            onUnRegister(context, true);
            onUnRegisterStatus(context, (UnRegisterStatus) message);
        } else if (message instanceof PushSwitchStatus) {
            onPushStatus(context, (PushSwitchStatus) message);
        } else if (message instanceof SubTagsStatus) {
            onSubTagsStatus(context, (SubTagsStatus) message);
        } else if (message instanceof SubAliasStatus) {
            onSubAliasStatus(context, (SubAliasStatus) message);
        } else if (message instanceof MzPushMessage) {
            onNotificationClicked(context, (MzPushMessage) message);
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onRegisterStatus(Context context, RegisterStatus registerStatus);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus);

    public abstract void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus);

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }
}
