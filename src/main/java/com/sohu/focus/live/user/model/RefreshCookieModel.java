package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.util.Map;

/**
 * The fresh passport cookies of a cookie refresh, name to value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RefreshCookieModel extends BaseModel {

    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
