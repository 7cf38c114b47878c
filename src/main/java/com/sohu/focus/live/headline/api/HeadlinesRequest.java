/*
 * Builds the GET request for one page of headlines for the city that is current when it is
 * constructed, twenty to a page, parsed into HeadlinesDTO.
 */
package com.sohu.focus.live.headline.api;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.headline.model.HeadlinesDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page (from 1) of the current city's headlines.
 */
public class HeadlinesRequest extends ApiConfig {

    public HeadlinesRequest(int page) {
        super(GET, "api/headline/list", HeadlinesDTO.class);
        putParam("cityId", FocusApplication.getInstance().getCurrentCityId());
        putParam("page", page);
        putParam("pageSize", 20);
    }
}
