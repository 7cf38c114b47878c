package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.BuildingActivityModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A building's activities (offers), each with the user's state of it.
 */
public class BuildingActivityRequest extends ApiConfig {

    public BuildingActivityRequest(String pid) {
        super(GET, "api/building/activities", BuildingActivityModel.class);
        putParam("pid", pid);
    }
}
