package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user follows an anchor (a host or an agent).
 */
public class FollowAnchorRequest extends ApiConfig {

    public FollowAnchorRequest(String anchorId) {
        super(POST, "api/user/follow", BaseModel.class);
        putParam("anchorId", anchorId);
    }
}


 * Follows a user (an anchor or any other).

    public FollowAnchorRequest(String userId) {
        super(POST, "api/follow/add", BaseModel.class);
        putParam("userId", userId);
