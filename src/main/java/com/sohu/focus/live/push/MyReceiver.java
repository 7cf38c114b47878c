/*
 * Receives JPush broadcasts, logs each action with its extras, and acts on two of them: custom
 * messages go to handleMessage, and opened notifications go to handleNotificationOpened. For an
 * opened notification, the extra JSON is parsed into PushContent when the app's main process is in
 * the foreground, and types 1 to 5 are posted on RxBus. In the background, the raw string is
 * handed to the splash route instead. isAppOnTop and parsePushContent are the helpers that choose
 * and build that path.
 */
package com.sohu.focus.live.push;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below reads this one extras bundle, and the debug line dumps all of it
        // through bundleToString.
        Bundle bundle = intent.getExtras();
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        // Dispatch compares the action against JPush constants. Only message-received and
        // notification-opened do more than log.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            handleMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
            handleNotificationOpened(context, bundle);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // If the extra is absent, the state is read as false.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter that matches its type: notification id as int,
        // connection flag as boolean, the extra JSON expanded field by field, and anything else as
        // a string.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An absent or empty extra is logged and adds nothing to the output.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    // Each JSON field becomes its own line under the same bundle key. For example,
                    // an extra of {"type":"1","id":"9"} yields two lines, "[type - 1]" and "[id -
                    // 9]", in the order json.keys() gives.
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // If the extra cannot be parsed, the error is logged and the extra contributes
                    // no lines; the other keys are still printed.
                    Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Reads the custom message text from EXTRA_MESSAGE and prints it to standard output.
     */
    private void handleMessage(Context context, Bundle bundle) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        System.out.println("message。。。。。" + msg);

        PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        // The same raw extra string is used both for in-app parsing and as the splash route
        // argument.
        String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // In the foreground, the event is dispatched in-process through RxBus. Otherwise, the app
        // is launched through the splash screen.
        if(isAppOnTop(context)){
            PushContent pushContent = parsePushContent(content);
            // Only types 1 through 5 are forwarded. A failed parse (null) or any other type is
            // dropped without a log.
            if(pushContent != null && (pushContent.getType() == 1
                    || pushContent.getType() == 2
                    || pushContent.getType() == 3
                    || pushContent.getType() == 4
                    || pushContent.getType() == 5)){
                // Subscribers find the parsed PushContent under tag "push" and key "push_msg".
                RxEvent event = new RxEvent();
                event.setTag("push");
                event.addEvent("push_msg",pushContent);
                RxBus.getInstance().post(event);
            }
        }else{
            // NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
            // removes activities above the splash if it is already in the task.
            ARouter.getInstance().build("/main/splash")
                    .withString("push_message", content)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(context);
        }
    }

    public static boolean isAppOnTop(Context context) {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // The app's own main process is checked for foreground importance. A missing list counts as not on top.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (context.getPackageName().equals(process.processName)) {
                // Returns at the first matching process. Importance levels other than foreground,
                // such as visible or service, count as not on top.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * A new ObjectMapper is created per call. Any IOException is printed and turned into a null
     * result, which callers must check.
     */
    public PushContent parsePushContent(String content){
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.readValue(content, PushContent.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
