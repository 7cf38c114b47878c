package com.sohu.focus.live.push.xiaomi;

/**
 * Xiaomi push: the business id its registration ids are registered under for IM offline pushes.
 */
public class PushConfig {
    public static final long BUSINESS_ID = 3018;
}
