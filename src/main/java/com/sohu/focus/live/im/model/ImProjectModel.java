/*
 * Jackson-mapped card data for a housing project: orientation, area, house type, layout, cover,
 * address, name, link and price. Most string getters turn null into an empty string, so views can
 * bind without null checks. pid is returned as stored. isProjectCard starts true unless the JSON
 * or a setter clears it.
 */
package com.sohu.focus.live.im.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * message model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImProjectModel implements Serializable {

    private String orientation;

    private String areaSize;

    /**
     * Being an int, houseType reads as 0 when the key is absent.
     */
    private int houseType;

    private String layout;

    private String cover;

    private String address;

    private String pName;

    private String linkMore;

    private String price;

    private String pid;

    private boolean isProjectCard = true;//是否为项目卡片

    /**
     * The no-argument constructor lets Jackson create the object before calling setters.
     */
    public ImProjectModel() {
    }

    public String getLayout() {
        return StringUtils.nullToEmpty(layout);
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getCover() {
        return StringUtils.nullToEmpty(cover);
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAddress() {
        return StringUtils.nullToEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getpName() {
        return StringUtils.nullToEmpty(pName);
    }

    public void setpName(String pName) {
        this.pName = pName;
    }


    public String getLinkMore() {
        return StringUtils.nullToEmpty(linkMore);
    }

    public void setLinkMore(String linkMore) {
        this.linkMore = linkMore;
    }

    /**
     * Returns the empty-string default when price is null or empty, matching the neighbouring
     * getters' result.
     */
    public String getPrice() {
        return StringUtils.defaultIfEmpty(price,"");
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isProjectCard() {
        return isProjectCard;
    }

    public void setProjectCard(boolean projectCard) {
        isProjectCard = projectCard;
    }

    /**
     * Unlike the other string getters, this returns null when the JSON had no pid.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getAreaSize() {
        return StringUtils.nullToEmpty(areaSize);
    }

    public void setAreaSize(String areaSize) {
        this.areaSize = areaSize;
    }

    public String getOrientation() {
        return StringUtils.nullToEmpty(orientation);
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }
}
