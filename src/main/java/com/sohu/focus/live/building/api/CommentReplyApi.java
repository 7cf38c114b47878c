/*
 * Builds a POST to api/building/comment/reply whose three parameters are all set in the
 * constructor, so each reply needs a new instance; the answer is a plain HttpResult.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user's reply to a building's comment.
 */
public class CommentReplyApi extends ApiConfig {

    public CommentReplyApi(String commentId, String userId, String reply) {
        super(POST, "api/building/comment/reply", HttpResult.class);
        putParam("commentId", commentId);
        putParam("userId", userId);
        putParam("reply", reply);
    }
}
