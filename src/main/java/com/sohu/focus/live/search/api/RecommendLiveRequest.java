package com.sohu.focus.live.search.api;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.search.model.CommonSearchModel;

/**
 * The live rooms the live search recommends in a city before a keyword is typed (data.liverooms).
 */
public class RecommendLiveRequest extends ApiConfig {

    public RecommendLiveRequest(int cityId) {
        super(GET, "api/search/recommend_lives", CommonSearchModel.class);
        putParam("cityId", cityId);
    }
}
