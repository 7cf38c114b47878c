/*
 * GET of the nearby parks endpoint, sending the city and house as cityId and houseId; the reply is
 * read into NearbyParksDTO.
 */
package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.NearbyParksDTO;

/**
 * The other communities in a house's district.
 */
public class NearbyParksRequest extends ApiConfig {

    public NearbyParksRequest(int cityId, String houseId) {
        super(GET, "api/esf/nearby_parks", NearbyParksDTO.class);
        putParam("cityId", cityId);
        putParam("houseId", houseId);
    }
}
