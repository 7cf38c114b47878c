package com.sohu.focus.live.map.request;

import com.sohu.focus.live.map.search.util.model.CitySearchConditionModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The conditions the house map's filters offer in a city: districts with their circles, metro
 * lines with their stations, property types and price ranges. The city travels in the path, so
 * setParams keeps it.
 */
public class CitySearchConditionRequest extends ApiConfig {

    public CitySearchConditionRequest(int cityId) {
        super(GET, "api/map/conditions?cityId=" + cityId, CitySearchConditionModel.class);
    }
}
