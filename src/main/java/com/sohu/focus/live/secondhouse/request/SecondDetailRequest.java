package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.SecondDetailDTO;

/**
 * A second-hand or rent house's detail, with its realtor and the houses and communities near it.
 */
public class SecondDetailRequest extends ApiConfig {

    public SecondDetailRequest(int cityId, int houseId) {
        super(GET, "api/esf/detail", SecondDetailDTO.class);
        putParam("cityId", cityId);
        putParam("houseId", houseId);
    }
}
