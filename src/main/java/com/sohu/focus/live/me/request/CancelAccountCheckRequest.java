package com.sohu.focus.live.me.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Whether the logged-in account may be cancelled: 0, or the reason it may not (-1 no mobile bound,
 * -2 a sales permission, -3 a live room running).
 */
public class CancelAccountCheckRequest extends ApiConfig {

    public CancelAccountCheckRequest() {
        super(GET, "api/user/cancel/check", HttpResult.class);
    }
}
