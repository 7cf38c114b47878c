/*
 * Loads pages of the current city's rent houses under the chosen filters and reports them to the
 * view. loadHouses cancels pending requests by TAG and asks for page 1. loadMoreHouses asks for
 * the page after the last one loaded. The page counter moves only when an answer arrives: back to
 * 1 for a fresh load, up by one for a non-empty extra page. destroy cancels pending requests and
 * drops the view, so later answers are ignored.
 */
package com.sohu.focus.live.renthouse.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.renthouse.RentHouseView;
import com.sohu.focus.live.renthouse.model.RentHouseResult;
import com.sohu.focus.live.renthouse.model.RentHousesDTO;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterBuilder;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.request.HousesRequest;

/**
 * Loads pages of the current city's rent houses under the chosen filters for a RentHouseView.
 */
public class RentHousePresenter {

    private static final String TAG = "RentHousePresenter";

    /**
     * Null after destroy; every callback checks it before reporting.
     */
    private RentHouseView view;
    private SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
    /**
     * The last page shown so far; it only changes inside the success callback.
     */
    private int page = 1;

    public void attachView(RentHouseView view) {
        this.view = view;
    }

    /**
     * The filter's params are read at each send, so new filters take effect on the next
     * loadHouses.
     */
    public void setFilterBuilder(SecondHouseFilterBuilder filter) {
        this.filter = filter;
    }

    public void loadHouses() {
        // Cancelling first keeps a pending load-more answer from appending to the list after it
        // has been reset.
        RequestManager.getInstance().cancel(TAG);
        send(1, false);
    }

    public void loadMoreHouses() {
        // For example, with page 3 this asks for page 4; page stays 3 until a non-empty answer
        // arrives.
        send(page + 1, true);
    }

    private void send(int page, final boolean more) {
        HousesRequest request = new HousesRequest(RentHousesDTO.class, FocusApplication.getInstance().getCurrentCityId(),
                SecondHouseVO.Rent, page, null, filter.getParams());
        // The tag lets loadHouses and destroy cancel this request.
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RentHousesDTO>() {
            @Override
            public void onSuccess(RentHousesDTO data, String msg) {
                // transform runs before the view check; a null result is reported as a failure.
                RentHouseResult result = data.transform();
                if (view == null) {
                    return;
                }
                if (result == null) {
                    view.onFailed();
                } else if (!more) {
                    // A fresh load resets the counter, so the next loadMoreHouses asks for page 2.
                    RentHousePresenter.this.page = 1;
                    view.onGetHouses(result);
                } else if (StringUtils.isEmpty(result.getHouses())) {
                    view.onNoMoreHouses();
                } else {
                    RentHousePresenter.this.page++;
                    view.onGetMoreHouses(result);
                }
            }

            @Override
            public void onFailure(RentHousesDTO data, String msg) {
                if (view != null) {
                    view.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onError();
                }
            }
        });
    }

    /**
     * Cancels pending requests before dropping the view.
     */
    public void destroy() {
        RequestManager.getInstance().cancel(TAG);
        view = null;
    }
}
