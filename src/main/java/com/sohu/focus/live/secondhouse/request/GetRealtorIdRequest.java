package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.GetRealtorIdModel;

/**
 * The realtor id (and profile page, when the server has one) of the user uid.
 */
public class GetRealtorIdRequest extends ApiConfig {

    public GetRealtorIdRequest(String uid) {
        super(GET, "api/esf/realtor/id", GetRealtorIdModel.class);
        putParam("uid", uid);
    }
}
