package com.sohu.focus.live.user;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

/**
 * The "WeChat" object of the web login pages: a tap on their WeChat button starts the app's WeChat
 * login (UmengAuth) from the page's screen.
 */
public class WeChatJsBridge {

    private final WeakReference<Activity> activityRef;

    public WeChatJsBridge(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void login() {
        final Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UmengAuth.INSTANCE.umengLogin(activity, SHARE_MEDIA.WEIXIN);
                }
            });
        }
    }
}
