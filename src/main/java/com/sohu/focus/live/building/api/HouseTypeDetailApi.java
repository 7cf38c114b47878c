/*
 * Builds the GET for api/building/layout, read into HouseTypeDetailDTO, for the layoutId given at
 * construction, the only parameter it sends.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.building.model.DTO.HouseTypeDetailDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * One house type with its photos.
 */
public class HouseTypeDetailApi extends ApiConfig {

    public HouseTypeDetailApi(String layoutId) {
        super(GET, "api/building/layout", HouseTypeDetailDTO.class);
        putParam("layoutId", layoutId);
    }
}
