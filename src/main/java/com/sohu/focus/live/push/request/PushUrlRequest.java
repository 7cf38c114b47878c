package com.sohu.focus.live.push.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Registers this device's push id with the server: with the passport cookies the pushes follow the
 * logged-in user, without them the device gets only the pushes for everyone.
 */
public class PushUrlRequest extends ApiConfig {

    public PushUrlRequest(String registrationId) {
        super(POST, "api/push/register", BaseModel.class);
        putParam("registrationId", registrationId);
    }
}
