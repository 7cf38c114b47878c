/*
 * Builds the GET request for api/building/comment/detail, read into BuildCommentDetailModel; each
 * setter adds one parameter, commentId or userId, before the request runs.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.building.model.BuildCommentDetailModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * One comment with its replies.
 */
public class CommentDetailApi extends ApiConfig {

    public CommentDetailApi() {
        super(GET, "api/building/comment/detail", BuildCommentDetailModel.class);
    }

    public void setCommentId(String commentId) {
        putParam("commentId", commentId);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }
}
