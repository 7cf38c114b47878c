package com.sohu.focus.live.search.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The words searched most in a city, a page of them at a time (data: a list of strings).
 */
public class SearchHotWordRequest extends ApiConfig {

    public SearchHotWordRequest(int cityId, int page) {
        super(GET, "api/search/hot_words", HttpResult.class);
        putParam("cityId", cityId);
        putParam("page", page);
    }
}
