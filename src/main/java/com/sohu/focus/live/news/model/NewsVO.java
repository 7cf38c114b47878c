/*
 * Holds one item of a news list as read by Jackson, which ignores unknown fields. Plain fields
 * have getters, and some have setters for list code that fills items itself. Two public flags,
 * isBig and isAd, have no accessors. A field absent from the answer stays null.
 */
package com.sohu.focus.live.news.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * A news article of a city's channel, or an ad placed among them (adUrl set; its photos are the
 * ad's view links); isBig shows it as a big picture.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsVO implements Serializable {

    private String desId;
    private String cityId;
    private String cityName;
    private String citySuffix;
    private String title;
    private String newsAbstract;
    private String headImg;
    /**
     * For an ad item the list code can set these through setPhotos.
     */
    private List<String> photos;
    private String publishTime;
    private String operator;
    private AuthorInfo authorInfo;
    private String adUrl;
    /**
     * Public fields without accessors, read and written directly; both default to false.
     */
    public boolean isBig;
    public boolean isAd;

    public String getDesId() {
        return desId;
    }

    public void setDesId(String desId) {
        this.desId = desId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCitySuffix() {
        return citySuffix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsAbstract() {
        return newsAbstract;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    /**
     * Only the account name of the author is kept; other author fields are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AuthorInfo implements Serializable {
        private String accountName;

        public String getAccountName() {
            return accountName;
        }
    }
}
