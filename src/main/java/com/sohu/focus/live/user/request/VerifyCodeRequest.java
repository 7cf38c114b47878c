package com.sohu.focus.live.user.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Has the server text the logged-in user an SMS code: type 1 to certify a mobile number, type 2 to
 * cancel the account (with the image code, to the account's own number).
 */
public class VerifyCodeRequest extends ApiConfig {

    public VerifyCodeRequest() {
        super(POST, "api/user/verifycode", HttpResult.class);
    }

    public void setMobile(String mobile) {
        putParam("mobile", mobile);
    }

    public void setType(int type) {
        putParam("type", type);
    }

    public void setImageCode(int imgKey, String imgCode) {
        putParam("imgKey", imgKey);
        putParam("imgCode", imgCode);
    }
}
