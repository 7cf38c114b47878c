package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Follows a user (an anchor or any other).
 */
public class FollowAnchorRequest extends ApiConfig {

    public FollowAnchorRequest(String userId) {
        super(POST, "api/follow/add", BaseModel.class);
        putParam("userId", userId);
    }
}
