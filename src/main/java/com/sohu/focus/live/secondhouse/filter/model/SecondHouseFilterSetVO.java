/*
 * Holds the converted sale filter lists and a city id behind getters and setters. It also has one
 * static slot that shares the most recently set filter set across the process. Each getter returns
 * the stored list itself and each setter stores the given list, so changes made through one
 * reference show through all others.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * When Jackson reads this class, keys that no setter or field accepts are ignored instead of
 * failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseFilterSetVO implements Serializable {


    /**
     * Being static, it is not written when an instance is serialized, and it stays null until
     * setInstance is called.
     */
    private static SecondHouseFilterSetVO instance;

    /**
     * May return null before any setInstance call.
     */
    public static SecondHouseFilterSetVO getInstance() {
        return instance;
    }

    public static void setInstance(SecondHouseFilterSetVO instance) {
        SecondHouseFilterSetVO.instance = instance;
    }

    /**
     * Package-private like the lists below, so code in this package can read these fields without
     * the accessors. Stays 0 unless setCityId is called, since transform does not set it.
     */
    int cityId;

    /**
     * 面积
     */
    List<SecondHouseFilterVO> area;

    /**
     * 朝向
     */
    List<SecondHouseFilterVO> orientation;

    /**
     * 售价
     */
    List<SecondHouseFilterVO> price;

    /**
     * 标签
     */
    List<SecondHouseFilterVO> tag;

    /**
     * 户型
     */
    List<SecondHouseFilterVO> type;

    /**
     * 楼层
     */
    List<SecondHouseFilterVO> floor;


    /**
     * 装修
     */
    List<SecondHouseFilterVO> decoration;

    /**
     * 产权
     */
    List<SecondHouseFilterVO> age;

    /**
     * 区域
     */
    List<SecondHouseFilterVO> districts;

    /**
     * 地铁线
     */
    List<SecondHouseFilterVO> metros;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<SecondHouseFilterVO> getArea() {
        return area;
    }

    public void setArea(List<SecondHouseFilterVO> area) {
        this.area = area;
    }

    public List<SecondHouseFilterVO> getOrientation() {
        return orientation;
    }

    public void setOrientation(List<SecondHouseFilterVO> orientation) {
        this.orientation = orientation;
    }

    public List<SecondHouseFilterVO> getPrice() {
        return price;
    }

    public void setPrice(List<SecondHouseFilterVO> price) {
        this.price = price;
    }

    public List<SecondHouseFilterVO> getTag() {
        return tag;
    }

    public void setTag(List<SecondHouseFilterVO> tag) {
        this.tag = tag;
    }

    public List<SecondHouseFilterVO> getType() {
        return type;
    }

    public void setType(List<SecondHouseFilterVO> type) {
        this.type = type;
    }

    public List<SecondHouseFilterVO> getFloor() {
        return floor;
    }

    public void setFloor(List<SecondHouseFilterVO> floor) {
        this.floor = floor;
    }

    public List<SecondHouseFilterVO> getDecoration() {
        return decoration;
    }

    public void setDecoration(List<SecondHouseFilterVO> decoration) {
        this.decoration = decoration;
    }

    public List<SecondHouseFilterVO> getAge() {
        return age;
    }

    public void setAge(List<SecondHouseFilterVO> age) {
        this.age = age;
    }

    public List<SecondHouseFilterVO> getDistricts() {
        return districts;
    }

    public void setDistricts(List<SecondHouseFilterVO> districts) {
        this.districts = districts;
    }

    public List<SecondHouseFilterVO> getMetros() {
        return metros;
    }

    /**
     * Stores the reference as given, null included; getMetros then returns that same value.
     */
    public void setMetros(List<SecondHouseFilterVO> metros) {
        this.metros = metros;
    }

}
