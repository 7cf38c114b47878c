/*
 * Reads the follow state of one user from JSON into data.status. A missing data block stays null,
 * and a missing status reads as 0.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * Whether the logged-in user follows a user: status 0 no, 1 yes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WatchStatusModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
