package com.sohu.focus.live.secondhouse.filter;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFilterFieldName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The filters chosen for a house list, one per field; the list request sends them as parameters
 * named after their fields. The location fields (district, region, metro, station) exclude each
 * other.
 */
public class SecondHouseFilterBuilder {

    private static final String[] LOCATION = {SecondHouseFilterFieldName.DISTRICT, SecondHouseFilterFieldName.REGION,
            SecondHouseFilterFieldName.METRO, SecondHouseFilterFieldName.STATION};

    private final Map<String, FilterItem> items = new LinkedHashMap<>();

    /** Sets item's field to item's value; an item with an empty value clears the field. */
    public void add(FilterItem item) {
        if (item == null) {
            return;
        }
        if (isLocation(item.fieldName)) {
            for (String field : LOCATION) {
                items.remove(field);
            }
        }
        if (StringUtils.isEmpty(item.value)) {
            items.remove(item.fieldName);
        } else {
            items.put(item.fieldName, item);
        }
    }

    public void remove(String fieldName) {
        items.remove(fieldName);
        if (isLocation(fieldName)) {
            for (String field : LOCATION) {
                items.remove(field);
            }
        }
    }

    public FilterItem get(String fieldName) {
        return items.get(fieldName);
    }

    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        for (FilterItem item : items.values()) {
            params.put(item.fieldName, item.value);
        }
        return params;
    }

    private static boolean isLocation(String fieldName) {
        for (String field : LOCATION) {
            if (field.equals(fieldName)) {
                return true;
            }
        }
        return false;
    }
}
