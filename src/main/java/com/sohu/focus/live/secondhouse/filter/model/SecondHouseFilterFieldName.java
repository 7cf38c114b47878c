/*
 * Defines the string keys naming second-house and rental filter fields, each a public static
 * String whose value is the lowercase key text, covering location, price, layout, sorting and
 * free-text search.
 */
package com.sohu.focus.live.secondhouse.filter.model;

public class SecondHouseFilterFieldName {
    public static String DISTRICT = "district";
    public static String REGION = "region";
    public static String METRO = "metro";
    public static String STATION = "station";
    public static String AREA = "area";
    public static String ORIENTATION = "orientation";
    public static String PRICE = "price";
    public static String TAG = "tag";
    /**
     * ROOM_TYPE uses the bare key "type", while house type has its own separate key "house_type"
     * below.
     */
    public static String ROOM_TYPE = "type";
    public static String FLOOR = "floor";
    public static String DECORATION = "decoration";
    public static String AGE = "age";
    public static String COMPANY = "company";
    public static String SEARCH = "search";
    public static String RENT_PRICE = "rent_price";
    public static String SORT_TYPE = "sort";
    public static String PUBLISH_DATE = "publish_date";
    public static String RENT_TYPE = "rent_type";
    public static String HOUSE_TYPE = "house_type";
}
