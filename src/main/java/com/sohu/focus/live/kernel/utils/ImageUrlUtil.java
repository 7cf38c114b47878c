package com.sohu.focus.live.kernel.utils;

import android.text.TextUtils;

import com.sohu.focus.live.net.ApiConfig;

/**
 * URLs of the pictures on the image host (the API host's images/ path). A picture's path may be
 * preceded by a size: "shWxHsh" (cut to W x H) or "shWwpsh" (W wide, in proportion). A path that is
 * already a full URL is kept as it is.
 */
public class ImageUrlUtil {

    private static final String DEFAULT_SIZE = "sh240x180sh";
    private static final String PREVIEW_SIZE = "sh200x150sh";
    private static final String LARGE_SIZE = "sh800wpsh";

    public static String getImageHost() {
        return ApiConfig.BASE_URL + "images/";
    }

    public static String getDefaultSize() {
        return DEFAULT_SIZE;
    }

    public static String getPreviewSize() {
        return PREVIEW_SIZE;
    }

    public static String getLargeSize() {
        return LARGE_SIZE;
    }

    public static String getImageUrl(String path) {
        return getImageUrl("", path);
    }

    public static String getImageUrl(String size, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return getImageHost() + size + (path.startsWith("/") ? path.substring(1) : path);
    }
}
