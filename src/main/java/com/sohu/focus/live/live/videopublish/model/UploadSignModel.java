/*
 * Wraps the data field of a response that carries an upload signature string, and ignores unknown
 * fields of the outer object. getSign passes the stored value through StringUtils.nullToEmpty.
 */
package com.sohu.focus.live.live.videopublish.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadSignModel extends BaseModel {

    private UploadSign data;

    public static class UploadSign implements Serializable {
        private String sign;

        public String getSign() {
            return StringUtils.nullToEmpty(sign);
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public UploadSign getData() {
        return data;
    }

    public void setData(UploadSign data) {
        this.data = data;
    }
}
