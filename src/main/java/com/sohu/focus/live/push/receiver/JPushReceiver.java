/*
 * Receives JPush broadcasts and, after logging every intent with its extras, dispatches on the
 * action string. Only a notification open leads to further work. If the app is in front, the extra
 * JSON is parsed into a PushContent and posted on RxBus tagged "push"; otherwise the splash screen
 * is started with the raw JSON. Registration, custom message, notification received, rich push and
 * connection-change broadcasts are only logged.
 */
package com.sohu.focus.live.push.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.push.PushContent;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras are dumped before dispatch, so the log shows them for handled and unhandled
        // actions alike.
        Logger.getInstance().debug("JPush", "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + dumpExtras(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.getInstance().debug("JPush", "[JPushReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.getInstance().debug("JPush", "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.getInstance().debug("JPush", "[JPushReceiver] 接收到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.getInstance().debug("JPush", "[JPushReceiver] 用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.getInstance().debug("JPush", "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Read straight from the intent, with false as the default when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.getInstance().debug("JPush", "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void handleNotificationOpened(Context context, Bundle bundle) {
        String pushContent = bundle.getString("cn.jpush.android.EXTRA");
        // In the foreground the running screens receive the push as a bus event; in the background
        // a fresh launch through splash carries the raw string instead.
        if (isAppInForeground(context)) {
            PushContent content = parseContent(pushContent);
            // Content that cannot be parsed yields null, and the event is dropped with only a
            // printed stack trace.
            if (content != null) {
                RxEvent rxEvent = new RxEvent();
                rxEvent.setTag("push");
                rxEvent.addEvent("push_msg", content);
                RxBus.getInstance().post(rxEvent);
            }
        } else {
            // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP closes
            // any screens above splash if splash is already in that task.
            ARouter.getInstance().build("/main/splash")
                    .withString("push_message", pushContent)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(context);
        }
    }

    /**
     * Builds one log line per extra key. The notification id and connection flag are read with
     * their int and boolean getters. The JPush extra string is parsed as JSON, and each of its
     * inner keys is listed as "key - value". Any other key is read as a string.
     */
    private static String dumpExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra adds nothing to the dump and only logs a note.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        // Looks only at the top task. From API 21 getRunningTasks returns the caller's own tasks
        // even in the background, so the app's process must also have foreground importance.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        // Both conditions must hold, and an empty task list counts as background.
        return !tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())
                && StringUtils.isAppForeground(context);
    }

    /**
     * Maps the JSON string onto PushContent with Jackson and returns null when reading throws an
     * IOException, e.g. for malformed JSON.
     */
    public PushContent parseContent(String content) {
        ObjectMapper mapper = new ObjectMapper();
        PushContent push = null;
        try {
            push = mapper.readValue(content, PushContent.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return push;
    }

}
