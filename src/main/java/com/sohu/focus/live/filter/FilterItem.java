package com.sohu.focus.live.filter;

import java.io.Serializable;

/**
 * A chosen filter: the field and its encoded value (e.g. "district", "a12"), with the title shown
 * for it.
 */
public class FilterItem implements Serializable {

    public String fieldName;
    public String value;
    public String title;

    public FilterItem(String fieldName, String value) {
        this(fieldName, value, "");
    }

    public FilterItem(String fieldName, String value, String title) {
        this.fieldName = fieldName;
        this.value = value;
        this.title = title;
    }
}
