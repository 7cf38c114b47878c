package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.UserCommentModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the evaluations users gave a broker (UserCommentModel).
 */
public class UserCommentRequest extends ApiConfig {

    public UserCommentRequest(String userId, int page, int pageSize) {
        super(GET, "api/user/comments", UserCommentModel.class);
        putParam("userId", userId);
        putParam("page", page);
        putParam("pageSize", pageSize);
    }
}
