/*
 * Holds the converted second-hand house filter options and resolves a filter value back to its
 * FilterItem, with a static slot for sharing one instance. The option lists are package-private so
 * SecondHouseFiltersDTO.DataUnit, in the same package, can fill them, while other code reads them
 * through getters. getRecordByFieldValue uses the value's first character to pick a field name
 * through SecondHouseFilterUtil. It then returns the first match found across the lists.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.filter.FilterUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterUtil;

import java.util.ArrayList;
import java.util.List;

public class SecondHouseFiltersVO {

    /**
     * This is null until setInstance runs, and getInstance returns whatever was stored last.
     */
    private static SecondHouseFiltersVO instance;
    public static SecondHouseFiltersVO getInstance() {
        return instance;
    }
    public static void setInstance(SecondHouseFiltersVO instance) {
        SecondHouseFiltersVO.instance = instance;
    }

    /**
     * This holds the same text that the DTO transforms pass as the group for district and metro
     * children.
     */
    public static final String locationType = "locationType";
    
    /**
     * SecondHouseFiltersDTO.DataUnit.transform leaves this at 0, so callers set it through
     * setCityId.
     */
    int cityId;

    List<FilterOption> locationTypes;
    List<FilterOption> area;
    List<FilterOption> orientation;
    List<FilterOption> price;
    List<FilterOption> tag;
    List<FilterOption> type;
    List<FilterOption> floor;
    List<FilterOption> decoration;
    List<FilterOption> age;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<FilterOption> getLocationTypes() {
        return locationTypes;
    }

    public List<FilterOption> getArea() {
        return area;
    }

    public List<FilterOption> getOrientation() {
        return orientation;
    }

    public List<FilterOption> getPrice() {
        return price;
    }

    public List<FilterOption> getTag() {
        return tag;
    }

    public List<FilterOption> getType() {
        return type;
    }

    public List<FilterOption> getFloor() {
        return floor;
    }

    public List<FilterOption> getDecoration() {
        return decoration;
    }

    public List<FilterOption> getAge() {
        return age;
    }

    public FilterItem getRecordByFieldValue(String value) {
        // Null or empty input returns null here, which also keeps substring(0,1) from running on
        // an empty string.
        if(StringUtils.isEmpty(value)) {
            return null;
        }
        return getRecordByFiledNameValue(SecondHouseFilterUtil.getFieldNameByPrefix(value.substring(0,1)),value);
    }
    /**
     * 通过字段名和值获取选项
     */
    private FilterItem getRecordByFiledNameValue(String fieldName, String value) {
        // The fixed scan order decides ties. For example, a value that matches both a
        // locationTypes entry and a price entry resolves to the location entry.
        List<List<FilterOption>> list = new ArrayList<List<FilterOption>>();
        list.add(locationTypes);
        list.add(area);
        list.add(orientation);
        list.add(price);
        list.add(tag);
        list.add(type);
        list.add(floor);
        list.add(decoration);
        list.add(age);

        for (List<FilterOption> field : list) {
            // A null list means that category was absent or empty in the response, and it is
            // skipped.
            if (field == null) {
                continue;
            }
            FilterItem filterItem = null;
            for (FilterOption fieldRecord : field) {
                filterItem = FilterUtil.findRecord(fieldRecord, fieldName, value);
                if (filterItem != null) {
                    return filterItem;
                }
            }
        }

        return null;
    }
}
