package com.sohu.focus.live.secondhouse.filter.model;

import com.sohu.focus.live.filter.FilterOption;

import java.util.List;

/**
 * Holds the converted rent filter lists as public fields, each a list of FilterOption
 * whatever its source type.
 */
public class OnRentHouseFilterSetVO {

    /**
     * One shared instance for the whole process; getInstance returns null until setInstance has
     * been called.
     */
    private static OnRentHouseFilterSetVO instance;

    public static OnRentHouseFilterSetVO getInstance() {
        return instance;
    }

    public static void setInstance(OnRentHouseFilterSetVO instance) {
        OnRentHouseFilterSetVO.instance = instance;
    }

    /**
     * Not filled by DataUnit.transform, so it stays 0 unless a caller sets it.
     */
    public int cityId;

    /**
     * 租金
     */
    public List<FilterOption> rentPrice;

    /**
     * 排序
     */
    public List<FilterOption> sortType;


    /**
     * 出租方式
     */
    public List<FilterOption> rentType;

    /**
     * 面积
     */
    public List<FilterOption> area;

    /**
     * 户型
     */
    public List<FilterOption> roomType;

    /**
     * 朝向
     */
    public List<FilterOption> orientation;

    /**
     * 楼层
     */
    public List<FilterOption> floor;

    /**
     * 装修
     */
    public List<FilterOption> decoration;

    /**
     * 物业类型
     */
    public List<FilterOption> houseType;

}
