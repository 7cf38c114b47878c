/*
 * Asks the API for the current city's news categories under a fixed tag and passes the mapped
 * titles to the callback. cancelRequest drops a request that is still waiting.
 */
package com.sohu.focus.live.news;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.news.model.NewsCategory;

import java.util.LinkedHashMap;

/**
 * The news channels of the current city (category id to title, in the server's order).
 */
public class NewsTitleRepository {

    private static final String TAG = "NewsTitleRepository";

    public interface TitlesCallback {
        void onTitles(LinkedHashMap<String, String> titles);
    }

    public static void requestTitles(TitlesCallback callback) {
        // The anonymous subclass's initializer reads the city id when requestTitles is called, not
        // later.
        ApiConfig request = new ApiConfig(ApiConfig.GET, "api/news/categories", NewsCategory.class) {
            {
                putParam("cityId", FocusApplication.getInstance().getCurrentCityId());
            }
        };
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<NewsCategory>() {
            @Override
            public void onSuccess(NewsCategory data, String msg) {
                // Only onSuccess is overridden here, and it skips the callback when the answer has
                // no titles.
                if (data.getDataModel() != null) {
                    callback.onTitles(data.getDataModel());
                }
            }
        });
    }

    public static void cancelRequest() {
        RequestManager.getInstance().cancel(TAG);
    }
}
