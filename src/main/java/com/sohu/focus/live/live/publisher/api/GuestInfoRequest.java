package com.sohu.focus.live.live.publisher.api;

import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A user the anchor looks up by id to invite to link the mic.
 */
public class GuestInfoRequest extends ApiConfig {

    public GuestInfoRequest(String userId) {
        super(GET, "api/user/other", OtherUserInfoModel.class);
        putParam("userId", userId);
    }
}
