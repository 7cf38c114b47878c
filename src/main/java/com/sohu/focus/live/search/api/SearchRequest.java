package com.sohu.focus.live.search.api;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.search.model.HomeSearchModel;

/**
 * The rows the keyword search finds in a city, by kind (data: buildings, secondHouse, users,
 * liverooms, news, overseaHouse), for the show type asked: 0 all kinds, 1, 101 and 102 buildings,
 * 2 users, 3 live rooms, 4 second-hand, 5 news.
 */
public class SearchRequest extends ApiConfig {

    public SearchRequest(String cityId) {
        super(GET, "api/search/keyword", HomeSearchModel.class);
        putParam("cityId", cityId);
    }

    public void setSearchShowType(int searchShowType) {
        putParam("searchShowType", searchShowType);
    }

    public void setKeyword(String keyword) {
        putParam("keyword", keyword);
    }
}
