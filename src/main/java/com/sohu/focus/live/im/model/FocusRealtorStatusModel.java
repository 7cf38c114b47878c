/*
 * Response wrapper for a realtor's account state. Jackson fills the nested DataModel and skips
 * unknown fields, and callers read the realtor id, status code, ban reason and restriction type.
 */
package com.sohu.focus.live.im.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusRealtorStatusModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Status and type codes are kept exactly as received; nothing here maps them to meanings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataModel implements Serializable {
        private String realtorId;
        private int realtorStatus; // 用户状态
        /**
         * A missing key leaves realtorStatus or type at 0 and forbidReason at null, because the
         * getters substitute no defaults.
         */
        private String forbidReason; // 封禁原因
        private int type; // 限制类型

        public String getRealtorId() {
            return realtorId;
        }

        public void setRealtorId(String realtorId) {
            this.realtorId = realtorId;
        }

        public int getRealtorStatus() {
            return realtorStatus;
        }

        public void setRealtorStatus(int realtorStatus) {
            this.realtorStatus = realtorStatus;
        }

        public String getForbidReason() {
            return forbidReason;
        }

        public void setForbidReason(String forbidReason) {
            this.forbidReason = forbidReason;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
