/*
 * Wraps a response that holds a message and one activity entry, with a link, an H5 redirect, an
 * activity id and an estate id. Most string getters pass the stored value through
 * StringUtils.nullToEmpty before returning it, but getEstateId returns the raw value.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpponentActivityModel extends BaseModel{

    private String message;
    /**
     * Null when the response has no data key.
     */
    private ModelData data;

    public String getMessage() {
        return StringUtils.nullToEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ModelData getData() {
        return data;
    }

    public void setData(ModelData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ModelData implements Serializable{

        private String url;
        /**
         * Binds the capitalised H5Redirect key; without it, Jackson would derive h5Redirect from
         * the accessors and not match.
         */
        @JsonProperty("H5Redirect")
        private String h5Redirect;
        private String activityId;
        private String estateId;

        public String getUrl() {
            return StringUtils.nullToEmpty(url);
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getH5Redirect() {
            return StringUtils.nullToEmpty(h5Redirect);
        }

        public void setH5Redirect(String h5Redirect) {
            this.h5Redirect = h5Redirect;
        }

        public String getActivityId() {
            return StringUtils.nullToEmpty(activityId);
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        /**
         * Returned without nullToEmpty, so callers can get null here.
         */
        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }
    }
}
