/*
 * Posts with no parameters and reads the reply only as an HttpResult status.
 */
package com.sohu.focus.live.me.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Clears the logged-in user's watch history.
 */
public class HistoryClearApi extends ApiConfig {

    public HistoryClearApi() {
        super(POST, "api/history/clear", HttpResult.class);
    }
}
