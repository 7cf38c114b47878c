/*
 * Response model wrapping one BuildConcernData whose int status becomes a boolean through
 * isConcern.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildConcernModel extends BaseModel {

    private BuildConcernData data;

    public BuildConcernData getData() {
        return data;
    }

    public void setData(BuildConcernData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildConcernData implements Serializable {

        public static final int STATUS_IS_CONCERN = 1;
        public static final int STATUS_NOT_CONCERN = 0;

        private int status;

        public int getStatus() {
            return status;
        }

        /**
         * Only status 1 counts as concerned; 0, any other value and an omitted field, which
         * defaults to 0, all give false.
         */
        public boolean isConcern() {
            return getStatus() == STATUS_IS_CONCERN;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
