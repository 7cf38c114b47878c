package com.sohu.focus.live.live.home.api;

import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of a city's rooms carrying one label of the live home's tabs (all of them without one).
 */
public class LiveHomeApi extends ApiConfig {

    public LiveHomeApi() {
        super(GET, "api/live/feed/label", BuildingLiveroom.class);
    }

    public void setCityId(String cityId) {
        putParam("cityId", cityId);
    }

    public void setLabelId(String labelId) {
        putParam("labelId", labelId);
    }

    public void setPage(int page) {
        putParam("page", page);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
