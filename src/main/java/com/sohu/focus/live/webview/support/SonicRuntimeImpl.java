package com.sohu.focus.live.webview.support;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * What the app gives the Sonic engine: its context.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }
}
