package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * The answer to taking a building's activity: its message says why it was refused.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiveActivityModel extends BaseModel {

    public String getMessage() {
        return getMsg();
    }
}
