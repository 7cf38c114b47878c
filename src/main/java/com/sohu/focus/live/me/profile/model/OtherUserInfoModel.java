/*
 * Carries one user's profile as read from JSON: identity, counts of fans, follows, lives, related
 * buildings and evaluations, contact details with their show flags, and a login status. Unknown
 * fields are ignored, and only getters are exposed.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's profile as another user (or the user himself) sees it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtherUserInfoModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * A String id, the same type the profile requests take as userId.
         */
        private String id;
        private String name;
        private String nickName;
        private String avatar;
        /**
         * The gender code as the server sends it; this class does no mapping.
         */
        private int gender;
        private String cityStr;
        private long birthDay;
        private String title;
        private boolean isHost;
        /**
         * Role type strings, null when the field is absent from the answer.
         */
        private ArrayList<String> accreditRoleTypeList;
        private String profileUrl;
        /**
         * These counts are ints, so each one reads as 0 when its field is missing from the JSON.
         */
        private int fansCount;
        private int followCount;
        private int liveCount;
        private int relateBuildingCount;
        private int brokerEvaluateNum;
        /**
         * Two separate phone fields; this class does not relate them to each other.
         */
        private String mobile;
        private String contactMobile;
        private String contactWechat;
        /**
         * Int flags, not booleans, for showing the contact mobile and WeChat; this class gives
         * their values no meaning.
         */
        private int showContactMobile;
        private int showContactWechat;
        /**
         * Login status as an int code from the server.
         */
        private int loginStatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getCityStr() {
            return cityStr;
        }

        public long getBirthDay() {
            return birthDay;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIsHost() {
            return isHost;
        }

        public ArrayList<String> getAccreditRoleTypeList() {
            return accreditRoleTypeList;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public int getRelateBuildingCount() {
            return relateBuildingCount;
        }

        public int getBrokerEvaluateNum() {
            return brokerEvaluateNum;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactWechat() {
            return contactWechat;
        }

        public int getShowContactMobile() {
            return showContactMobile;
        }

        public int getShowContactWechat() {
            return showContactWechat;
        }

        public int getLoginStatus() {
            return loginStatus;
        }
    }
}
