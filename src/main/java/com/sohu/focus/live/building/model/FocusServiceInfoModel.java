/*
 * Jackson-bound response model for one user profile. The outer class extends BaseModel and holds a
 * single FocusServiceInfoData, which Jackson fills through its setters while ignoring unknown JSON
 * keys. Every string getter except getNickName passes its field through StringUtils.nullToEmpty.
 * getNickName instead substitutes the fixed text 示例客服 through StringUtils.defaultIfEmpty. Int and
 * boolean fields read 0 or false when their keys are absent.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusServiceInfoModel extends BaseModel {
    /**
     * Sole payload; null when the response carries no data key, so callers must check it before
     * reading profile fields.
     */
    private FocusServiceInfoData data;

    public FocusServiceInfoData getData() {
        return data;
    }

    public void setData(FocusServiceInfoData data) {
        this.data = data;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FocusServiceInfoData implements Serializable{
        private String uid;
        private String userName;
        private String realNickName;
        private int type;
        private int status;
        /**
         * Read from the JSON key provice exactly as spelled, since Jackson derives the key from
         * the accessor names; it is 0 when absent.
         */
        private int provice;
        private int city;
        private String nickName;
        private String mobile;
        private int gender;
        /**
         * These flags are stored and returned only; getNickName does not consult defaultNick, and
         * both read false when missing.
         */
        private boolean defaultNick;
        private boolean defaultAvatar;
        /**绑定的邮箱地址*/
        private String bindEmail;
        private String avatar;

        public String getUid() {
            return StringUtils.nullToEmpty(uid);
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return StringUtils.nullToEmpty(userName);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealNickName() {
            return StringUtils.nullToEmpty(realNickName);
        }

        public void setRealNickName(String realNickName) {
            this.realNickName = realNickName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getProvice() {
            return provice;
        }

        public void setProvice(int provice) {
            this.provice = provice;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        /**
         * Returns nickName unless StringUtils.defaultIfEmpty treats it as empty, in which case the
         * fixed placeholder text is returned; realNickName is kept apart and is not used as a
         * fallback.
         */
        public String getNickName() {
            return StringUtils.defaultIfEmpty(nickName, "示例客服");
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return StringUtils.nullToEmpty(mobile);
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public boolean isDefaultNick() {
            return defaultNick;
        }

        public void setDefaultNick(boolean defaultNick) {
            this.defaultNick = defaultNick;
        }

        public boolean isDefaultAvatar() {
            return defaultAvatar;
        }

        public void setDefaultAvatar(boolean defaultAvatar) {
            this.defaultAvatar = defaultAvatar;
        }

        public String getBindEmail() {
            return StringUtils.nullToEmpty(bindEmail);
        }

        public void setBindEmail(String bindEmail) {
            this.bindEmail = bindEmail;
        }

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
