package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.BuildCollectModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user follows a building (operate type 1) or stops following it (0); the answer says whether
 * he follows it now.
 */
public class BuildCollectRequest extends ApiConfig {

    public BuildCollectRequest() {
        super(POST, "api/building/collect", BuildCollectModel.class);
    }

    public void setPid(String pid) {
        putParam("buildingId", pid);
    }

    public void setOperateType(int operateType) {
        putParam("operate", operateType);
    }
}
