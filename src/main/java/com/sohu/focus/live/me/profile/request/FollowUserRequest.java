package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Stops following a user the logged-in user follows (the profile page sends it when the user is followed).
 */
public class FollowUserRequest extends ApiConfig {

    public FollowUserRequest(String userId) {
        super(POST, "api/follow/cancel", HttpResult.class);
        putParam("userId", userId);
    }
}
