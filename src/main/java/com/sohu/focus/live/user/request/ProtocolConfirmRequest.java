package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.kernel.http.HttpResult;

/**
 * Records that the logged-in user accepted the live-streaming protocol.
 */
public class ProtocolConfirmRequest extends ApiConfig {

    public ProtocolConfirmRequest() {
        super(POST, "api/user/protocol/confirm", HttpResult.class);
    }
}
