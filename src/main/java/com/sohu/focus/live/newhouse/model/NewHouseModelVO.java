/*
 * Holds one new-house listing in display form, as built by NewHouseModelDTO.transform. Every field
 * is public and also has accessors. It implements Serializable, so it can be written with Java
 * serialization, and that needs the runtime values of its fields to be serializable too. getPid is
 * the only getter that applies StringUtils.nullToEmpty; the others return their fields unchanged.
 */
package com.sohu.focus.live.newhouse.model;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class NewHouseModelVO implements Serializable {

    public int isLive;

    public String pid;

    public String photoPath;

    public int saleStatus;

    public String name;

    public List<String> tags;

    public String price;

    public String district;

    /**
     * 楼盘地址
     */
    public String address;

    public int liveTotal;


    public boolean hasActivity;

    public boolean hasActivity() {
        return hasActivity;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public String agentAvatar;

    //经纪人名称
    public String agentName;

    public String agentUid;

    public String agentLevel;

    /**
     * True only when agentAvatar and agentName are both non-null and non-empty; agentUid and
     * agentLevel are not checked. For example, a set avatar with a null name gives false.
     */
    public boolean hasAgentInfo() {
        return agentAvatar != null && !agentAvatar.equals("") && agentName != null && !agentName.equals("");
    }


    public int getLiveTotal() {
        return liveTotal;
    }

    public void setLiveTotal(int liveTotal) {
        this.liveTotal = liveTotal;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * Returns the int flag despite the is prefix, and reads the same field as getIsLive.
     */
    public int isLive() {
        return isLive;
    }

    public String getName() {
        return name;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getPrice() {
        return price;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getAgentAvatar() {
        return agentAvatar;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * setLive and setIsLive both write the isLive field; transform uses setLive.
     */
    public void setLive(int live) {
        isLive = live;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getPid() {
        return StringUtils.nullToEmpty(pid);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public String getAgentUid() {
        return agentUid;
    }

    public void setAgentUid(String agentUid) {
        this.agentUid = agentUid;
    }
}
