/*
 * Holds the server reply to the IM login request, deserialized by Jackson, with the login details
 * nested in an IMLoginUnit under "data". Both classes ignore unknown JSON properties, so extra
 * fields in the reply do not make parsing fail.
 */
package com.sohu.focus.live.chat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IMLoginModel extends BaseModel {

    /**
     * Stays null when the reply has no "data" object.
     */
    private IMLoginUnit data;

    public IMLoginUnit getData() {
        return this.data;
    }

    public void setData(IMLoginUnit data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IMLoginUnit implements Serializable {

        private String identifier;
        private String accountType;
        private String sdkAppId;
        private String userSig;
        private long appidAt3rd;
        private boolean isGuest;


        /**
         * The identifier, account type and user signature read as an empty string when missing.
         * sdkAppId is returned as stored and may be null.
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
         * Jackson strips the "is" prefix from this boolean getter and from its setter, so the JSON
         * key it maps is "isGuest".
         */
        public boolean isIsGuest() {
            return isGuest;
        }

        public void setIsGuest(boolean isGuest) {
            this.isGuest = isGuest;
        }
    }

}
