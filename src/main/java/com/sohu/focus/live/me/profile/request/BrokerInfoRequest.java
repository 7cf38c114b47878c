package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.BrokerInfoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A broker's card: scores and the count of evaluations (BrokerInfoModel).
 */
public class BrokerInfoRequest extends ApiConfig {

    public BrokerInfoRequest(String userId) {
        super(GET, "api/user/broker", BrokerInfoModel.class);
        putParam("userId", userId);
    }
}
