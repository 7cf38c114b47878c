/*
 * Carries one chat message as deserialized by Jackson: the text, the sender's profile (id,
 * nickname, avatar, city, gender, job, title, mobile), user type, time, platform, message type,
 * title, URL, user action and session id. Most string getters pass through StringUtils. The
 * nickname getter reads an app string resource, so it needs the FocusApplication instance.
 * toSimpleUserInfo, which transform returns as Object, copies only the sender's profile into a
 * SimpleUserInfo. Message-only fields such as content, time, type, url, platform, userAction and
 * sessionId are not carried over.
 */
package com.sohu.focus.live.live.chat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

/**
 * 消息体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInfo extends BaseModel {

    /**
     * Known sender kinds for userType. The field starts at -1, which matches none of them, so a
     * message whose JSON omits userType keeps -1 and hands it on to SimpleUserInfo.
     */
    public static final int USER_TYPE_GUEST = 1;
    public static final int USER_TYPE_NORMAL = 0;
    public static final int USER_TYPE_ROBOT = 2;

    private String msgContent;
    private String userId;
    private String url;
    private String nickName;
    private String headPic;
    private int userType = -1;
    private long time;
    private String cityStr;
    private String gender;
    private String job;
    private String title;
    private String platform;
    private int type;
    private String msgTitle;
    private String mobile;
    private int userAction;
    private String sessionId;

    public Object transform() {
        return toSimpleUserInfo();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

    /**
     * The default_nick_name resource string is the fallback passed to StringUtils.defaultIfEmpty,
     * and Java evaluates it first, so the resource lookup runs on every call even when a nickname
     * is set.
     */
    public String getNickName() {
        return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getResources().
                getString(R.string.default_nick_name));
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
     * Unlike most getters here, the title, URL, message title and session id getters return the
     * raw field, which is null when the JSON omits it.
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
     * Each value is read through this class's getters, so the copy gets the StringUtils-processed
     * strings and the resolved default nickname rather than the raw fields. The title is copied
     * raw and may be null.
     */
    public SimpleUserInfo toSimpleUserInfo() {
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();

        simpleUserInfo.setMobile(this.getMobile());
        simpleUserInfo.setUserType(this.getUserType());
        simpleUserInfo.setId(this.getUserId());
        simpleUserInfo.setAvatar(this.getHeadPic());
        simpleUserInfo.setCityStr(this.getCityStr());
        simpleUserInfo.setGender(this.getGender());
        simpleUserInfo.setJob(this.getJob());
        simpleUserInfo.setNickName(this.getNickName());
        simpleUserInfo.setTitle(this.getTitle());

        return simpleUserInfo;
    }
}
