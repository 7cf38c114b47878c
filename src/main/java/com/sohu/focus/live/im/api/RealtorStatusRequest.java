package com.sohu.focus.live.im.api;

import com.sohu.focus.live.im.model.FocusRealtorStatusModel;
import com.sohu.focus.live.net.ApiConfig;

/** The logged-in realtor's state, and why it is restricted. */
public class RealtorStatusRequest extends ApiConfig {

    public RealtorStatusRequest() {
        super(GET, "api/im/realtor/status", FocusRealtorStatusModel.class);
    }
}
