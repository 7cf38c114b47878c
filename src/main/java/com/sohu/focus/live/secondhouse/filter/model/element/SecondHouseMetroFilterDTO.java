/*
 * Maps a metro line filter entry, whose numeric id arrives as "metroId", to a FilterOption. Its
 * stations become sub-options through FilterModelUtil.convertDTO2VO under the "metro" field name.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.secondhouse.filter.model.FilterModelUtil;

import java.util.List;

/**
 * @描述： metro
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseMetroFilterDTO extends BaseSecondHouseFilterDTO {
    public static final String TAG = "SecondHouseMetroFilterD";

    @JsonProperty("metroId")
    public int value = 0;

    public List<SecondHouseStationFilterDTO> stations;

    public SecondHouseMetroFilterDTO() {
        fieldName = "metro";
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
        // An id of 0, which is the default when metroId is absent, gives an empty value. Any other
        // id gets the prefix "c", so 5 becomes "c5". Regions use "b" and stations use "d".
        temp.fieldValue = value == 0 ? "" : "c"+value;
        temp.subOptions = FilterModelUtil.convertDTO2VO(fieldName,stations);
        return temp;
    }
}
