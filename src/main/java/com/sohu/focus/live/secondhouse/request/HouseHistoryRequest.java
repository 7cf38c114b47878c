/*
 * GET of the price history endpoint for a city and a house, with the house sent as houseId and the
 * reply read into HouseHistoryDTO.
 */
package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.HouseHistoryDTO;

/**
 * The month-by-month average price of a house's community.
 */
public class HouseHistoryRequest extends ApiConfig {

    public HouseHistoryRequest(int cityId, int houseId) {
        super(GET, "api/esf/price_history", HouseHistoryDTO.class);
        putParam("cityId", cityId);
        putParam("houseId", houseId);
    }
}
