package com.sohu.focus.live.secondhouse.filter.model;

import java.util.List;

/**
 * Holds the converted rent filter lists as public fields, each a list of SecondHouseFilterVO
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
    public List<SecondHouseFilterVO> rentPrice;

    /**
     * 排序
     */
    public List<SecondHouseFilterVO> sortType;


    /**
     * 出租方式
     */
    public List<SecondHouseFilterVO> rentType;

    /**
     * 面积
     */
    public List<SecondHouseFilterVO> area;

    /**
     * 户型
     */
    public List<SecondHouseFilterVO> roomType;

    /**
     * 朝向
     */
    public List<SecondHouseFilterVO> orientation;

    /**
     * 楼层
     */
    public List<SecondHouseFilterVO> floor;

    /**
     * 装修
     */
    public List<SecondHouseFilterVO> decoration;

    /**
     * 物业类型
     */
    public List<SecondHouseFilterVO> houseType;

}
