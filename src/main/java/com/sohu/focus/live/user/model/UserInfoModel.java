/*
 * Models a user profile response. UserInfoData holds profile, contact, host-application and
 * live-room fields. Most of its string getters turn null into an empty string, while the nickname
 * and job getters fall back to app string resources. toAccount, which transform also calls, copies
 * a subset of the getter values into a new RoomModel.Account and derives a user type from the
 * numeric id. HostApplication describes one application record that can be attached as either the
 * passed or the pending application. The constants give the string codes for user and application
 * status and the int codes for gender.
 */
package com.sohu.focus.live.user.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * model of user info
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoModel extends BaseModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserInfoData implements Serializable {
        /**
         * Stored as text; toAccount parses it as a long to derive the user type.
         */
        private String id;
        private String userName;
        private String realName;
        private String nickName;
        private String avatar;
        private String birthDay;
        private String title;
        private String job;
        /**
         * A primitive int, so it stays 0 when the JSON omits it.
         */
        private int gender;
        private String mobile;
        /**
         * These numeric fields default to 0 when absent; cityStr and provinceStr are separate
         * string fields that are not derived from them.
         */
        private int city;
        private int province;
        private int accreditStatus;
        private String cityStr;
        private String name;
        private String provinceStr;
        private String agentLevelStr;
        private String accreditInfo;
        private int relateBuildingCount;
        private int status;
        private int changeStatus;

        /**
         * Passed to the Account by toAccount without a null check, so it may arrive there as null.
         */
        private ArrayList<String> accreditRoleTypeList;

        /**
         * The accessors are named isHost and setIsHost rather than after the field, and Jackson
         * binds JSON through the setIsHost setter.
         */
        private boolean isIsHost;
        private String contactMobile;
        private String contactWechat;
        private int showContactMobile; //(1：显示，0：隐藏)
        private int showContactWechat; //(1：显示，0：隐藏)
        private String passedHostApplicationId;
        private String applicationUpdateTime;
        private String pendingHostApplicationId;
        /**
         * Both application objects are null when the response does not include them; their getters
         * return them as stored.
         */
        private HostApplication passedHostApplication;
        private HostApplication pendingHostApplication;

        private boolean followed; // 是否关注此用户
        /**
         * Null when the response carries no current room.
         */
        private RoomModel.RoomData currentLiveroom;//当前livevo
        private int liveCount;//直播场次

        /**
         * Returns an Object but always delegates to toAccount, so each call builds a new Account.
         */
        public Object transform() {
            return toAccount();
        }

        /**
         * Returns the raw field, so the value can be null, unlike the normalized getters below.
         */
        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }


        /**
         * Also raw and possibly null.
         */
        public String getAgentLevelStr() {
            return agentLevelStr;
        }

        public void setAgentLevelStr(String agentLevelStr) {
            this.agentLevelStr = agentLevelStr;
        }

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return StringUtils.nullToEmpty(userName);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            // Never returns an empty nickname: it substitutes the default_nick_name resource and
            // reads it through FocusApplication.getInstance(), so the application instance must
            // exist when this is called.
            return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getString(R.string.default_nick_name));
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthDay() {
            return StringUtils.nullToEmpty(birthDay);
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        //1：男，2：女
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return StringUtils.nullToEmpty(mobile);
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getAccreditStatus() {
            return accreditStatus;
        }

        public void setAccreditStatus(int accreditStatus) {
            this.accreditStatus = accreditStatus;
        }

        public String getCityStr() {
            return StringUtils.nullToEmpty(cityStr);
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getProvinceStr() {
            return StringUtils.nullToEmpty(provinceStr);
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            // Like getNickName, this falls back to a string resource (R.string.secret) when the
            // job is empty and depends on the application instance.
            return StringUtils.defaultIfEmpty(job, FocusApplication.getInstance().getString(R.string.secret));
        }

        public void setJob(String job) {
            this.job = job;
        }

        /**
         * False when the key is absent.
         */
        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public RoomModel.RoomData getCurrentLiveroom() {
            return currentLiveroom;
        }

        public void setCurrentLiveroom(RoomModel.RoomData currentLiveroom) {
            this.currentLiveroom = currentLiveroom;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public String getAccreditInfo() {
            return StringUtils.nullToEmpty(accreditInfo);
        }

        public void setAccreditInfo(String accreditInfo) {
            this.accreditInfo = accreditInfo;
        }

        /**
         * Returns the list as stored, including null.
         */
        public ArrayList<String> getAccreditRoleTypeList() {
            return accreditRoleTypeList;
        }

        public void setAccreditRoleTypeList(ArrayList<String> accreditRoleTypeList) {
            this.accreditRoleTypeList = accreditRoleTypeList;
        }

        /**
         * Reports the isIsHost field; defaults to false when the response omits it.
         */
        public boolean isHost() {
            return isIsHost;
        }

        public void setIsHost(boolean isIsHost) {
            this.isIsHost = isIsHost;
        }

        public String getContactMobile() {
            return StringUtils.nullToEmpty(contactMobile);
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactWechat() {
            return StringUtils.nullToEmpty(contactWechat);
        }

        public void setContactWechat(String contactWechat) {
            this.contactWechat = contactWechat;
        }

        public int getShowContactMobile() {
            return showContactMobile;
        }

        public void setShowContactMobile(int showContactMobile) {
            this.showContactMobile = showContactMobile;
        }

        public int getShowContactWechat() {
            return showContactWechat;
        }

        public void setShowContactWechat(int showContactWechat) {
            this.showContactWechat = showContactWechat;
        }

        public String getPassedHostApplicationId() {
            return StringUtils.nullToEmpty(passedHostApplicationId);
        }

        public void setPassedHostApplicationId(String passedHostApplicationId) {
            this.passedHostApplicationId = passedHostApplicationId;
        }

        public String getApplicationUpdateTime() {
            return StringUtils.nullToEmpty(applicationUpdateTime);
        }

        public void setApplicationUpdateTime(String applicationUpdateTime) {
            this.applicationUpdateTime = applicationUpdateTime;
        }

        public String getPendingHostApplicationId() {
            return StringUtils.nullToEmpty(pendingHostApplicationId);
        }

        public void setPendingHostApplicationId(String pendingHostApplicationId) {
            this.pendingHostApplicationId = pendingHostApplicationId;
        }

        public HostApplication getPassedHostApplication() {
            return passedHostApplication;
        }

        public void setPassedHostApplication(HostApplication passedHostApplication) {
            this.passedHostApplication = passedHostApplication;
        }

        public HostApplication getPendingHostApplication() {
            return pendingHostApplication;
        }

        public void setPendingHostApplication(HostApplication pendingHostApplication) {
            this.pendingHostApplication = pendingHostApplication;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        public int getRelateBuildingCount() {
            return relateBuildingCount;
        }

        public void setRelateBuildingCount(int relateBuildingCount) {
            this.relateBuildingCount = relateBuildingCount;
        }

        /**
         * Reads every value through the getters, so the Account receives the normalized forms,
         * such as empty strings and the resource fallbacks for nickname and job, rather than raw
         * nulls. Mobile, contact, host-application and live-room fields are not copied.
         */
        public RoomModel.Account toAccount() {
            RoomModel.Account account = new RoomModel.Account();
            account.setId(getId());
            account.setTitle(getTitle());
            account.setNickName(getNickName());
            account.setGender(getGender());
            account.setAvatar(getAvatar());
            account.setBirthDay(getBirthDay());
            account.setCityStr(getCityStr());
            account.setProvinceStr(getProvinceStr());
            account.setJob(getJob());
            account.setAccreditRoleTypeList(getAccreditRoleTypeList());
            // ids above 10^15 mark a different user type
            account.setUserType(NumberUtils.parseLong(getId(), 0L) > 1000000000000000L ? 1 : 0);
            return account;
        }
    }

    /**
     * All string getters here return empty strings for missing values. The two photo URL lists are
     * returned raw and can be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HostApplication implements Serializable {
        private String id;
        private String userId;
        private String name;
        private String mobile;
        private String idCardNumber;
        private String title;
        private String createTime;
        /**
         * The status is held as a string, not an int, so comparing it against string codes needs
         * equals rather than ==.
         */
        private String status;
        private String reviewTime;
        private String reviewerName;
        private String denyReason;
        private String type;
        /**
         * These lists may be null or empty; callers iterate them only after checking.
         */
        private List<String> idCardPhotoUrls;
        private List<String> qualificationPhotoUrls;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return StringUtils.nullToEmpty(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return StringUtils.nullToEmpty(mobile);
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getIdCardNumber() {
            return StringUtils.nullToEmpty(idCardNumber);
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReviewTime() {
            return StringUtils.nullToEmpty(reviewTime);
        }

        public void setReviewTime(String reviewTime) {
            this.reviewTime = reviewTime;
        }

        public String getReviewerName() {
            return StringUtils.nullToEmpty(reviewerName);
        }

        public void setReviewerName(String reviewerName) {
            this.reviewerName = reviewerName;
        }

        public String getDenyReason() {
            return StringUtils.nullToEmpty(denyReason);
        }

        public void setDenyReason(String denyReason) {
            this.denyReason = denyReason;
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getIdCardPhotoUrls() {
            return idCardPhotoUrls;
        }

        public void setIdCardPhotoUrls(List<String> idCardPhotoUrls) {
            this.idCardPhotoUrls = idCardPhotoUrls;
        }

        public List<String> getQualificationPhotoUrls() {
            return qualificationPhotoUrls;
        }

        public void setQualificationPhotoUrls(List<String> qualificationPhotoUrls) {
            this.qualificationPhotoUrls = qualificationPhotoUrls;
        }
    }

    /**
     * These user status codes are strings, so they must be compared with equals.
     */
    public static final String USER_STATUS_PENDING = "1";
    public static final String USER_STATUS_ANCHOR = "2";
    public static final String USER_STATUS_REJECT = "3";
    public static final String USER_STATUS_FREEZE = "4";
    public static final String USER_STATUS_NORMAL = "5";
    public static final String USER_STATUS_RENZHENG = "6";

    /**
     * The application status codes are also strings and share the values 1 to 3 with the first
     * user status codes, so a comparison must use the matching set.
     */
    public static final String PENDING_STATUS_PENDING = "1";
    public static final String PENDING_STATUS_ACCESS = "2";
    public static final String PENDING_STATUS_REJECT = "3";

    /**
     * These match the int gender field; 0, the default when gender is absent, matches neither.
     */
    public static final int MALE = 1;
    public static final int FEMALE = 2;


    /**
     * Null when the response has no data object.
     */
    private UserInfoData data;

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

}
