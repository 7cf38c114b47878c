/*
 * Builds a GET to api/building/brokers with the project pid as its parameter; the answer is parsed
 * into BuildBrokerListDTO.
 */
package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.DTO.BuildBrokerListDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The brokers who sell a building.
 */
public class BuildBrokerListRequest extends ApiConfig {

    public BuildBrokerListRequest(String pid) {
        super(GET, "api/building/brokers", BuildBrokerListDTO.class);
        putParam("pid", pid);
    }
}
