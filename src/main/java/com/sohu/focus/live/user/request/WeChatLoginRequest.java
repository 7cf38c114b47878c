package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.WeChatModel;

/**
 * Logs in with a WeChat authorisation (openId, accessToken, appId, source, sign); the passport values come back in the answer.
 */
public class WeChatLoginRequest extends ApiConfig {

    public WeChatLoginRequest() {
        super(POST, "api/user/login/wechat", WeChatModel.class);
    }
}
