/*
 * Requests the current city's recommended live rooms and wraps each as a CommonSuggestDataWrapper
 * for the attached SearchRecommendView. Each request first cancels any one still under the shared
 * tag; destroy cancels and drops the view, after which an answer reaches nobody.
 */
package com.sohu.focus.live.search.tools;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.search.api.RecommendLiveRequest;
import com.sohu.focus.live.search.listener.SearchRecommendView;
import com.sohu.focus.live.search.model.CommonSearchModel;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the live rooms recommended to the live search (the first one heads the list as the hot
 * lives) and shows them on the attached screen.
 */
public class RecommendLivingRoomHelper {

    private static final String TAG = "RecommendLivingRoomHelper";

    private SearchRecommendView view;

    public void attachView(SearchRecommendView view) {
        this.view = view;
    }

    public void requestRecommendLives() {
        // Drops a pending request so two answers cannot reach the view out of order.
        cancelRequest();
        RecommendLiveRequest request = new RecommendLiveRequest(FocusApplication.getInstance().getCurrentCityId());
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<CommonSearchModel>() {
            @Override
            public void onSuccess(CommonSearchModel model, String msg) {
                List<CommonSuggestDataWrapper> lives = new ArrayList<>();
                // Missing data or liverooms still reports an empty list to the view.
                if (model.getData() != null && model.getData().getLiverooms() != null) {
                    List<CommonSearchModel.DataBean.LiveroomsBean> rooms = model.getData().getLiverooms();
                    for (int i = 0; i < rooms.size(); i++) {
                        // Only index 0 gets true as the second argument; the third is false here,
                        // where SearchHelper.wrap passes true.
                        lives.add(new CommonSuggestDataWrapper(rooms.get(i), i == 0, false));
                    }
                }
                // The view may have been dropped by destroy while the request was in flight.
                if (view != null) {
                    view.onGetRecommendLives(lives);
                }
            }
        });
    }

    public void cancelRequest() {
        RequestManager.getInstance().cancel(TAG);
    }

    public void destroy() {
        cancelRequest();
        view = null;
    }
}
