/*
 * Response model for the request that asks the server for a certification link; the link sits in
 * data.certifyUrl, and unknown JSON keys are ignored at both levels.
 */
package com.sohu.focus.live.payment.authentication.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZhiMaUrlResultModel extends BaseModel {
    private ZhiMaUrlResultData data;

    public ZhiMaUrlResultData getData() {
        return data;
    }

    public void setData(ZhiMaUrlResultData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ZhiMaUrlResultData implements Serializable{
        /*
        支付宝authentication认证链接
         */
        private String certifyUrl;

        /**
         * Maps a null link to an empty string through nullToEmpty, so callers can test it with one
         * emptiness check.
         */
        public String getCertifyUrl() {
            return StringUtils.nullToEmpty(certifyUrl);
        }

        public void setCertifyUrl(String certifyUrl) {
            this.certifyUrl = certifyUrl;
        }
    }
}
