package com.sohu.focus.live.building;

import java.util.HashMap;
import java.util.Map;

/**
 * The names of the codes a building's data comes in (sale status and phase, property, construction
 * and decoration types, features, fee units, orientations, picture types) and of its price type;
 * an unknown code has no name ("").
 */
public class BuildEnumMappingHelper {

    private static final Map<String, String> SALE_STATUS = table("0", "不在售", "1", "在售", "2", "尾盘", "3", "待售");
    private static final Map<String, String> SALE_PHASE = table("1", "期房", "2", "现房", "3", "期房、现房");
    private static final Map<String, String> PROPERTY_TYPE = table("1", "住宅", "2", "别墅", "3", "商业", "4", "写字楼", "5", "公寓");
    private static final Map<String, String> PROJ_FEATURE = table("1", "地铁沿线", "2", "学区房", "3", "品牌开发商", "4", "低总价", "5", "现房");
    private static final Map<String, String> FEATURE = table("1", "南北通透", "2", "主力户型", "3", "带阳台", "4", "动静分区");
    private static final Map<String, String> CONSTRUCT_TYPE = table("1", "板楼", "2", "塔楼", "3", "板塔结合");
    private static final Map<String, String> DECORATION = table("1", "毛坯", "2", "简装", "3", "精装");
    private static final Map<String, String> FEE_UNIT = table("1", "元/平米·月", "2", "元/月");
    private static final Map<String, String> ORIENTATION = table("1", "东", "2", "南", "3", "西", "4", "北", "5", "南北");
    private static final Map<String, String> PIC_TYPE = table("1", "效果图", "2", "实景图", "3", "样板间", "4", "交通图", "5", "配套图");

    private static Map<String, String> table(String... codesAndNames) {
        Map<String, String> table = new HashMap<>();
        for (int i = 0; i < codesAndNames.length; i += 2) {
            table.put(codesAndNames[i], codesAndNames[i + 1]);
        }
        return table;
    }

    private static String name(Map<String, String> table, String code) {
        String name = table.get(code == null ? null : code.trim());
        return name == null ? "" : name;
    }

    public static String getSaleStatusName(String code) {
        return name(SALE_STATUS, code);
    }

    public static String getSalePhaseName(String code) {
        return name(SALE_PHASE, code);
    }

    public static String getPropertyTypeName(String code) {
        return name(PROPERTY_TYPE, code);
    }

    public static String getProjFeatureName(String code) {
        return name(PROJ_FEATURE, code);
    }

    /** A project card's labels are the building's features. */
    public static String getLabelDesc(String code) {
        return name(PROJ_FEATURE, code);
    }

    /** A house type's features. */
    public static String getFeatureName(String code) {
        return name(FEATURE, code);
    }

    public static String getConstructTypeName(String code) {
        return name(CONSTRUCT_TYPE, code);
    }

    public static String getDecorationName(String code) {
        return name(DECORATION, code);
    }

    public static String getFeeUnitName(String code) {
        return name(FEE_UNIT, code);
    }

    public static String mapOrientation(String code) {
        return name(ORIENTATION, code);
    }

    public static String getPicTypeName(String code) {
        return name(PIC_TYPE, code);
    }

    /** Before the price: 1 the average price per square metre, 2 the total price of a home. */
    public static String getPriceTypePrefix(int priceType) {
        return priceType == 1 ? "均价" : priceType == 2 ? "总价" : "";
    }

    /** After the price, its unit. */
    public static String getPriceTypeSuffix(int priceType) {
        return priceType == 1 ? "元/㎡" : priceType == 2 ? "万元/套" : "";
    }

    /** The opening month and day, as "5月" and "20日"; nothing when not set (0). */
    public static String getMonthText(int month) {
        return month > 0 ? month + "月" : "";
    }

    public static String getDayText(int day) {
        return day > 0 ? day + "日" : "";
    }
}
