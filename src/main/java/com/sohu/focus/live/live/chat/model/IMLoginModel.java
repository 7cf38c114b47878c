/*
 * Holds the response of the IM login request: a BaseModel whose data field carries an IMLoginUnit
 * with the account type, identifier, user signature, SDK app id, third-party account-system id and
 * guest flag. Jackson fills both classes and skips unknown JSON properties, and IMLoginUnit is
 * Serializable so it can be passed on as a single value.
 */
package com.sohu.focus.live.live.chat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * IM登录Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IMLoginModel extends BaseModel {

    private IMLoginUnit data;

    public IMLoginUnit getData() {
        return data;
    }

    public void setData(IMLoginUnit data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IMLoginUnit implements Serializable{
        //帐号类型
        private String accountType;
        //身份标识
        private String identifier;
        //用户签名
        private String userSig;
        //sdkAppId
        private String sdkAppId;
        //账号体系 id
        private long appidAt3rd;
        private boolean isGuest;

        /**
         * The account type, identifier and signature getters pass through StringUtils.nullToEmpty,
         * but getSdkAppId returns the raw field, which stays null when the response lacks it.
         */
        public String getAccountType() {
            return StringUtils.nullToEmpty(accountType);
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getIdentifier() {
            return StringUtils.nullToEmpty(identifier);
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public String getUserSig() {
            return StringUtils.nullToEmpty(userSig);
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public long getAppidAt3rd() {
            return appidAt3rd;
        }

        public void setAppidAt3rd(long appidAt3rd) {
            this.appidAt3rd = appidAt3rd;
        }

        public String getSdkAppId() {
            return sdkAppId;
        }

        public void setSdkAppId(String sdkAppId) {
            this.sdkAppId = sdkAppId;
        }

        /**
         * Under Jackson's bean naming, isIsGuest and setIsGuest both map to the JSON property
         * isGuest.
         */
        public boolean isIsGuest() {
            return isGuest;
        }

        public void setIsGuest(boolean isGuest) {
            this.isGuest = isGuest;
        }
    }
}
