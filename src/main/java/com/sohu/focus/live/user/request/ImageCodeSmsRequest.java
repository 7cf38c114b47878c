package com.sohu.focus.live.user.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Has the server send a code to a mobile number once the image code drawn under imgKey is typed right:
 * scene 1 registering, 2 logging in, 3 binding the number, 4 retrieving its password; type 1 by SMS, 2 by voice call.
 */
public class ImageCodeSmsRequest extends ApiConfig {

    public ImageCodeSmsRequest(String imgKey, String imgCode, String mobile, String scene, String type) {
        super(POST, "api/user/imgcode/sms", HttpResult.class);
        putParam("imgKey", imgKey);
        putParam("imgCode", imgCode);
        putParam("mobile", mobile);
        putParam("scene", scene);
        putParam("type", type);
    }
}
