/*
 * Builds house-list requests from the current city, an optional community id and the filter's
 * parameters, and routes replies to one attached view. A RentHousesView is served first, then a
 * HouseListView, then the SecondHouseView given at construction. Only the SecondHouseView path
 * pages, tracking the last loaded page in page. Every request shares one tag, so loadHouses and
 * destroy cancel them all, and destroy also nulls the views so late replies are dropped.
 */
package com.sohu.focus.live.secondhouse.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterBuilder;
import com.sohu.focus.live.secondhouse.model.OnRentHousesDTO;
import com.sohu.focus.live.secondhouse.model.OnSaleHousesDTO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.model.SecondHousesDTO;
import com.sohu.focus.live.secondhouse.model.SecondHousesVO;
import com.sohu.focus.live.secondhouse.request.HousesRequest;
import com.sohu.focus.live.secondhouse.view.HouseListView;
import com.sohu.focus.live.secondhouse.view.RentHousesView;
import com.sohu.focus.live.secondhouse.view.SecondHouseView;

/**
 * Loads house pages under the chosen filters: the city's second-hand houses for a SecondHouseView
 * (paged), or one community's houses on sale for a HouseListView or for rent for a RentHousesView.
 */
public class HousePresenter {

    private static final String TAG = "HousePresenter";

    private SecondHouseView view;
    private HouseListView listView;
    private RentHousesView rentView;
    /**
     * FilterHelper replaces this with its own builder; it is read fresh on every send, so choices
     * made since the last load apply.
     */
    private SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
    /**
     * Empty means no community, and HousesRequest then leaves out the parkId parameter.
     */
    private String parkId = "";
    /**
     * Number of the last page shown; only PageCallback changes it.
     */
    private int page = 1;

    public HousePresenter() {
    }

    public HousePresenter(SecondHouseView view) {
        this.view = view;
    }

    public void attachView(HouseListView listView) {
        this.listView = listView;
    }

    public void attachView(RentHousesView rentView) {
        this.rentView = rentView;
    }

    public void setFilter(SecondHouseFilterBuilder filter) {
        this.filter = filter;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void loadByParkId(String parkId) {
        setParkId(parkId);
        loadHouses();
    }

    /** The first page. */
    public void loadHouses() {
        // Cancels every pending request first, including a load-more, so an older reply cannot
        // land after the new first page is asked for.
        RequestManager.getInstance().cancel(TAG);
        // Views are checked in this order, so with both a rent and a sale view attached only the
        // rent list loads.
        if (rentView != null) {
            send(OnRentHousesDTO.class, SecondHouseVO.Rent, 1, new HttpCallback<OnRentHousesDTO>() {
                @Override
                public void onSuccess(OnRentHousesDTO data, String msg) {
                    // Checked again inside the callback because destroy may have cleared the view
                    // while the request was in flight.
                    if (rentView != null) {
                        rentView.onGetHouses(data.transform());
                    }
                }
            });
        } else if (listView != null) {
            send(OnSaleHousesDTO.class, SecondHouseVO.SECOND, 1, new HttpCallback<OnSaleHousesDTO>() {
                @Override
                public void onSuccess(OnSaleHousesDTO data, String msg) {
                    if (listView != null) {
                        listView.onGetHouses(data.transform());
                    }
                }
            });
        } else {
            send(SecondHousesDTO.class, SecondHouseVO.SECOND, 1, new PageCallback(false));
        }
    }

    /** The page after the last one loaded, for a SecondHouseView. */
    public void loadMoreHouses() {
        // page advances only when a reply brings houses, so calls made before that reply ask for
        // the same page.
        send(SecondHousesDTO.class, SecondHouseVO.SECOND, page + 1, new PageCallback(true));
    }

    private <T> void send(Class<T> model, int houseType, int page, HttpCallback<T> callback) {
        HousesRequest request = new HousesRequest(model, FocusApplication.getInstance().getCurrentCityId(),
                houseType, page, parkId, filter.getParams());
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, callback);
    }

    public void destroy() {
        RequestManager.getInstance().cancel(TAG);
        view = null;
        listView = null;
        rentView = null;
    }

    private class PageCallback implements HttpCallback<SecondHousesDTO> {

        private final boolean more;

        PageCallback(boolean more) {
            this.more = more;
        }

        @Override
        public void onSuccess(SecondHousesDTO data, String msg) {
            if (view == null) {
                return;
            }
            SecondHousesVO houses = data.transform();
            if (!more) {
                // A first page resets the count, and isOpened on the reply decides between showing
                // houses and the empty state.
                page = 1;
                if (houses.isOpened()) {
                    view.onGetHouses(houses);
                } else {
                    view.onEmpty();
                }
            } else if (StringUtils.isEmpty(houses.getHouses())) {
                view.onNoMoreSecondHouses();
            } else {
                // Advanced only here, for example from 1 to 2 once the second page has arrived
                // with houses.
                page++;
                view.onGetMoreHouses(houses);
            }
        }

        @Override
        public void onFailure(SecondHousesDTO data, String msg) {
            if (view != null) {
                view.onFailed();
            }
        }

        /**
         * Both failure paths are dropped once destroy has cleared the view.
         */
        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.onError();
            }
        }
    }
}
