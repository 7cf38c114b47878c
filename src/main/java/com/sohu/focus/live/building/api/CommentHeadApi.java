package com.sohu.focus.live.building.api;

import com.sohu.focus.live.building.model.BuildCommentListHeadModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The head of a building's comments: their count and the sums of each score.
 */
public class CommentHeadApi extends ApiConfig {

    public CommentHeadApi() {
        super(GET, "api/building/comment/head", BuildCommentListHeadModel.class);
    }

    public void setProjectId(String projectId) {
        putParam("projectId", projectId);
    }
}
