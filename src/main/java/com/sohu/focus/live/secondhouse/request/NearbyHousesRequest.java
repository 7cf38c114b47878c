package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.NearbyHousesDTO;

/**
 * The houses of the same kind in a house's district.
 */
public class NearbyHousesRequest extends ApiConfig {

    public NearbyHousesRequest(int cityId, String houseId) {
        super(GET, "api/esf/nearby_houses", NearbyHousesDTO.class);
        putParam("cityId", cityId);
        putParam("houseId", houseId);
    }
}
