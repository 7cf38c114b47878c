/*
 * Holds the converted rental filter options and resolves a filter value string back to its
 * FilterItem. One instance can be shared through the static accessors. A lookup takes the value's
 * first character, lets SecondHouseFilterUtil turn it into a field name, then scans the option
 * lists in a fixed order. It returns the first item that FilterUtil.findRecord reports.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.filter.FilterUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterUtil;

import java.util.ArrayList;
import java.util.List;

public class OnRentHouseFiltersVO {

    /**
     * This is null until setInstance is called, and getInstance returns whatever was stored last.
     */
    private static OnRentHouseFiltersVO instance;
    public static OnRentHouseFiltersVO getInstance() {
        return instance;
    }
    public static void setInstance(OnRentHouseFiltersVO instance) {
        OnRentHouseFiltersVO.instance = instance;
    }

    /**
     * The fields are public so the DTO transform in this package can assign them directly.
     * OnRentHouseFiltersDTO.DataUnit.transform never sets cityId, so it stays 0 after that
     * transform.
     */
    public int cityId;
    public List<FilterOption> locationTypes;
    public List<FilterOption> rentPrice;
    public List<FilterOption> sortType;
    public List<FilterOption> rentType;
    public List<FilterOption> area;
    public List<FilterOption> roomType;
    public List<FilterOption> orientation;
    public List<FilterOption> floor;
    public List<FilterOption> decoration;
    public List<FilterOption> houseType;


    public int getCityId() {
        return cityId;
    }

    public List<FilterOption> getLocationTypes() {
        return locationTypes;
    }

    public List<FilterOption> getRentPrice() {
        return rentPrice;
    }

    public List<FilterOption> getSortType() {
        return sortType;
    }

    public List<FilterOption> getRentType() {
        return rentType;
    }

    public List<FilterOption> getArea() {
        return area;
    }

    public List<FilterOption> getRoomType() {
        return roomType;
    }

    public List<FilterOption> getOrientation() {
        return orientation;
    }

    public List<FilterOption> getFloor() {
        return floor;
    }

    public List<FilterOption> getDecoration() {
        return decoration;
    }

    public List<FilterOption> getHouseType() {
        return houseType;
    }

    public FilterItem getRecordByFieldValue(String value) {
        // Null or empty values return here, before substring runs, so substring(0,1) always has at
        // least one character to take.
        if(StringUtils.isEmpty(value)) {
            return null;
        }
        return getRecordByFiledNameValue(SecondHouseFilterUtil.getFieldNameByPrefix(value.substring(0,1)),value);
    }

    private FilterItem getRecordByFiledNameValue(String fieldName, String value) {
        // The order decides ties. A value that matches options in more than one list resolves to
        // the earliest list, with locationTypes first and houseType last.
        List<List<FilterOption>> list = new ArrayList<List<FilterOption>>();
        list.add(locationTypes);
        list.add(rentPrice);
        list.add(sortType);
        list.add(rentType);
        list.add(area);
        list.add(roomType);
        list.add(orientation);
        list.add(floor);
        list.add(decoration);
        list.add(houseType);

        for (List<FilterOption> field : list) {
            // Categories missing from the response were left null by the transform and are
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
