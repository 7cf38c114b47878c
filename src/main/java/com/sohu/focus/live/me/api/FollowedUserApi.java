package com.sohu.focus.live.me.api;

import com.sohu.focus.live.me.model.DTO.FollowDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the users the logged-in user follows (FollowDTO).
 */
public class FollowedUserApi extends ApiConfig {

    public FollowedUserApi() {
        super(GET, "api/follow/list", FollowDTO.class);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
