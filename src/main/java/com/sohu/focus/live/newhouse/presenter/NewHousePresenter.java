/*
 * Sends page requests for the current city under one tag, with the filter selection turned into
 * parameters, and maps each answer onto a NewHouseView call. loadHouses cancels everything under
 * the tag before asking for page 1, so a reload drops pending next-page requests; loadMoreHouses
 * asks for page + 1 without cancelling. page only moves forward when a later page comes back with
 * houses.
 */
package com.sohu.focus.live.newhouse.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.newhouse.filter.FilterSelection;
import com.sohu.focus.live.newhouse.model.NewHousesDTO;
import com.sohu.focus.live.newhouse.model.NewHousesVO;
import com.sohu.focus.live.newhouse.request.NewHousesRequest;
import com.sohu.focus.live.newhouse.view.NewHouseView;

/**
 * Loads a new-house list page by page under the filters applied.
 */
public class NewHousePresenter {

    private static final String TAG = "NewHousePresenter";

    private NewHouseView view;
    private FilterSelection filter = new FilterSelection();
    /**
     * The last page shown; reset to 1 by each first-page answer.
     */
    private int page = 1;

    public NewHousePresenter(NewHouseView view) {
        this.view = view;
    }

    /**
     * Keeps the selection object itself, and send reads toParams at call time, so later changes to
     * the object reach the next request.
     */
    public void applyFilter(FilterSelection filter) {
        this.filter = filter;
    }

    /** The first page. */
    public void loadHouses() {
        RequestManager.getInstance().cancel(TAG);
        send(1);
    }

    /** The page after the last one loaded. */
    public void loadMoreHouses() {
        // After page 3 has been shown this asks for page 4. Two calls before the answer arrives
        // both ask for page 4.
        send(page + 1);
    }

    private void send(final int wanted) {
        NewHousesRequest request = new NewHousesRequest(FocusApplication.getInstance().getCurrentCityId(), wanted, filter.toParams());
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<NewHousesDTO>() {
            @Override
            public void onSuccess(NewHousesDTO data, String msg) {
                // After detachView the answer is dropped.
                if (view == null) {
                    return;
                }
                NewHousesVO houses = data.transform();
                // A first page is always shown, even an empty one. An empty later page leaves page
                // unchanged, so the next loadMoreHouses asks for the same page again.
                if (wanted == 1) {
                    page = 1;
                    view.onGetHouses(houses);
                } else if (StringUtils.isEmpty(houses.getHouses())) {
                    view.onNoMoreNewHouses();
                } else {
                    page = wanted;
                    view.onGetMoreHouses(houses);
                }
            }

            // A server error code maps to onError.
            @Override
            public void onFailure(NewHousesDTO data, String msg) {
                if (view != null) {
                    view.onError();
                }
            }

            // No or an unreadable answer maps to onFailed.
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onFailed();
                }
            }
        });
    }

    public void detachView() {
        RequestManager.getInstance().cancel(TAG);
        view = null;
    }
}
