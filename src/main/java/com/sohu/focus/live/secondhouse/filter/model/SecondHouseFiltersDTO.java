/*
 * Maps a second-hand house filter response onto SecondHouseFiltersVO in the same way as the rental
 * model. Jackson fills typed DTO lists inside DataUnit. DataUnit.transform then nests districts
 * and metros under two location-type parents and converts every other category through
 * FilterModelUtil. Lombok generates the getter and setter for data, and unknown JSON properties
 * are ignored.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseAgeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseAreaFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDecorationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDistrictFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseFloorFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseMetroFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseOrientationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHousePriceFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTagFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTypeFilterDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseFiltersDTO extends BaseMappingModel<SecondHouseFiltersVO> {

    private DataUnit data;

    @Override
    public SecondHouseFiltersVO transform() {
        return data.transform();
    }


    /**
     * Unlike the rental DataUnit, this one is not a BaseMappingModel. Its transform is an ordinary
     * method, which the outer transform calls.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataUnit implements Serializable {

        private static final String TAG = "SecondHouseFilterSetUni";

        public List<SecondHouseDistrictFilterDTO> districts;

        public List<SecondHouseMetroFilterDTO> metros;

        public List<SecondHouseAreaFilterDTO> area;

        public List<SecondHouseTypeFilterDTO> type;

        public List<SecondHouseOrientationFilterDTO> orientation;

        public List<SecondHousePriceFilterDTO> price;

        public List<SecondHouseTagFilterDTO> tag;

        public List<SecondHouseFloorFilterDTO> floor;

        public List<SecondHouseDecorationFilterDTO> decoration;

        public List<SecondHouseAgeFilterDTO> age;

        public SecondHouseFiltersVO transform() {
            SecondHouseFiltersVO vo = new SecondHouseFiltersVO();
            // Both parents are always added, so vo.locationTypes has two entries, district then
            // metro. This holds even when districts or metros is empty and the matching child list
            // is null.
            FilterOption district = new FilterOption("区域", "locationType", "district");
            // The group argument sets locationType to "locationType" on each district child. The
            // metro children below get the same value.
            district.children = FilterModelUtil.convertDTO2VO("locationType", districts);

            FilterOption metro = new FilterOption("地铁", "locationType", "subway");
            metro.children = FilterModelUtil.convertDTO2VO("locationType",metros);
            List<FilterOption> locationTypes = new ArrayList<FilterOption>();
            locationTypes.add(district);
            locationTypes.add(metro);
            vo.locationTypes = locationTypes;
            // The other categories map one-to-one by name. Each VO list is null when its source
            // list is null or empty. Writing these package-private fields works only because this
            // class shares the VO's package.
            vo.area = FilterModelUtil.convertDTO2VO(area);
            vo.orientation = FilterModelUtil.convertDTO2VO(orientation);
            vo.price = FilterModelUtil.convertDTO2VO(price);
            vo.tag = FilterModelUtil.convertDTO2VO(tag);
            vo.type = FilterModelUtil.convertDTO2VO(type);
            vo.floor = FilterModelUtil.convertDTO2VO(floor);
            vo.decoration = FilterModelUtil.convertDTO2VO(decoration);
            vo.age = FilterModelUtil.convertDTO2VO(age);
            return vo;
        }
    }
}
