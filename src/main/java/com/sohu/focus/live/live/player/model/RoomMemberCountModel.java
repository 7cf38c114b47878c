/*
 * Wraps a room audience count response: the BaseModel fields plus a data object holding the total
 * count.
 */
package com.sohu.focus.live.live.player.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * 观众数
 *
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomMemberCountModel  extends BaseModel {

    private RoomMemberCountData data;

    public RoomMemberCountData getData() {
        return data;
    }

    public void setData(RoomMemberCountData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoomMemberCountData implements Serializable {

        /**
         * Kept as the String that arrives, so any numeric use has to parse it first.
         */
        private  String  totalAudienceCount;

        public String getTotalAudienceCount() {
            return totalAudienceCount;
        }

        public void setTotalAudienceCount(String totalAudienceCount) {
            this.totalAudienceCount = totalAudienceCount;
        }
    }
}
