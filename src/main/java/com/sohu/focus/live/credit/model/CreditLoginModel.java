/*
 * A response model whose data carries a login URL. The nested data getter passes the field through
 * StringUtils.nullToEmpty, so a missing URL comes back as an empty string rather than null.
 */
package com.sohu.focus.live.credit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreditLoginModel extends BaseModel {
    private CreditLoginData data;

    public CreditLoginData getData() {
        return data;
    }

    public void setData(CreditLoginData data) {
        this.data = data;
    }

    /**
     * Nested so that Jackson maps the response's "data" object here. Unknown keys are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CreditLoginData implements Serializable {
        private String loginUrl;

        public String getLoginUrl() {
            return StringUtils.nullToEmpty(loginUrl);
        }

        public void setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
        }
    }
}
