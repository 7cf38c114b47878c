/*
 * Each navigation's target path is written at DEBUG under the "router" tag, so it shows only when
 * the logger's threshold allows DEBUG.
 */
package com.sohu.focus.live.kernel.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.sohu.focus.live.kernel.log.Logger;

/**
 * The kernel's router interceptor: logs each navigation and lets it go on.
 */
public class KernelInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.getInstance().debug("router", "navigate to " + postcard.getPath());
        // onContinue has to be called for every postcard. Otherwise the navigation would stall
        // until the router's interceptor timeout.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
