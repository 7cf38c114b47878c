package com.sohu.focus.live.map.request;

import com.sohu.focus.live.map.model.MapDistrictModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A city's districts on the house map, each with how many buildings match the params (the filters
 * chosen). The city travels in the path, so setParams keeps it.
 */
public class DistrictRequest extends ApiConfig {

    public DistrictRequest(int cityId) {
        super(GET, "api/map/districts?cityId=" + cityId, MapDistrictModel.class);
    }
}
