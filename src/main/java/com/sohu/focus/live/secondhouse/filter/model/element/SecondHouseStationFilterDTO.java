/*
 * Maps a metro station filter entry, whose numeric id arrives as "msId", to a leaf FilterOption.
 * Lists of these become the sub-options of a metro line.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;

/**
 * @描述： station
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseStationFilterDTO extends BaseSecondHouseFilterDTO {

    /**
     * This field has no initializer, but an int starts at 0, which the check in toFilterOption
     * treats as no value.
     */
    @JsonProperty("msId")
    public int value;

    public SecondHouseStationFilterDTO() {
        fieldName = "station";
    }

    @Override
    public Object transform() {
        return toFilterOption();
    }

    @Override
    public FilterOption toFilterOption() {
        FilterOption temp = new FilterOption();
        temp.title = desc;
        temp.fieldName = fieldName;
        // An id of 0 gives an empty value. Any other id gets the prefix "d", so 30 becomes "d30".
        temp.fieldValue = value == 0 ? "": "d"+value;
        return temp;
    }
}
