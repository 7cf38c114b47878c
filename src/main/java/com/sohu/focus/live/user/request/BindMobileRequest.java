package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * Binds a mobile number, proved by its SMS code, to the account the passport values name (a WeChat login that has no number yet).
 */
public class BindMobileRequest extends ApiConfig {

    public BindMobileRequest(String mobile, String captcha, String ppinf, String pprdig) {
        super(POST, "api/user/bind/mobile", BaseModel.class);
        putParam("mobile", mobile);
        putParam("captcha", captcha);
        putParam("ppinf", ppinf);
        putParam("pprdig", pprdig);
    }
}
