/*
 * Maps a response whose "data" object carries a phone number under its own "data" key, along with
 * a message. The DataUnit getters pass both values through StringUtils.nullToEmpty before
 * returning them.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VirtualPhoneModel extends BaseModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataUnit implements Serializable {
        /**
         * The inner JSON key is also "data"; this annotation maps it to tel.
         */
        @JsonProperty("data")
        public String tel;
        public String message;

        public String getTel() {
            return StringUtils.nullToEmpty(tel);
        }
        public String getMessage() {
            return StringUtils.nullToEmpty(message);
        }
    }

    public DataUnit data;
}
