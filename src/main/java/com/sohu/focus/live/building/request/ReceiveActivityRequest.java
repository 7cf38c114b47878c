package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.ReceiveActivityModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The logged-in user takes a building's activity (an offer), on the mobile of the account.
 */
public class ReceiveActivityRequest extends ApiConfig {

    public ReceiveActivityRequest(String activityId) {
        super(POST, "api/building/activity/receive", ReceiveActivityModel.class);
        putParam("activityId", activityId);
    }
}
