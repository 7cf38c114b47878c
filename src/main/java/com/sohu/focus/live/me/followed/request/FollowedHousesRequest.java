package com.sohu.focus.live.me.followed.request;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of what the logged-in user follows of one kind (houseType 1 new houses, 2 second-hand
 * houses, 3 rent houses, 4 communities), or with recommend the ones recommended in the current city
 * when none is followed; the answer is read into the model the kind needs.
 */
public class FollowedHousesRequest extends ApiConfig {

    public FollowedHousesRequest(int houseType, int page, boolean recommend, Class<?> modelClass) {
        super(GET, "api/follow/houses", modelClass);
        putParam("houseType", houseType);
        putParam("page", page);
        putParam("recommend", recommend);
        putParam("cityId", FocusApplication.getInstance().getCurrentCityId());
    }
}
