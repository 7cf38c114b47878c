package com.sohu.focus.live.building.api;

import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page (from 1) of a building's short videos, newest first.
 */
public class BuildVideoApi extends ApiConfig {

    public BuildVideoApi(String buildingId) {
        super(GET, "api/building/videos", MiniVideoModel.class);
        putParam("buildingId", buildingId);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
