/*
 * Builds a GET for one page of a news category, 20 items per page. It reads the city from the
 * application when built and files the request under the caller's tag, so
 * RequestManager.cancel(tag) can drop it.
 */
package com.sohu.focus.live.news.request;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.news.model.NewsDTO;

/**
 * A page (from 1) of a news channel of the current city.
 */
public class NewsListRequest extends ApiConfig {

    public NewsListRequest(String categoryId, int page, String tag) {
        super(GET, "api/news/list", NewsDTO.class);
        putParam("cityId", FocusApplication.getInstance().getCurrentCityId());
        putParam("categoryId", categoryId);
        putParam("page", page);
        putParam("pageSize", 20);
        setTag(tag);
    }
}
