/*
 * Builds the GET for api/building/layouts, read into HouseTypeListDTO, with the building id sent
 * as pid, set once at construction.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.building.model.DTO.HouseTypeListDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A building's house types.
 */
public class HouseTypeListApi extends ApiConfig {

    public HouseTypeListApi(String pid) {
        super(GET, "api/building/layouts", HouseTypeListDTO.class);
        putParam("pid", pid);
    }
}
