package com.sohu.focus.live.push.util;

/**
 * Meizu push: the business id its push ids are registered under for IM offline pushes.
 */
public class PushConstants {
    public static final long businessId = 3019;
}
