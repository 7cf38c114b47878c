/*
 * Maps a rental filter response, which Jackson parses into typed DTO lists, onto an
 * OnRentHouseFiltersVO. The outer transform hands off to the nested DataUnit. DataUnit places
 * district and metro entries under two fixed location-type parents and converts each other
 * category one-to-one through FilterModelUtil. Unknown JSON properties are ignored at both levels,
 * so extra response fields do not break parsing.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseAreaFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDecorationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDistrictFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseFloorFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseHouseTypeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseMetroFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseOrientationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHousePriceFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseRentTypeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseSortTypeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTagFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTypeFilterDTO;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnRentHouseFiltersDTO extends BaseMappingModel<OnRentHouseFiltersVO> {

    public DataUnit data;

    @Override
    public OnRentHouseFiltersVO transform() {
        // A response without a data object gives null here instead of an empty VO.
        if (data == null) {
            return null;
        }
        return data.transform();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataUnit extends BaseMappingModel<OnRentHouseFiltersVO> {
        public List<SecondHouseDistrictFilterDTO> districts;
        public List<SecondHouseMetroFilterDTO> metros;
        public List<SecondHousePriceFilterDTO> rentPrice;
        /**
         * Jackson fills sortType from the JSON key "sort" and roomType from "type". The other
         * fields use their own names as keys.
         */
        @JsonProperty("sort")
        public List<SecondHouseSortTypeFilterDTO> sortType;
        public List<SecondHouseRentTypeFilterDTO> rentType;
        public List<SecondHouseAreaFilterDTO> area;
        @JsonProperty("type")
        public List<SecondHouseTypeFilterDTO> roomType;
        public List<SecondHouseOrientationFilterDTO> orientation;
        public List<SecondHouseFloorFilterDTO> floor;
        public List<SecondHouseDecorationFilterDTO> decoration;
        public List<SecondHouseHouseTypeFilterDTO> houseType;
        public List<SecondHouseTagFilterDTO> tag;

        @Override
        public OnRentHouseFiltersVO transform() {
            OnRentHouseFiltersVO rentHouseFiltersVO = new OnRentHouseFiltersVO();
            // Both parents are always created, even when districts or metros is empty and their
            // children stay null. As a result, locationTypes always holds exactly two entries,
            // district first and metro second.
            FilterOption district = new FilterOption("区域", "locationType", "district");
            // Passing the group gives every district child, and every metro child below,
            // locationType set to "locationType".
            district.children = FilterModelUtil.convertDTO2VO("locationType", districts);
            FilterOption metro = new FilterOption("地铁", "locationType", "subway");
            metro.children = FilterModelUtil.convertDTO2VO("locationType", metros);
            List<FilterOption> locationTypes = new ArrayList<FilterOption>();
            locationTypes.add(district);
            locationTypes.add(metro);
            rentHouseFiltersVO.locationTypes = locationTypes;
            // Each remaining category becomes null when its source list is null or empty. The
            // lists read from the renamed keys ("sort", "type") are converted the same way.
            rentHouseFiltersVO.rentPrice = FilterModelUtil.convertDTO2VO(rentPrice);
            rentHouseFiltersVO.sortType = FilterModelUtil.convertDTO2VO(sortType);
            rentHouseFiltersVO.rentType = FilterModelUtil.convertDTO2VO(rentType);
            rentHouseFiltersVO.area = FilterModelUtil.convertDTO2VO(area);
            rentHouseFiltersVO.roomType = FilterModelUtil.convertDTO2VO(roomType);
            rentHouseFiltersVO.orientation = FilterModelUtil.convertDTO2VO(orientation);
            rentHouseFiltersVO.floor = FilterModelUtil.convertDTO2VO(floor);
            rentHouseFiltersVO.decoration = FilterModelUtil.convertDTO2VO(decoration);
            rentHouseFiltersVO.houseType = FilterModelUtil.convertDTO2VO(houseType);
            return rentHouseFiltersVO;
        }
    }

}
