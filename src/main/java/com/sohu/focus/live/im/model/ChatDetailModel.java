/*
 * Response wrapper for a chat-detail request whose payload is a nested DataModel. Jackson fills
 * both through setters and skips unknown JSON fields, and callers read the peer's ids, role,
 * status and contact flags through getters.
 */
package com.sohu.focus.live.im.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatDetailModel extends BaseModel {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    /**
     * Unknown keys are skipped here too, so extra server fields do not break parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataModel implements Serializable {
        private String realtorId;
        private int role;
        private int status;// 用户状态
        private long uid;
        private String wxAccount;
        /**
         * Without this, Jackson would derive the property name "like" from isLike()/setLike, and
         * the JSON key isLike would not reach this field.
         */
        @JsonProperty("isLike")
        private boolean isLike;
        private boolean mobile;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getWxAccount() {
            return wxAccount;
        }

        public void setWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public boolean isMobile() {
            return mobile;
        }

        public void setMobile(boolean mobile) {
            this.mobile = mobile;
        }

        public String getRealtorId() {
            return realtorId;
        }

        public void setRealtorId(String realtorId) {
            this.realtorId = realtorId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
