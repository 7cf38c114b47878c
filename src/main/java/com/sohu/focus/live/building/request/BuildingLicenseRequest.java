package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.LicenseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The pre-sale permits of a building (project id pid).
 */
public class BuildingLicenseRequest extends ApiConfig {

    public BuildingLicenseRequest(String pid) {
        super(GET, "api/building/licence", LicenseModel.class);
        putParam("pid", pid);
    }
}
