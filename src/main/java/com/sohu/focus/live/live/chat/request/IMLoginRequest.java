package com.sohu.focus.live.live.chat.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.live.chat.model.IMLoginModel;

/**
 * The IM identity to log in to Tencent IM with: the logged-in user's, or a guest's without passport cookies.
 */
public class IMLoginRequest extends ApiConfig {

    public IMLoginRequest() {
        super(GET, "api/im/login", IMLoginModel.class);
    }
}
