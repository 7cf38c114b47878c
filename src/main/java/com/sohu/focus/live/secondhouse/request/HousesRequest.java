package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;

import java.util.Map;

/**
 * One page of a city's second-hand (houseType 1) or rent (houseType 2) houses, optionally of one
 * community, narrowed by the chosen filters; model is the DTO the caller reads the page into.
 */
public class HousesRequest extends ApiConfig {

    public static final int PAGE_SIZE = 10;

    public HousesRequest(Class<?> model, int cityId, int houseType, int page, String parkId, Map<String, String> filters) {
        super(GET, "api/esf/houses", model);
        if (filters != null) {
            getParams().putAll(filters);
        }
        putParam("cityId", cityId);
        putParam("houseType", houseType);
        putParam("page", page);
        putParam("pageSize", PAGE_SIZE);
        if (parkId != null && !parkId.isEmpty()) {
            putParam("parkId", parkId);
        }
    }
}
