/*
 * Names each filter category by the string key used for it, one public static String per category
 * and nothing else in the class.
 */
package com.sohu.focus.live.secondhouse.filter.model;

/**
 * Most values are the constant's name in lower case. ROOM_TYPE is "type" and SORT_TYPE is "sort",
 * the same JSON keys that DataUnit maps onto its roomType and sortType fields. PRICE and
 * RENT_PRICE are separate keys, "price" and "rent_price".
 */
public class FilterTagManager {
    /**
     * 区域
     */
    public static String DISTRICT = "district";
    /**
     * 板块
     */
    public static String REGION = "region";
    /**
     * 地铁线
     */
    public static String METRO = "metro";
    /**
     * 地铁站
     */
    public static String STATION = "station";
    /**
     * 面积
     */
    public static String AREA = "area";

    /**
     * 朝向
     */
    public static String ORIENTATION = "orientation";

    /**
     * 售价/租金
     */
    public static String PRICE = "price";

    /**
     * 标签
     */
    public static String TAG = "tag";

    /**
     * 户型
     */
    public static String ROOM_TYPE = "type";

    /**
     * 楼层
     */
    public static String FLOOR = "floor";

    /**
     * 装修
     */
    public static String DECORATION = "decoration";

    /**
     * 产权
     */
    public static String AGE = "age";

    /**
     * 租房类别：出租方式
     */
    public static String RENT_TYPE = "rent_type";

    /**
     * 物业类别：租赁房源
     */
    public static String HOUSE_TYPE = "house_type";

    /**
     * 公司
     */
    public static String COMPANY = "company";

    /**
     * 发布时间
     */
    public static String PUBLISH_DATE = "publish_date";

    /**
     * 租金
     */
    public static String RENT_PRICE = "rent_price";

    /**
     * 排序
     */
    public static String SORT_TYPE = "sort";
}
