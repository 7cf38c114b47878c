package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.LoginResultModel;

/**
 * Logs in with an account (mobile number or user name) and the MD5 of its password. The passport cookies come back as cookies.
 */
public class LoginWithPasswordRequest extends ApiConfig {

    public LoginWithPasswordRequest(String account, String password) {
        super(POST, "api/user/login/password", LoginResultModel.class);
        putParam("account", account);
        putParam("password", password);
    }
}
