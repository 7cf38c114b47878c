package com.sohu.focus.live.push.huawei;

/**
 * Huawei push: the log tag and the business id its tokens are registered under for IM offline pushes.
 */
public class PushConstants {
    public static final String LOG_TAG = "hw_push";
    public static final long BUSINESS_ID = 3017;
}
