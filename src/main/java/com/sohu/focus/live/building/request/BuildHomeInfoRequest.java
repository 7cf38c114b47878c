package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A building's home info (parameter id): its summary, latest dynamic, house types, unit diagram,
 * news, comments, hot buildings, 400 number, brokers around, live room on show and whether the
 * user follows it.
 */
public class BuildHomeInfoRequest extends ApiConfig {

    public BuildHomeInfoRequest() {
        super(GET, "api/building/home", BuildHomeInfoModel.class);
    }
}
