package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

/**
 * Where the user stands with another on the blacklist: 0 neither, 1 the user blocked the other, 2 the other blocked
 * the user, 3 both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlackDetailModel extends BaseModel {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}


 * The blacklist status between the logged-in user and another: 0 none, 1 the user blocks the other,
 * 2 the other blocks the user, 3 both.


