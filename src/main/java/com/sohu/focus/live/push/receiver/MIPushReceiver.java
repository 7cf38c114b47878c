/*
 * Handles Xiaomi push callbacks. Command and message callbacks cache the latest registration id,
 * alias, account, topic and accept-time window in fields of this receiver instance. A successful
 * registration also runs PushRegistrar and passes the id to the Tencent IM SDK as its offline push
 * token. Clicking a notification opens the IM chat named by conversationPeer in the message's ext
 * extra, or the splash screen if that peer cannot be read.
 */
package com.sohu.focus.live.push.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.push.xiaomi.PushConfig;
import com.sohu.focus.live.push.util.PushRegistrar;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MIPushReceiver extends PushMessageReceiver {
    private String regId;
    private String topic;
    private String alias;
    private String account;
    private String acceptTimeStart;
    private String acceptTimeEnd;
    private long appId = PushConfig.BUSINESS_ID;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Logger.getInstance().verbose("mi_push", "onReceivePassThroughMessage is called. " + message.toString());
        // The topic takes precedence when both topic and alias are set, and neither field changes
        // if both are empty.
        if(!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if(!TextUtils.isEmpty(message.getAlias())){
            alias = message.getAlias();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.getInstance().verbose("mi_push", "onNotificationMessageClicked is called. " + message.toString());
        Log.i("zq","notifyId : " + message.getNotifyId());
        if(!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if(!TextUtils.isEmpty(message.getAlias())){
            alias = message.getAlias();
        }
        // A missing ext extra becomes an empty string, which nextValue rejects with a
        // JSONException, so control still falls through to the splash route.
        String extraMsg = message.getExtra().get("ext");
        JSONTokener jsonParser = new JSONTokener(extraMsg == null ? "" : extraMsg);
        String conversation = "";
        try {
            // Expects a JSON object such as {"conversationPeer":"abc"}, which gives the peer abc.
            JSONObject temp = (JSONObject)jsonParser.nextValue();
            conversation = temp.getString("conversationPeer");
        } catch (JSONException e) {
            Logger.getInstance().error("mi_push", "json parse err : " + e.getMessage() + " \nmsg : " + extraMsg);
        }
        // An empty peer, from a parse failure or an empty value, sends the user to splash instead
        // of a chat.
        if (StringUtils.isEmpty(conversation)) {
            ARouter.getInstance().build("/main/splash").navigation(FocusApplication.getInstance());
            return;
        }
        IMChatActivity.navToChat(FocusApplication.getInstance(), new IMChatParams.Builder().peer(conversation).build());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Logger.getInstance().verbose("mi_push", "onNotificationMessageArrived is called. " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Logger.getInstance().verbose("mi_push", "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list gives null rather than an index error; e.g. a single
        // argument leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A zero result code marks success in every branch; a failed command leaves the cached
            // values as they were.
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                account = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                account = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the only command that reads two arguments, taken as the window's
                // start and end.
                acceptTimeStart = cmdArg1;
                acceptTimeEnd = cmdArg2;
            }
        } else {
            message.getReason();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Logger.getInstance().verbose("mi_push", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        // Only the register command is handled here. The registration id is cached before
        // PushRegistrar runs and the token is handed to IM.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                regId = cmdArg1;
                PushRegistrar.register(FocusApplication.getInstance());
                // The IM SDK gets the new id under the business id from PushConfig; the null
                // callback means the outcome is not observed.
                TIMOfflinePushToken param = new TIMOfflinePushToken(PushConfig.BUSINESS_ID, regId);
                TIMManager.getInstance().setOfflinePushToken(param, null);
            }
        }
    }
}
