package com.sohu.focus.live.building.api;

import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of a building's comments (from offset), newest first, each with whether the user praised it.
 */
public class CommentListApi extends ApiConfig {

    public CommentListApi() {
        super(GET, "api/building/comment/list", BuildCommentListModel.class);
    }

    public void setProjectId(String projectId) {
        putParam("projectId", projectId);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }

    public void setOffset(int offset) {
        putParam("offset", offset);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
