// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): what the host app gives the engine; here, its context.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
