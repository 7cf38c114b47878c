package com.sohu.focus.live.util;

import com.sohu.focus.live.kernel.utils.StringUtils;

/**
 * Signs the parameters of a third-party login for the server: the MD5 of the concatenated
 * "name=value" pairs followed by the app's signing key, which the server repeats.
 */
public class SignUtils {

    private static final String SIGN_KEY = "focus_live_sign";

    public static String sign(String data) {
        return StringUtils.md5(data + SIGN_KEY);
    }
}
