/*
 * Keeps an ordered list of field, value and description entries. Null field names and values are
 * stored as empty strings through nullToEmpty, while the description is stored as given. Both the
 * holder and its entry type implement Serializable.
 */
package com.sohu.focus.live.filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.sohu.focus.live.kernel.utils.StringUtils;

public class FilterParam implements Serializable {
    private List<FilterParamData> filterParamDataList = new ArrayList<FilterParamData>();

    public void addFilterParam(String fieldName, String value) {
        // The two-argument form stores an empty description rather than null.
        addFilterParam(fieldName, value, "");
    }

    public void addFilterParam(String fieldName, String value, String desc) {
        FilterParamData paramData = new FilterParamData();
        paramData.fieldName = StringUtils.nullToEmpty(fieldName);
        paramData.value = StringUtils.nullToEmpty(value);
        paramData.desc = desc;
        // Entries are only appended, so a repeated field name gives a second entry and insertion
        // order is kept.
        filterParamDataList.add(paramData);
    }

    public List<FilterParamData> getFilterParamDataList() {
        // Returns the live list rather than a copy, so a caller's changes alter this holder's
        // entries.
        return filterParamDataList;
    }

    public static class FilterParamData implements Serializable {
        public String fieldName;
        public String value;
        public String desc;
    }
}
