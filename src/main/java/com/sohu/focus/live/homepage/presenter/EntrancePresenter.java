/*
 * Fetches the current city's home page entrances and hands them to an attached EntranceView. The
 * view is called only while attached, and only on a successful answer that has a body. Detaching
 * cancels the tagged request.
 */
package com.sohu.focus.live.homepage.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.homepage.api.HomePageDirectoryModel;
import com.sohu.focus.live.homepage.api.HomePageRequest;
import com.sohu.focus.live.homepage.contract.EntranceView;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;

/**
 * Loads the current city's home page entrances (api/home/directory) for the entrance header.
 */
public class EntrancePresenter {

    /**
     * Each instance has its own tag, so detachView cancels this presenter's request alone.
     */
    private final Object tag = new Object();

    private EntranceView view;

    public void attachView(EntranceView view) {
        this.view = view;
    }

    public void loadEntrances() {
        HomePageRequest request = new HomePageRequest("api/home/directory", HomePageDirectoryModel.class,
                FocusApplication.getInstance().getCurrentCityId(), 1, 20);
        request.setTag(tag);
        RequestManager.getInstance().execute(request, new HttpCallback<HomePageDirectoryModel>() {
            @Override
            public void onSuccess(HomePageDirectoryModel data, String msg) {
                // Only success is handled, so a failed request or an empty body leaves the view as
                // it was. false tells the view not to keep the entrances already shown.
                if (view != null && data.getData() != null) {
                    view.setEntrances(data.getData().getHouseCityDirectories(), false);
                }
            }
        });
    }

    public void detachView() {
        RequestManager.getInstance().cancel(tag);
        view = null;
    }
}
