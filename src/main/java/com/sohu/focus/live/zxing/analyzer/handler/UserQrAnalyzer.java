/*
 * Opens the profile of the user that an http link names in its uid query parameter, then reports
 * success. Content that is not such a link, or whose uid is empty, returns false and nothing is
 * opened.
 */
package com.sohu.focus.live.zxing.analyzer.handler;

import android.app.Activity;
import android.net.Uri;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;

/**
 * A link naming a user by its uid parameter (a shared page of that user): opens the profile.
 */
public class UserQrAnalyzer implements QrAnalyzer.Analyzer {

    private final Activity activity;
    private final QrResultListener listener;

    public UserQrAnalyzer(Activity activity, QrResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The listener argument goes unused; the constructor's listener is told of success.
     */
    @Override
    public boolean analyze(String content, QrResultListener ignored) {
        if (!content.startsWith("http")) {
            return false;
        }
        String uid = Uri.parse(content).getQueryParameter("uid");
        if (StringUtils.isEmpty(uid)) {
            return false;
        }
        UserProfileActivity.naviToProfileActivity(activity, uid);
        listener.onSuccess();
        return true;
    }
}
