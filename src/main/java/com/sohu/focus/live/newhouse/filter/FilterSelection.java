package com.sohu.focus.live.newhouse.filter;

import com.sohu.focus.live.filter.FilterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The filters chosen for a new-house list, one value per field; an item without a value ("不限")
 * takes its field out. An item without a field name is the search keyword.
 */
public class FilterSelection implements Serializable {

    public static final String KEYWORD = "keyword";

    private final LinkedHashMap<String, FilterItem> items = new LinkedHashMap<>();

    public void add(FilterItem item) {
        if (item == null) {
            return;
        }
        String field = item.fieldName == null || item.fieldName.isEmpty() ? KEYWORD : item.fieldName;
        if (item.value == null || item.value.isEmpty()) {
            items.remove(field);
        } else {
            items.put(field, item);
        }
    }

    public List<FilterItem> getItems() {
        return new ArrayList<>(items.values());
    }

    /**
     * The request parameters: field to value.
     */
    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, FilterItem> entry : items.entrySet()) {
            params.put(entry.getKey(), entry.getValue().value);
        }
        return params;
    }
}
