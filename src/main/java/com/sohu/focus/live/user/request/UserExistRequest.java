package com.sohu.focus.live.user.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Whether an account stands under a mobile number or a user name: data is true or false.
 */
public class UserExistRequest extends ApiConfig {

    public UserExistRequest(String account) {
        super(GET, "api/user/exist", HttpResult.class);
        putParam("account", account);
    }
}
