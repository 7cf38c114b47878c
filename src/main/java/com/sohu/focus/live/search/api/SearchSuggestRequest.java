package com.sohu.focus.live.search.api;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.search.model.CommonSearchModel;

/**
 * The suggestions of one kind (type: 0 all, 1 buildings, 2 second-hand, 3 rent, 4 live rooms,
 * 5 news, 6 short videos, 7 users, 101 districts, 102 business circles) for a keyword in a city;
 * for all kinds, page 1 holds the first few of each and page 2 the next.
 */
public class SearchSuggestRequest extends ApiConfig {

    public SearchSuggestRequest(int cityId, int type, String keyword, int page) {
        super(GET, "api/search/suggest", CommonSearchModel.class);
        putParam("cityId", cityId);
        putParam("type", type);
        putParam("keyword", keyword);
        putParam("page", page);
    }
}
