/*
 * Builds a POST that switches the follow of one house, answered as a plain BaseModel. The id, the
 * kind and the action are each set through a setter before the request is sent.
 */
package com.sohu.focus.live.me.followed.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Follows (action 1) or unfollows (action 0) a house for the logged-in user.
 */
public class ConcernToggleRequest extends ApiConfig {

    public ConcernToggleRequest() {
        super(POST, "api/esf/concern/toggle", BaseModel.class);
    }

    public void setHouseId(String houseId) {
        putParam("houseId", houseId);
    }

    public void setHouseType(int houseType) {
        putParam("houseType", houseType);
    }

    public void setAction(int action) {
        putParam("action", action);
    }
}
