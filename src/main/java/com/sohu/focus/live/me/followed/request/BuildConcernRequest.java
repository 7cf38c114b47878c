/*
 * Builds a GET for the follow state of one house, answered as BuildConcernModel; callers set the
 * house id and the kind through the setters before sending.
 */
package com.sohu.focus.live.me.followed.request;

import com.sohu.focus.live.building.model.BuildConcernModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Whether the logged-in user follows a house (houseType 1 second-hand, 2 rent).
 */
public class BuildConcernRequest extends ApiConfig {

    public BuildConcernRequest() {
        super(GET, "api/esf/concern", BuildConcernModel.class);
    }

    public void setHouseId(String houseId) {
        putParam("houseId", houseId);
    }

    public void setHouseType(int houseType) {
        putParam("houseType", houseType);
    }
}
