/*
 * Fetches the current city's second-hand filter options and stores the converted result, stamped
 * with that city, as the shared SecondHouseFiltersVO that FilterHelper reads. Only onSuccess
 * writes the cache, so a failed load leaves its previous value in place.
 */
package com.sohu.focus.live.secondhouse.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersDTO;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.request.HouseFiltersRequest;

/**
 * The second-hand house filters of the current city, kept in SecondHouseFiltersVO.
 */
public class FilterPresenterImpl implements FilterPresenter {

    private static final String TAG = "SecondHouseFilters";

    @Override
    public void loadFilters() {
        // Read once and captured, so the stored filters carry the city this request asked for even
        // if the current city changes before the reply.
        final int cityId = FocusApplication.getInstance().getCurrentCityId();
        HouseFiltersRequest request = new HouseFiltersRequest(SecondHouseFiltersDTO.class, cityId, SecondHouseVO.SECOND);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<SecondHouseFiltersDTO>() {
            @Override
            public void onSuccess(SecondHouseFiltersDTO data, String msg) {
                SecondHouseFiltersVO filters = data.transform();
                filters.setCityId(cityId);
                SecondHouseFiltersVO.setInstance(filters);
            }
        });
    }

    @Override
    public void destroy() {
        // Cancels only requests tagged with TAG, stopping an in-flight filter load without
        // touching other requests.
        RequestManager.getInstance().cancel(TAG);
    }
}
