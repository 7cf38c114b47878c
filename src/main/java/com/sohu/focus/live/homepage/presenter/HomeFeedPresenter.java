/*
 * Pages through the current city's recommended buildings for a HomeFeedCallback. page records the
 * last page that loaded, so loadMore asks for the one after it and loadFirstPage starts again at
 * 0. Results reach the view only while it is attached.
 */
package com.sohu.focus.live.homepage.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.homepage.api.HomeRecommendApi;
import com.sohu.focus.live.homepage.contract.HomeFeedCallback;
import com.sohu.focus.live.homepage.model.DTO.HomeRecommendDTO;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.network.RequestManager;

/**
 * Loads the current city's recommended buildings for the home page's feed, page by page from 0.
 */
public class HomeFeedPresenter {

    private static final String TAG = "HomeFeedPresenter";

    private HomeFeedCallback view;
    /**
     * Set only on success. With pages 0 and 1 loaded it is 1, so loadMore asks for 2; if 2 fails
     * it stays 1, and the next loadMore asks for 2 again.
     */
    private int page;

    public void attachView(HomeFeedCallback view) {
        this.view = view;
    }

    public void detachView() {
        RequestManager.getInstance().cancel(TAG);
        view = null;
    }

    public void loadFirstPage() {
        // Cancels any page still in flight, so a late answer cannot land after the fresh first
        // page.
        RequestManager.getInstance().cancel(TAG);
        send(0);
    }

    /** The page after the last one loaded. */
    public void loadMore() {
        send(page + 1);
    }

    private void send(final int wanted) {
        HomeRecommendApi request = new HomeRecommendApi(FocusApplication.getInstance().getCurrentCityId());
        request.setPage(wanted);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback2<HomeRecommendDTO, HomeCommonListVO>() {
            @Override
            public void onSuccess(HomeCommonListVO result) {
                if (view == null) {
                    return;
                }
                page = wanted;
                // Page 0 starts the feed over; later pages extend it.
                if (wanted == 0) {
                    view.onGetFirstPageFeeds(result.list);
                } else {
                    view.onGetMoreFeeds(result.list);
                }
            }

            @Override
            public void onResponseError(HomeRecommendDTO data, String msg) {
                // A server error and an exception both end in onGetFeedsError, and page is left
                // unchanged.
                if (view != null) {
                    view.onGetFeedsError();
                }
            }

            @Override
            public void onException(Throwable e) {
                if (view != null) {
                    view.onGetFeedsError();
                }
            }
        });
    }
}
