package com.sohu.focus.live.me.request;

import com.sohu.focus.live.me.model.CollectBuildingList;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the new-house buildings the logged-in user follows (CollectBuildingList).
 */
public class CollectBuildingRequest extends ApiConfig {

    public CollectBuildingRequest() {
        super(GET, "api/follow/houses", CollectBuildingList.class);
        putParam("houseType", 1);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
