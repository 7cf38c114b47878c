/*
 * Same endpoint and reply type as HouseHistoryRequest, but keyed by a community id sent as parkId
 * instead of a house id.
 */
package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.HouseHistoryDTO;

/**
 * The month-by-month average price of a community.
 */
public class HouseHistoryRequest2 extends ApiConfig {

    public HouseHistoryRequest2(int cityId, int parkId) {
        super(GET, "api/esf/price_history", HouseHistoryDTO.class);
        putParam("cityId", cityId);
        putParam("parkId", parkId);
    }
}
