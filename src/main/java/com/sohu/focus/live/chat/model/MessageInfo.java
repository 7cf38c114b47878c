/*
 * Carries one chat message as parsed by Jackson: who sent it, when, what kind it is, its text, and
 * profile details of the sender. Most string getters turn null into an empty string. getNickName
 * instead falls back to a default nickname from the application's resources. getMsgTitle, getUrl
 * and getTitle return the stored value as is. toSimpleUserInfo copies the sender's profile into a
 * SimpleUserInfo through these getters, so the copy gets the same defaults, and transform returns
 * that copy.
 */
package com.sohu.focus.live.chat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInfo extends BaseModel {

    /**
     * These are the known values of userType. The field starts at -1, so a message whose JSON
     * lacks userType matches none of them.
     */
    public static final int USER_TYPE_ROBOT = 2;
    public static final int USER_TYPE_GUEST = 1;
    public static final int USER_TYPE_NORMAL = 0;

    private String msgTitle;
    private int type;
    private int userType = -1;
    private String userId;
    private String nickName;
    private String headPic;
    private long time;
    private int userAction;
    private String msgContent;
    private String cityStr;
    private String gender;
    private String job;
    private String url;
    private String title;
    private String platform;
    private String mobile;

    /**
     * Returns the toSimpleUserInfo result typed as Object.
     */
    public Object transform() {
        return toSimpleUserInfo();
    }


    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return StringUtils.nullToEmpty(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        // Reads the default from resources through the FocusApplication instance, so that instance
        // must exist. For example, a null or empty nickName yields the default_nick_name text.
        return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getResources().getString(R.string.default_nick_name));
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return StringUtils.nullToEmpty(headPic);
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUserAction() {
        return userAction;
    }

    public void setUserAction(int userAction) {
        this.userAction = userAction;
    }

    public String getMsgContent() {
        return StringUtils.nullToEmpty(msgContent);
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getCityStr() {
        return StringUtils.nullToEmpty(cityStr);
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getGender() {
        return StringUtils.nullToEmpty(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getJob() {
        return StringUtils.nullToEmpty(job);
    }

    public void setJob(String job) {
        this.job = job;
    }

    /**
     * Unlike most getters here, this returns null when unset, and toSimpleUserInfo passes that
     * null on.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlatform() {
        return StringUtils.nullToEmpty(platform);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMobile() {
        return StringUtils.nullToEmpty(mobile);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Copies only profile fields. Message fields such as type, url, msgTitle, time, userAction,
     * msgContent and platform are left out, and the copy's name and provinceStr keep their empty
     * defaults.
     */
    public SimpleUserInfo toSimpleUserInfo() {
        SimpleUserInfo userInfo = new SimpleUserInfo();
        userInfo.mobile = getMobile();
        userInfo.userType = getUserType();
        userInfo.id = getUserId();
        userInfo.avatar = getHeadPic();
        userInfo.cityStr = getCityStr();
        userInfo.gender = getGender();
        userInfo.job = getJob();
        userInfo.nickName = getNickName();
        userInfo.title = getTitle();
        return userInfo;
    }
}
