/*
 * HTTP model whose single data field holds one MiniVideoModel.DataBean.MiniVideoBean, the same
 * item type that MyMiniVideoModel's toMiniVideoBean builds; unknown JSON properties are skipped by
 * Jackson.
 */
package com.sohu.focus.live.live.videoedit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MiniVideoDetailModel extends BaseModel {

    private MiniVideoModel.DataBean.MiniVideoBean data;

    public MiniVideoModel.DataBean.MiniVideoBean getData() {
        return data;
    }

    public void setData(MiniVideoModel.DataBean.MiniVideoBean data) {
        this.data = data;
    }
}
