/*
 * Represents a user profile that travels as JSON and as a Serializable value. It is built from
 * chat messages by MessageInfo.toSimpleUserInfo and turned into a RoomModel.Account by toAccount,
 * which transform returns as Object. String fields start as empty strings. Their getters still
 * pass through StringUtils, so a null stored by a setter or by Jackson is handled on read. The
 * nickname getter falls back to the default_nick_name resource and so needs the FocusApplication
 * instance.
 */
package com.sohu.focus.live.live.chat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimpleUserInfo implements Serializable {

    public String avatar = "";
    public String cityStr = "";
    public String id = "";
    public String job = "";
    public String mobile = "";
    public String provinceStr = "";
    public String gender = "";
    public String name = "";
    public String nickName = "";
    public String title = "";

    /**
     * accreditStatus starts at 0 and userType at -1, which lies outside MessageInfo's user type
     * constants 0, 1 and 2. isHost has no accessor, so toAccount reads the field directly.
     */
    public int accreditStatus = 0;
    private String msgTitle;
    public ArrayList<String> accreditRoleTypeList;
    private int type;
    private String url;
    public int userType = -1;
    public boolean isHost;

    public Object transform() {
        return toAccount();
    }

    public String getAvatar() {
        return StringUtils.nullToEmpty(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCityStr() {
        return StringUtils.nullToEmpty(cityStr);
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob() {
        return StringUtils.nullToEmpty(job);
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMobile() {
        return StringUtils.nullToEmpty(mobile);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceStr() {
        return StringUtils.nullToEmpty(provinceStr);
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getGender() {
        return StringUtils.nullToEmpty(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getName() {
        return StringUtils.nullToEmpty(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getString(R.string.default_nick_name));
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return StringUtils.nullToEmpty(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * url, type and msgTitle are not used by toAccount. Like accreditRoleTypeList, they are
     * returned as stored and may be null.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }


    public int getAccreditStatus() {
        return accreditStatus;
    }

    public void setAccreditStatus(int accreditStatus) {
        this.accreditStatus = accreditStatus;
    }

    public ArrayList<String> getAccreditRoleTypeList() {
        return accreditRoleTypeList;
    }

    public void setAccreditRoleTypeList(ArrayList<String> accreditRoleTypeList) {
        this.accreditRoleTypeList = accreditRoleTypeList;
    }


    /**
     * Builds the account only from this class's getters, so the strings arrive already processed
     * and the nickname already resolved. The name field becomes the account's user name.
     */
    public RoomModel.Account toAccount() {

        RoomModel.Account account = new RoomModel.Account();
        account.setId(this.getId());
        account.setNickName(this.getNickName());
        account.setUserName(this.getName());
        account.setTitle(this.getTitle());
        // Gender is text here but an int on the account. NumberUtils.parseInt gets 0 as its
        // fallback value, so a gender of "2" becomes 2.
        account.setGender(NumberUtils.parseInt(this.getGender(), 0));
        account.setAvatar(this.getAvatar());
        account.setProvinceStr(this.getProvinceStr());
        account.setCityStr(this.getCityStr());
        account.setJob(this.getJob());
        account.setUserType(this.getUserType());
        account.setAccreditStatus(this.getAccreditStatus());
        // The role list is passed on as the getter returns it, with no null check, so it is null
        // when it was never set.
        account.setAccreditRoleTypeList(this.getAccreditRoleTypeList());
        account.setIsHost(this.isHost);

        return account;
    }
}
