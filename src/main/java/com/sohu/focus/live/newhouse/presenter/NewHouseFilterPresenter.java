/*
 * Requests the current city's filter options under a fixed tag, stores the transformed answer as
 * the FilterGroup instance, then tells the attached view. FilterGroup is replaced even when no
 * view is attached. detachView cancels a request that is still waiting.
 */
package com.sohu.focus.live.newhouse.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.filter.FilterCallback;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.newhouse.filter.FilterGroup;
import com.sohu.focus.live.newhouse.filter.NewHouseFiltersDTO;
import com.sohu.focus.live.newhouse.request.NewHouseFiltersRequest;

/**
 * Loads the current city's new-house filter options into FilterGroup and tells the view.
 */
public class NewHouseFilterPresenter {

    /**
     * Static, so detachView on any instance cancels loads started by every instance.
     */
    private static final String TAG = "NewHouseFilterPresenter";

    private FilterCallback view;

    public void attachView(FilterCallback view) {
        this.view = view;
    }

    public void detachView() {
        RequestManager.getInstance().cancel(TAG);
        view = null;
    }

    public void loadFilters() {
        NewHouseFiltersRequest request = new NewHouseFiltersRequest(FocusApplication.getInstance().getCurrentCityId());
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<NewHouseFiltersDTO>() {
            @Override
            public void onSuccess(NewHouseFiltersDTO data, String msg) {
                // FilterGroup is set before the view is told, so onLoadFilterSuccess can already
                // read it.
                FilterGroup.setInstance(data.transform());
                if (view != null) {
                    view.onLoadFilterSuccess();
                }
            }
        });
    }
}
