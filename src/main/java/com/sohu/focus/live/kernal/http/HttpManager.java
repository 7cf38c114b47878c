package com.sohu.focus.live.kernal.http;

import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.network.RequestManager;

/**
 * Frees the http side when the app exits: the requests still under way are dropped unanswered and
 * the idle connections closed.
 */
public class HttpManager {

    public static void release() {
        RequestManager.getInstance().cancelAll();
        ApiFactory.getClient().connectionPool().evictAll();
    }
}
