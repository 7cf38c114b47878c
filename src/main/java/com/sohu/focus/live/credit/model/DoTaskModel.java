/*
 * A response model for a completed credit task. Its data holds the credits awarded and a title,
 * both kept as strings, not numbers. Each getter passes its field through StringUtils.nullToEmpty,
 * so callers get an empty string when the server leaves a field out.
 */
package com.sohu.focus.live.credit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DoTaskModel extends BaseModel {
    private DoTaskData data;

    public DoTaskData getData() {
        return data;
    }

    public void setData(DoTaskData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DoTaskData implements Serializable {
        /**
         * The credits stay a string, so callers that need a number must parse it themselves.
         */
        private String credits;
        private String title;

        public String getCredits() {
            return StringUtils.nullToEmpty(credits);
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
