/*
 * Maps a district filter entry, whose numeric id arrives as "distId", to a FilterOption. Its
 * regions become sub-options through FilterModelUtil.convertDTO2VO under the "district" field
 * name.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.secondhouse.filter.model.FilterModelUtil;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseDistrictFilterDTO extends BaseSecondHouseFilterDTO {
    @JsonProperty("distId")
    public int value = 0;

    public List<SecondHouseRegionFilterDTO> regions;

    public SecondHouseDistrictFilterDTO() {
        fieldName = "district";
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
        // An id of 0, which is the default when distId is absent, gives an empty value. Any other
        // id gets the prefix "a", so 12 becomes "a12".
        temp.fieldValue = value == 0 ? "" : "a"+value;
        temp.subOptions = FilterModelUtil.convertDTO2VO(fieldName,regions);
        return temp;
    }
}
