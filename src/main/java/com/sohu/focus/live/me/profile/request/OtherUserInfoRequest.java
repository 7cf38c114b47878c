package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A user's profile (OtherUserInfoModel) by id; self asks for one's own, with the private fields.
 */
public class OtherUserInfoRequest extends ApiConfig {

    public OtherUserInfoRequest(String userId) {
        super(GET, "api/user/profile", OtherUserInfoModel.class);
        putParam("userId", userId);
    }

    public void setSelf(boolean self) {
        putParam("self", self);
    }
}
