package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.RefreshCookieModel;

/**
 * Exchanges the logged-in user's passport cookies for fresh ones (name to value).
 */
public class RefreshCookieRequest extends ApiConfig {

    public RefreshCookieRequest() {
        super(POST, "api/user/cookie/refresh", RefreshCookieModel.class);
    }
}
