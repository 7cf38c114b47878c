/*
 * Builds a one-shot request for page 1 of the current city's upcoming rooms, three per page, and
 * sends the answer to whichever HotsCallback is attached when it arrives. attach() must come
 * before refresh() for the answer to be seen. detach() both cancels by tag and clears the
 * callback, so a late answer is dropped.
 */
package com.sohu.focus.live.live.home;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.upcoming.api.UpcomingLiveApi;
import com.sohu.focus.live.network.RequestManager;

/**
 * Loads the first upcoming rooms of the current city for the featured tab's header and hands them
 * to the attached HotsCallback; detach() drops the callback and the request in flight.
 */
public class UpcomingHeaderHelper {

    /**
     * Tags each request that refresh() sends, so that cancel(TAG) in detach() can find it.
     */
    private static final String TAG = UpcomingHeaderHelper.class.getSimpleName();

    private HotsCallback callback;

    public void attach(HotsCallback callback) {
        this.callback = callback;
    }

    public void detach() {
        RequestManager.getInstance().cancel(TAG);
        callback = null;
    }

    public void refresh() {
        UpcomingLiveApi api = new UpcomingLiveApi();
        api.setCityId(String.valueOf(FocusApplication.getInstance().getCurrentCityId()));
        api.setPage(1);
        api.setPageSize(3);
        api.setTag(TAG);
        RequestManager.getInstance().execute(api, new HttpCallback<BuildingLiveroom>() {
            @Override
            public void onSuccess(BuildingLiveroom model, String msg) {
                // Null before attach() or after detach(): the answer is thrown away.
                if (callback == null) {
                    return;
                }
                if (model != null && model.getData() != null && StringUtils.isNotEmpty(model.getData().getLiverooms())) {
                    callback.getLiveUpcomings(model.getData().getLiverooms());
                } else {
                    callback.noLiveUpcoming();
                }
            }
        });
    }
}
