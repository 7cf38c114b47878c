package com.sohu.focus.live.newhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.newhouse.model.NewHousesDTO;

import java.util.Map;

/**
 * A page (from 1) of a city's new houses under the chosen filters, with their count; when nothing
 * matches, some of the city's others as recommendations.
 */
public class NewHousesRequest extends ApiConfig {

    public NewHousesRequest(int cityId, int page, Map<String, String> filters) {
        super(GET, "api/newhouse/houses", NewHousesDTO.class);
        getParams().putAll(filters);
        putParam("cityId", cityId);
        putParam("page", page);
    }
}
