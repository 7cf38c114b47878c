/*
 * Response model wrapping one BuildConcernData that carries an id and an integer concern flag,
 * with isConcern turning the flag into a boolean.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildCollectModel extends BaseModel{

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

        private String id;
        /**
         * Defaults to 0, equal to STATUS_NOT_CONCERN, when the JSON omits it.
         */
        private int isConcern;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        /**
         * Only the value 1 counts as concerned; 0 and any other number give false.
         */
        public boolean isConcern(){
            return getIsConcern() == STATUS_IS_CONCERN;
        }
    }
}
