/*
 * Holds a user's profile for display, parsed by Jackson or copied from a chat message, and
 * converts it into a RoomModel.Account. The profile strings are public fields that start as empty
 * strings. Their getters also turn null into an empty string, because code can assign null to the
 * fields directly. toAccount builds the Account from these getters, so the Account gets empty
 * strings rather than nulls for those fields.
 */
package com.sohu.focus.live.chat.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;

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
     * Copied into the Account by toAccount; no getter exposes it.
     */
    public boolean isHost;
    /**
     * -1 means no user type was set.
     */
    public int userType = -1;

    /**
     * Unlike the profile fields, these have no default and their getters may return null.
     * toAccount ignores them.
     */
    private String url;
    private int type;
    private String msgTitle;

    /**
     * Returns the toAccount result typed as Object.
     */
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
        return StringUtils.nullToEmpty(nickName);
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

    /**
     * Copies field by field. mobile, url, type and msgTitle are not carried over.
     */
    public RoomModel.Account toAccount() {
        RoomModel.Account account = new RoomModel.Account();
        account.setId(getId());
        account.setNickName(getNickName());
        // The name field feeds the Account's user name, while nickName stays the nickname.
        account.setUserName(getName());
        account.setTitle(getTitle());
        // Account keeps gender as an int. The string is parsed with 0 as the fallback passed to
        // NumberUtils.parseInt, so "1" becomes 1.
        account.setGender(NumberUtils.parseInt(getGender(), 0));
        account.setAvatar(getAvatar());
        account.setProvinceStr(getProvinceStr());
        account.setCityStr(getCityStr());
        account.setJob(getJob());
        account.setUserType(getUserType());
        account.setIsHost(isHost);
        return account;
    }
}
