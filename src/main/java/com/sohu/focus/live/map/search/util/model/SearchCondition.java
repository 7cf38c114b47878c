package com.sohu.focus.live.map.search.util.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * One chosen search condition of the map: what it shows (title, label), the request parameter it
 * sets (paramName=value), an optional second parameter (subCondition, e.g. a circle of a district)
 * and the option chosen inside it (child, e.g. the circle whose title the filter bar shows).
 */
public class SearchCondition implements Serializable {

    private String title;
    private String label;
    private String paramName;
    private String value;
    private SearchCondition subCondition;
    private SearchCondition child;

    public SearchCondition() {
    }

    public SearchCondition(String title, String paramName, String value) {
        this.title = title;
        this.label = title;
        this.paramName = paramName;
        this.value = value;
    }

    public String getTitle() {
        return title;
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
        return child;
    }

    public void setChild(SearchCondition child) {
        this.child = child;
    }

    /**
     * Only a condition that names its parameter and has a value goes into a request.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(paramName) && !TextUtils.isEmpty(value);
    }

    /**
     * A copy of its own, the sub-condition and child copied too.
     */
    public SearchCondition copy() {
        SearchCondition copy = new SearchCondition();
        copy.title = title;
        copy.label = label;
        copy.paramName = paramName;
        copy.value = value;
        copy.subCondition = subCondition == null ? null : subCondition.copy();
        copy.child = child == null ? null : child.copy();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SearchCondition)) {
            return false;
        }
        SearchCondition other = (SearchCondition) o;
        return Objects.equals(title, other.title) && Objects.equals(label, other.label)
                && Objects.equals(paramName, other.paramName) && Objects.equals(value, other.value)
                && Objects.equals(subCondition, other.subCondition) && Objects.equals(child, other.child);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, label, paramName, value, subCondition, child);
    }
}
