package com.sohu.focus.live.me.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Cancels the logged-in account, proved by the SMS code sent to its mobile number.
 */
public class CancelAccountRequest extends ApiConfig {

    public CancelAccountRequest(String mobile, String captcha) {
        super(POST, "api/user/cancel", BaseModel.class);
        putParam("mobile", mobile);
        putParam("captcha", captcha);
    }
}
