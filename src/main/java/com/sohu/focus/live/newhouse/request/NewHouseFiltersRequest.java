package com.sohu.focus.live.newhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.newhouse.filter.NewHouseFiltersDTO;

/**
 * The new-house filter lists of a city (districts with circles, metro lines with stations, loop
 * lines, prices, bedrooms, areas, types, opening dates, features, sorts, sale states).
 */
public class NewHouseFiltersRequest extends ApiConfig {

    public NewHouseFiltersRequest(int cityId) {
        super(GET, "api/newhouse/filters", NewHouseFiltersDTO.class);
        putParam("cityId", cityId);
    }
}
