package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page (from 1) of a building's live rooms: on air and upcoming, and whether the user follows it.
 */
public class BuildingLiveroomRequest extends ApiConfig {

    public BuildingLiveroomRequest() {
        super(GET, "api/building/lives", BuildingLiveroom.class);
    }

    public void setBuildingId(String buildingId) {
        putParam("buildingId", buildingId);
    }

    public void setPage(int page) {
        putParam("pageNumber", page);
    }
}
