// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): one share to one platform. No platform app runs
// here, so share() hands the content over at once and reports it delivered through the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(Object media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (activity == null || activity.isFinishing() || (text == null && media == null)) {
            listener.onError(platform, new IllegalStateException("nothing to share"));
        } else {
            listener.onResult(platform);
        }
    }
}
