package com.sohu.focus.live.push.util;

import android.content.Context;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;

/**
 * Records that the device's vendor push (Xiaomi or Meizu) has registered, with the time it did.
 */
public class PushRegistrar {
    public static final String PREF_VENDOR_PUSH_REGISTERED = "vendor_push_registered_at";

    public static void register(Context context) {
        PreferenceHelper.getInstance().putLong(PREF_VENDOR_PUSH_REGISTERED, System.currentTimeMillis());
    }
}
