package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.FocusServiceInfoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The app's customer-service account, whom a user chats with about a building that has no broker.
 */
public class FocusServiceInfoRequest extends ApiConfig {

    public FocusServiceInfoRequest() {
        super(GET, "api/user/service/account", FocusServiceInfoModel.class);
    }
}
