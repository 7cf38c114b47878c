package com.sohu.focus.live.map.search.util.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * One chosen search condition of the map: the label it shows (its title), the request parameter it
 * sets (paramName=value) and, for an area, the option chosen inside it (its sub-condition, also
 * its child: a district's circle, a line's station), which sets a second parameter.
 */
public class SearchCondition implements Serializable {

    private String label;
    private String paramName;
    private String value;
    private SearchCondition subCondition;

    public SearchCondition() {
    }

    public SearchCondition(String label, String paramName, String value) {
        this.label = label;
        this.paramName = paramName;
        this.value = value;
    }

    public String getTitle() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public SearchCondition getSubCondition() {
        return subCondition;
    }

    public void setSubCondition(SearchCondition subCondition) {
        this.subCondition = subCondition;
    }

    public SearchCondition getChild() {
        return subCondition;
    }

    /**
     * Only a condition that names its parameter and has a value goes into a request.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(value);
    }

    /**
     * A copy of its own, the sub-condition copied too.
     */
    public SearchCondition copy() {
        SearchCondition copy = new SearchCondition(label, paramName, value);
        copy.subCondition = subCondition == null ? null : subCondition.copy();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchCondition)) {
            return false;
        }
        SearchCondition other = (SearchCondition) o;
        return Objects.equals(label, other.label) && Objects.equals(paramName, other.paramName)
                && Objects.equals(value, other.value) && Objects.equals(subCondition, other.subCondition);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, paramName, value, subCondition);
    }
}
