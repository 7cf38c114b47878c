package com.sohu.focus.live.zxing.analyzer.handler;

import android.app.Activity;
import android.net.Uri;

import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;

import java.util.List;

/**
 * A user's profile link, the code "my QR code" draws (…/profile/&lt;user id&gt;): opens that
 * user's profile.
 */
public class ProfileQrAnalyzer implements QrAnalyzer.Analyzer {

    private final Activity activity;
    private final QrResultListener listener;

    public ProfileQrAnalyzer(Activity activity, QrResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The user id a profile link names, or null when content is no profile link.
     */
    public static String userIdOf(String content) {
        if (content == null || !content.startsWith("http")) {
            return null;
        }
        List<String> segments = Uri.parse(content).getPathSegments();
        int size = segments.size();
        if (size >= 2 && "profile".equals(segments.get(size - 2))) {
            return segments.get(size - 1);
        }
        return null;
    }

    @Override
    public boolean analyze(String content, QrResultListener ignored) {
        String userId = userIdOf(content);
        if (userId == null) {
            return false;
        }
        UserProfileActivity.naviToProfileActivity(activity, userId);
        listener.onSuccess();
        return true;
    }
}
