package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.Build400Model2;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The 400 number (with its extension) that reaches a realtor.
 */
public class Build400Request extends ApiConfig {

    public Build400Request(String realtorId) {
        super(GET, "api/realtor/phone", Build400Model2.class);
        putParam("realtorId", realtorId);
    }
}
