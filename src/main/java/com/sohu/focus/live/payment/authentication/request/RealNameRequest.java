package com.sohu.focus.live.payment.authentication.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.payment.authentication.model.ZhiMaUrlResultModel;

/**
 * Starts the quick anchor certification with one's real name and ID number; the server answers
 * the Zhima certification page to open in Alipay (ZhiMaUrlResultModel).
 */
public class RealNameRequest extends ApiConfig {

    public RealNameRequest() {
        super(POST, "api/anchor/certify/realname", ZhiMaUrlResultModel.class);
    }

    public void setName(String name) {
        putParam("name", name);
    }

    public void setIdNumber(String idNumber) {
        putParam("idNumber", idNumber);
    }

    public void setCityId(String cityId) {
        putParam("cityId", cityId);
    }
}
