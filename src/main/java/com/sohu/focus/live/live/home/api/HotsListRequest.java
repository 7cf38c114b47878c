package com.sohu.focus.live.live.home.api;

import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the live home's hot rooms: those living first, then the replays.
 */
public class HotsListRequest extends ApiConfig {

    public HotsListRequest() {
        super(GET, "api/live/feed/recommend", BuildingLiveroom.class);
    }

    public void setPage(int page) {
        putParam("page", page);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
