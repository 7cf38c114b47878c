/*
 * Response body for the request that returns a Zhima certification link. BaseModel supplies shared
 * fields such as getMsg, and data holds the nested object with certifyUrl; any extra keys are
 * ignored.
 */
package com.sohu.focus.live.payment.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * 芝麻信用授权认证链接，返回数据结构，数据实体
 */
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
    public static class ZhiMaUrlResultData implements Serializable {
        /**
         * Can be null after parsing when the key is missing; the getter returns an empty string in
         * that case.
         */
        private String certifyUrl;

        /**
         * The stored value goes through StringUtils.nullToEmpty. Callers still check isNotEmpty
         * before opening it.
         */
        public String getCertifyUrl() {
            return StringUtils.nullToEmpty(certifyUrl);
        }

        public void setCertifyUrl(String certifyUrl) {
            this.certifyUrl = certifyUrl;
        }
    }
}
