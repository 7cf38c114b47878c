/*
 * Response model holding a message and a string data field; unknown JSON properties are ignored,
 * getters pass each field through StringUtils.nullToEmpty and setters store values unchanged.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityShareModel extends BaseModel {

    private String message;
    private String data;

    public String getMessage() {
        return StringUtils.nullToEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return StringUtils.nullToEmpty(data);
    }

    public void setData(String data) {
        this.data = data;
    }
}
