package com.sohu.focus.live.filter;

/**
 * Lookups in a tree of filter options.
 */
public class FilterUtil {

    /**
     * The option under option (itself, its children or sub-options, at any depth) whose field and
     * value match, as a FilterItem; null when none does.
     */
    public static FilterItem findRecord(FilterOption option, String fieldName, String value) {
        if (option == null) {
            return null;
        }
        if (value != null && value.equals(option.fieldValue) && (fieldName == null || fieldName.equals(option.fieldName))) {
            return new FilterItem(option.fieldName, option.fieldValue, option.title);
        }
        FilterItem item = findRecord(option.children, fieldName, value);
        return item != null ? item : findRecord(option.subOptions, fieldName, value);
    }

    private static FilterItem findRecord(java.util.List<FilterOption> options, String fieldName, String value) {
        if (options == null) {
            return null;
        }
        for (FilterOption option : options) {
            FilterItem item = findRecord(option, fieldName, value);
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
