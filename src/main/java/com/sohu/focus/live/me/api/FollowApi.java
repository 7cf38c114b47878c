package com.sohu.focus.live.me.api;

import com.sohu.focus.live.me.model.DTO.FollowDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the logged-in user's fans (FollowDTO).
 */
public class FollowApi extends ApiConfig {

    public FollowApi() {
        super(GET, "api/fans/list", FollowDTO.class);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
