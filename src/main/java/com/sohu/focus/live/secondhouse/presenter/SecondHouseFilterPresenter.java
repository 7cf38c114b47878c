/*
 * Fetches the current city's rent filter options and stores the converted result, stamped with
 * that city, as the shared OnRentHouseFiltersVO. FilterHelper reads that cache when it is given
 * this presenter. A null conversion or a failed request leaves the previous cache in place.
 */
package com.sohu.focus.live.secondhouse.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.filter.model.OnRentHouseFiltersDTO;
import com.sohu.focus.live.secondhouse.filter.model.OnRentHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.request.HouseFiltersRequest;

/**
 * The rent house filters of the current city, kept in OnRentHouseFiltersVO.
 */
public class SecondHouseFilterPresenter implements FilterPresenter {

    private static final String TAG = "RentHouseFilters";

    @Override
    public void loadFilters() {
        final int cityId = FocusApplication.getInstance().getCurrentCityId();
        // Same request class as the second-hand filters, told apart by the Rent house type.
        HouseFiltersRequest request = new HouseFiltersRequest(OnRentHouseFiltersDTO.class, cityId, SecondHouseVO.Rent);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<OnRentHouseFiltersDTO>() {
            @Override
            public void onSuccess(OnRentHouseFiltersDTO data, String msg) {
                OnRentHouseFiltersVO filters = data.transform();
                if (filters != null) {
                    filters.cityId = cityId;
                    OnRentHouseFiltersVO.setInstance(filters);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Cancels only this presenter's tag, leaving a second-hand filter load running.
        RequestManager.getInstance().cancel(TAG);
    }
}
