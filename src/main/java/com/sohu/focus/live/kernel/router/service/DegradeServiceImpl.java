package com.sohu.focus.live.kernel.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.sohu.focus.live.kernel.log.Logger;

/**
 * The router's global fallback when a path has no route: the lost path is logged.
 */
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        Logger.getInstance().warn("router", "no route for " + postcard.getPath());
    }

    @Override
    public void init(Context context) {
    }
}
