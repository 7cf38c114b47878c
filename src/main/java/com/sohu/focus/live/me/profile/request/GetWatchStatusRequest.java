package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Whether the logged-in user follows a user (WatchStatusModel: status 0 no, 1 yes).
 */
public class GetWatchStatusRequest extends ApiConfig {

    public GetWatchStatusRequest(String userId) {
        super(GET, "api/follow/status", WatchStatusModel.class);
        putParam("userId", userId);
    }
}
