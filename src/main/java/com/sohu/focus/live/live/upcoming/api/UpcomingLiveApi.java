package com.sohu.focus.live.live.upcoming.api;

import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of a city's rooms not started yet, the soonest first, each with whether the logged-in
 * user asked to be reminded of it.
 */
public class UpcomingLiveApi extends ApiConfig {

    public UpcomingLiveApi() {
        super(GET, "api/live/upcoming", BuildingLiveroom.class);
    }

    public void setCityId(String cityId) {
        putParam("cityId", cityId);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }

    public void setPage(int page) {
        putParam("page", page);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
