package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.UserInfoModel;

/**
 * The logged-in user's profile; the server knows the user by the passport cookies.
 */
public class UserInfoRequest extends ApiConfig {

    public UserInfoRequest() {
        super(GET, "api/user/info", UserInfoModel.class);
    }
}
