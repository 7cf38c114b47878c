package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.LoginResultModel;

/**
 * Logs in with a mobile number and the SMS code sent to it; a number the server does not know is registered. The passport cookies come back as cookies.
 */
public class LoginWithMobileRequest extends ApiConfig {

    public LoginWithMobileRequest(String mobile, String captcha) {
        super(POST, "api/user/login/mobile", LoginResultModel.class);
        putParam("mobile", mobile);
        putParam("captcha", captcha);
    }
}
