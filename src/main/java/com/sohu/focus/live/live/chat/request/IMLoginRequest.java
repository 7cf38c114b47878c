package com.sohu.focus.live.live.chat.request;

import com.sohu.focus.live.live.chat.model.IMLoginModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The IM identity and user sig the server gives this app: the logged-in user's, or a guest's.
 */
public class IMLoginRequest extends ApiConfig {

    public IMLoginRequest() {
        super(GET, "api/im/login", IMLoginModel.class);
    }
}
