package com.sohu.focus.live.live.chat.request;

import com.sohu.focus.live.live.chat.model.IMLoginModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The IM account and signature of the logged-in user (a guest's when nobody is logged in).
 */
public class IMLoginRequest extends ApiConfig {

    public IMLoginRequest() {
        super(GET, "api/im/login", IMLoginModel.class);
    }
}
