/*
 * Builds a POST to api/building/comment/praise with commentId and userId, each set through its own
 * setter, and reads the answer as a plain HttpResult with no data model.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user praises a comment (once).
 */
public class CommentPraiseApi extends ApiConfig {

    public CommentPraiseApi() {
        super(POST, "api/building/comment/praise", HttpResult.class);
    }

    public void setCommentId(String commentId) {
        putParam("commentId", commentId);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }
}
