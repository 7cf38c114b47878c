/*
 * Holds one JSON filter entry, with its display name from "name" and its value from "value", plus
 * a fieldName that each subclass sets in its constructor. It turns the entry into a FilterOption
 * whose title, fieldName and fieldValue copy those three strings.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseSecondHouseFilterDTO implements Serializable {

    public String fieldName = "";

    @JsonProperty("name")
    public String desc = "";

    @JsonProperty("value")
    public String fieldValue = "";

    /**
     * This calls toFilterOption, so a subclass that overrides toFilterOption changes the result
     * here too.
     */
    public Object transform(){
        return toFilterOption();
    }

    public FilterOption toFilterOption() {
        FilterOption temp = new FilterOption();
        temp.title = desc;
        temp.fieldName = fieldName;
        temp.fieldValue = fieldValue;
        return temp;
    }

}
