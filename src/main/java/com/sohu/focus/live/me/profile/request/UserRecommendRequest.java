/*
 * GET for one page of a user's recommended buildings; the constructor sets userId, page and
 * pageSize, the ints stored as strings by putParam, and the answer is read into
 * UserRecommendBuildModel.
 */
package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.UserRecommendBuildModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the buildings a user recommends (UserRecommendBuildModel).
 */
public class UserRecommendRequest extends ApiConfig {

    public UserRecommendRequest(String userId, int page, int pageSize) {
        super(GET, "api/user/recommend", UserRecommendBuildModel.class);
        putParam("userId", userId);
        putParam("page", page);
        putParam("pageSize", pageSize);
    }
}
