package com.sohu.focus.live.building.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user follows a building (collect type 1) or stops following it (0).
 */
public class CancelBuildingFollowRequest extends ApiConfig {

    public CancelBuildingFollowRequest() {
        super(POST, "api/building/collect", HttpResult.class);
    }

    public void setBuildingId(String buildingId) {
        putParam("buildingId", buildingId);
    }

    public void setCollectType(int collectType) {
        putParam("operate", collectType);
    }
}
