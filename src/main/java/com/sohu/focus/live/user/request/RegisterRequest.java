package com.sohu.focus.live.user.request;

import com.sohu.focus.live.user.model.LoginResultModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Registers a mobile number with the SMS code sent to it and a password (MD5); the new account is
 * logged in, its passport cookies come back as cookies.
 */
public class RegisterRequest extends ApiConfig {

    public RegisterRequest(String mobile, String captcha, String password) {
        super(POST, "api/user/register", LoginResultModel.class);
        putParam("mobile", mobile);
        putParam("captcha", captcha);
        putParam("password", password);
    }
}
