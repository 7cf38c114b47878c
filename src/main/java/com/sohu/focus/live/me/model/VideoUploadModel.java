package com.sohu.focus.live.me.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's uploaded videos. Each video is a room of the video kind, so its row carries
 * the same fields as one of the user's live rooms, plus the reason a refused video was refused.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoUploadModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private int totalCount;
        private List<LiveroomsBean> liverooms;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<LiveroomsBean> getLiverooms() {
            return liverooms;
        }

        public void setLiverooms(List<LiveroomsBean> liverooms) {
            this.liverooms = liverooms;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LiveroomsBean extends MyLiveModel.MyLiveData {
            private String denyReason;

            public String getDenyReason() {
                return denyReason;
            }

            public void setDenyReason(String denyReason) {
                this.denyReason = denyReason;
            }
        }
    }
}
