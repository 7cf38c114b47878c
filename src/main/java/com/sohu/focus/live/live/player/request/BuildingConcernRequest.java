package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Whether the logged-in user follows a building (params: buildingId; data.status 1 followed).
 */
public class BuildingConcernRequest extends ApiConfig {

    public BuildingConcernRequest(String buildingId) {
        super(GET, "api/building/concern", HttpResult.class);
        putParam("buildingId", buildingId);
    }
}
