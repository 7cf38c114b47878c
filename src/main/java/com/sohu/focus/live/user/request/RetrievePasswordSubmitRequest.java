package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * Second step of retrieving a password: the token of the first step and the MD5 of the new password.
 */
public class RetrievePasswordSubmitRequest extends ApiConfig {

    public RetrievePasswordSubmitRequest(String token, String password) {
        super(POST, "api/user/password/reset", BaseModel.class);
        putParam("token", token);
        putParam("password", password);
    }
}
