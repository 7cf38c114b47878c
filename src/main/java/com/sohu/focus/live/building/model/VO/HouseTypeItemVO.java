/*
 * Serializable value object for one row of a house-type list, holding image, name, price, status,
 * layout id, a feature array and a prime flag, with only accessors and no checking or formatting.
 */
package com.sohu.focus.live.building.model.VO;

import java.io.Serializable;

/**
 * 户型列表项
 */
public class HouseTypeItemVO implements Serializable{



    private String houseTypeImg;
    private String houseTypeName;
    private String houseTypePrice;
    private String houseTypeStatus;
    private String layoutId;
    /**
     * The getter and setter pass the same array reference in and out, so changing an element
     * through either side changes this item as well.
     */
    private String[] features;
    /**
     * The accessors are named isPrime()/setPrime(), so bean-style tools see this as a boolean
     * property called prime.
     */
    private boolean isPrime;

    public String getHouseTypeImg() {
        return houseTypeImg;
    }

    public void setHouseTypeImg(String houseTypeImg) {
        this.houseTypeImg = houseTypeImg;
    }

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getHouseTypePrice() {
        return houseTypePrice;
    }

    public void setHouseTypePrice(String houseTypePrice) {
        this.houseTypePrice = houseTypePrice;
    }

    public String getHouseTypeStatus() {
        return houseTypeStatus;
    }

    public void setHouseTypeStatus(String houseTypeStatus) {
        this.houseTypeStatus = houseTypeStatus;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String[] getFeatures() {
        return features;
    }

    public void setFeatures(String[] features) {
        this.features = features;
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }
}
