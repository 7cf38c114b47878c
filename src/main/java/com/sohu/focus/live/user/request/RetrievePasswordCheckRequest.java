package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.RetrievePasswordModel;

/**
 * First step of retrieving a password: the mobile number and its SMS code are checked; the answer is a token for the second step.
 */
public class RetrievePasswordCheckRequest extends ApiConfig {

    public RetrievePasswordCheckRequest(String mobile, String captcha, String password) {
        super(POST, "api/user/password/check", RetrievePasswordModel.class);
        putParam("mobile", mobile);
        putParam("captcha", captcha);
        putParam("password", password);
    }
}
