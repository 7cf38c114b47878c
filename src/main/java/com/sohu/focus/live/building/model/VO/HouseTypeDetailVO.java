/*
 * Holds display values for one house type, filled through setters. Prices, areas and height are
 * already strings, so no number formatting happens here. Its fields (strings, a String array and
 * an ArrayList) are all Serializable, so the whole object can go through Java serialization.
 */
package com.sohu.focus.live.building.model.VO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A house type as its detail screen shows it: name, status, prices, areas, height, orientation,
 * features, analysis, photos and its share card.
 */
public class HouseTypeDetailVO implements Serializable {

    /**
     * Every field starts null and changes only through its setter; no value is checked, so empty
     * strings pass through as given.
     */
    private String houseTypeName;
    private String houseTypeStatus;
    private String houseTypeImg;
    private String layoutName;
    private String singlePrice;
    private String totalPrice;
    private String area;
    private String inner;
    private String height;
    private String orientation;
    /**
     * The setter stores and the getter returns the same array, so editing it afterwards changes
     * this object as well.
     */
    private String[] features;
    private String analysis;
    /**
     * Held by reference like features; declared as ArrayList, a Serializable type, so serializing
     * the VO does not depend on which List implementation it is given.
     */
    private ArrayList<String> photos;
    /**
     * Both share values stay null until their setters run.
     */
    private String shareDec;
    private String shareImage;

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getHouseTypeStatus() {
        return houseTypeStatus;
    }

    public void setHouseTypeStatus(String houseTypeStatus) {
        this.houseTypeStatus = houseTypeStatus;
    }

    public void setHouseTypeImg(String houseTypeImg) {
        this.houseTypeImg = houseTypeImg;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getInner() {
        return inner;
    }

    public void setInner(String inner) {
        this.inner = inner;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String[] getFeatures() {
        return features;
    }

    public void setFeatures(String[] features) {
        this.features = features;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public String getShareDec() {
        return shareDec;
    }

    public void setShareDec(String shareDec) {
        this.shareDec = shareDec;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
