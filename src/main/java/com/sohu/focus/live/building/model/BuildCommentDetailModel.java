/*
 * Response model for a single comment that reuses BuildCommentData from BuildCommentListModel, so
 * that class's getters and derived score apply here too.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildCommentDetailModel extends BaseModel{

    private BuildCommentListModel.BuildCommentData data;

    public BuildCommentListModel.BuildCommentData getData() {
        return data;
    }

    public void setData(BuildCommentListModel.BuildCommentData data) {
        this.data = data;
    }
}
