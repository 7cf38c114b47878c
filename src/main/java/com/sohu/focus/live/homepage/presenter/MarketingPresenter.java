/*
 * Fetches the current city's marketing groups and tells a MarketingCallback either the groups or
 * that there are none. A server error or an exception is reported the same way as a city without
 * groups, so the page simply shows none. release cancels the request and stops any further
 * callbacks.
 */
package com.sohu.focus.live.homepage.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.homepage.contract.MarketingCallback;
import com.sohu.focus.live.homepage.model.DTO.HomeMarketingDTO;
import com.sohu.focus.live.homepage.model.VO.MarketingGroupVO;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

import java.util.List;

/**
 * Loads the current city's marketing groups for a home page; a city without any, or no answer,
 * leaves the page without them.
 */
public class MarketingPresenter {

    private final Object tag = new Object();

    private MarketingCallback view;

    public void attachView(MarketingCallback view) {
        this.view = view;
    }

    public void loadMarketing() {
        final int cityId = FocusApplication.getInstance().getCurrentCityId();
        // An anonymous subclass whose instance initializer adds the city id, captured as a final
        // local, to the request.
        ApiConfig request = new ApiConfig(ApiConfig.GET, "api/home/marketing", HomeMarketingDTO.class) {
            {
                putParam("cityId", cityId);
            }
        };
        request.setTag(tag);
        RequestManager.getInstance().execute(request, new HttpCallback2<HomeMarketingDTO, List<MarketingGroupVO>>() {
            @Override
            public void onSuccess(List<MarketingGroupVO> result) {
                if (view == null) {
                    return;
                }
                // A list the helper reports as empty counts as no marketing.
                if (StringUtils.isNotEmpty(result)) {
                    view.onGetMarketing(result);
                } else {
                    view.onNoMarketing();
                }
            }

            @Override
            public void onResponseError(HomeMarketingDTO data, String msg) {
                if (view != null) {
                    view.onNoMarketing();
                }
            }

            @Override
            public void onException(Throwable e) {
                if (view != null) {
                    view.onNoMarketing();
                }
            }
        });
    }

    /**
     * Cancels by this instance's own tag, then drops the view so that any answer still delivered
     * is ignored.
     */
    public void release() {
        RequestManager.getInstance().cancel(tag);
        view = null;
    }
}
