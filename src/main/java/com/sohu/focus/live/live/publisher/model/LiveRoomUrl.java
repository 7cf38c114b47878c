/*
 * Response model carrying the stream addresses for a live room, pushUrl and accelerateUrl, inside
 * data. Unknown JSON fields are skipped on the inner class, and both getters pass their field
 * through nullToEmpty. getData returns null when the response had no data.
 */
package com.sohu.focus.live.live.publisher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

public class LiveRoomUrl extends BaseModel {

    private LiveRoomUrlData data;

    public LiveRoomUrlData getData() {
        return data;
    }

    public void setData(LiveRoomUrlData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveRoomUrlData implements Serializable{
        private String accelerateUrl;
        private String pushUrl;

        public String getAccelerateUrl() {
            return StringUtils.nullToEmpty(accelerateUrl);
        }

        public void setAccelerateUrl(String accelerateUrl) {
            this.accelerateUrl = accelerateUrl;
        }

        public String getPushUrl() {
            return StringUtils.nullToEmpty(pushUrl);
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }


    }
}
