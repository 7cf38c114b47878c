package com.sohu.focus.live.filter;

import java.io.Serializable;
import java.util.List;

/**
 * One choice of a filter panel: its title, the field it sets and the value it sets it to. A group
 * (district, metro) holds its options in children; an option with a second level (a district's
 * regions, a line's stations) holds them in subOptions.
 */
public class FilterOption implements Serializable {

    public String title = "";
    public String desc = "";
    public String fieldName = "";
    public String fieldValue = "";
    public String parentFieldName = "";
    public String locationType = "";
    public List<FilterOption> subOptions;
    public List<FilterOption> children;

    public FilterOption() {
    }

    public FilterOption(String title, String fieldName, String fieldValue) {
        this.title = title;
        this.desc = title;
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }
}
