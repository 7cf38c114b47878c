/*
 * Builds a GET to api/building/info, parsed into BuildInfoDetailModel. The project id is sent only
 * through setProjectId, so call it before the request runs.
 */
package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.BuildInfoDetailModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A building's information (project, sales office, subway lines, 400 number).
 */
public class BuildDetailRequest extends ApiConfig {

    public BuildDetailRequest() {
        super(GET, "api/building/info", BuildInfoDetailModel.class);
    }

    public void setProjectId(String projectId) {
        putParam("projectId", projectId);
    }
}
