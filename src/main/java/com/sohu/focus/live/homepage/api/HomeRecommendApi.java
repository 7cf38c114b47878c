package com.sohu.focus.live.homepage.api;

import com.sohu.focus.live.homepage.model.DTO.HomeRecommendDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page (from 0) of the older home page's recommended buildings of a city.
 */
public class HomeRecommendApi extends ApiConfig {

    public HomeRecommendApi(int cityId) {
        super(GET, "api/home/recommend", HomeRecommendDTO.class);
        putParam("cityId", cityId);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
