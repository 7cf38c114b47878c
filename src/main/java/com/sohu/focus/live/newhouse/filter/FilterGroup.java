/*
 * Holds the new-house filter options of the current city in one process-wide instance, set with
 * setInstance and read with getInstance. findItem walks the nine option lists in a fixed order and
 * searches each depth first through subOptions, turning the first match into a FilterItem.
 */
package com.sohu.focus.live.newhouse.filter;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The new-house filter options of the current city, as the filter presenter last loaded them
 * (getInstance is null before that). Location and price hold groups whose subOptions are the
 * options.
 */
public class FilterGroup implements Serializable {

    /**
     * Null until setInstance is called; setInstance(null) empties it again.
     */
    private static FilterGroup instance;

    public ArrayList<FilterOption> locationOptions = new ArrayList<>();
    public ArrayList<FilterOption> priceOptions = new ArrayList<>();
    public ArrayList<FilterOption> bedroomOptions = new ArrayList<>();
    public ArrayList<FilterOption> areaOptions = new ArrayList<>();
    public ArrayList<FilterOption> projTypeOptions = new ArrayList<>();
    public ArrayList<FilterOption> saleDateTypeOptions = new ArrayList<>();
    public ArrayList<FilterOption> projSpecialTypeOptions = new ArrayList<>();
    public ArrayList<FilterOption> sortTypeOptions = new ArrayList<>();
    public ArrayList<FilterOption> saleStatusOptions = new ArrayList<>();

    public static FilterGroup getInstance() {
        return instance;
    }

    public static void setInstance(FilterGroup group) {
        instance = group;
    }

    /**
     * The option with this field and value, at any depth, as a chosen filter; null when none is.
     */
    public FilterItem findItem(String fieldName, String value) {
        // This order decides the winner when two lists hold the same field and value: the earlier
        // list's option is returned.
        List<List<FilterOption>> all = new ArrayList<>();
        all.add(locationOptions);
        all.add(priceOptions);
        all.add(bedroomOptions);
        all.add(areaOptions);
        all.add(projTypeOptions);
        all.add(saleDateTypeOptions);
        all.add(projSpecialTypeOptions);
        all.add(sortTypeOptions);
        all.add(saleStatusOptions);
        for (List<FilterOption> options : all) {
            FilterOption found = find(options, fieldName, value);
            if (found != null) {
                // The item takes the option's field name, value and desc; the option's subOptions
                // are not carried over.
                return new FilterItem(found.fieldName, found.fieldValue, found.desc);
            }
        }
        return null;
    }

    /**
     * Checks each option before its sub-options and skips null lists. fieldName and value must not
     * be null, since equals is called on them.
     */
    private static FilterOption find(List<FilterOption> options, String fieldName, String value) {
        if (options == null) {
            return null;
        }
        for (FilterOption option : options) {
            // A matching option is returned at once, without searching its children.
            if (fieldName.equals(option.fieldName) && value.equals(option.fieldValue)) {
                return option;
            }
            FilterOption found = find(option.subOptions, fieldName, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
