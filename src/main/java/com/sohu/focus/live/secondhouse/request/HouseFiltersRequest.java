package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;

/**
 * The filter options of a city's second-hand (houseType 1) or rent (houseType 2) houses.
 */
public class HouseFiltersRequest extends ApiConfig {

    public HouseFiltersRequest(Class<?> model, int cityId, int houseType) {
        super(GET, "api/esf/filters", model);
        putParam("cityId", cityId);
        putParam("houseType", houseType);
    }
}
