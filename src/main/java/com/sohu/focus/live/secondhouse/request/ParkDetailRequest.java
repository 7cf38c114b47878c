package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.ParkDetailDTO;

/**
 * A community's detail: its houses on sale and for rent, their realtors and the communities near it.
 */
public class ParkDetailRequest extends ApiConfig {

    public ParkDetailRequest(int cityId, int parkId) {
        super(GET, "api/esf/park/detail", ParkDetailDTO.class);
        putParam("cityId", cityId);
        putParam("parkId", parkId);
    }
}
