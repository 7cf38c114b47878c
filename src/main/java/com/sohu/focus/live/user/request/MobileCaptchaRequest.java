package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.kernel.http.BaseModel;
import java.util.Map;

/**
 * Has the server text an SMS code to a mobile number, with the ticket and randstr the captcha page gave (the passport cookies, if any, name the account to bind the number to).
 */
public class MobileCaptchaRequest extends ApiConfig {

    public MobileCaptchaRequest(Map<String, String> params, String ppinf, String pprdig) {
        super(POST, "api/user/captcha/send", BaseModel.class);
        getParams().putAll(params);
        if (ppinf != null) {
            putParam("ppinf", ppinf);
            putParam("pprdig", pprdig);
        }
    }
}
