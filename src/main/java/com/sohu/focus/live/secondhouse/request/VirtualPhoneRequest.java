package com.sohu.focus.live.secondhouse.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.secondhouse.model.VirtualPhoneModel;

/**
 * The number that reaches a realtor, given out in place of the realtor's own.
 */
public class VirtualPhoneRequest extends ApiConfig {

    public VirtualPhoneRequest(String realtorId) {
        super(GET, "api/esf/realtor/phone", VirtualPhoneModel.class);
        putParam("realtorId", realtorId);
    }
}
