/*
 * Maps a region filter entry, whose numeric id arrives as "regId", to a FilterOption with no
 * sub-options. Lists of these become the sub-options of a district.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseRegionFilterDTO extends BaseSecondHouseFilterDTO {
    @JsonProperty("regId")
    public int value = 0;

    public SecondHouseRegionFilterDTO() {

        fieldName = "region";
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
        // An id of 0 gives an empty value. Any other id gets the prefix "b", so 7 becomes "b7".
        temp.fieldValue = value == 0 ? "" : "b"+value;
        return temp;
    }
}
