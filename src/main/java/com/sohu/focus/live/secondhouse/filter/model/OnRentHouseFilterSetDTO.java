/*
 * Holds the rental filter lists that Jackson parses from a response whose lists sit under a data
 * object, and turns them into an OnRentHouseFilterSetVO. The outer transform hands off to
 * DataUnit.transform. That method passes each list through FilterModelUtil.convertDTO2VO and
 * stores the resulting FilterOption lists in a new VO. Unknown JSON keys are ignored at both
 * levels, so extra fields in the response do not stop parsing.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.secondhouse.filter.model.element.BaseSecondHouseFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseAreaFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseDecorationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseFloorFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseHouseTypeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseOrientationFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseRentPriceFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseRentTypeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseSortTypeFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTagFilterDTO;
import com.sohu.focus.live.secondhouse.filter.model.element.SecondHouseTypeFilterDTO;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnRentHouseFilterSetDTO extends BaseMappingModel<OnRentHouseFilterSetVO> {
    public DataUnit data;

    @Override
    public OnRentHouseFilterSetVO transform() {
        // A response without data yields null rather than an empty VO, so callers must check the
        // result.
        return data == null ? null : data.transform();
    }


    /**
     * One generic call serves every list in DataUnit because each element type extends
     * BaseSecondHouseFilterDTO.
     */
    private static <T extends BaseSecondHouseFilterDTO> List<FilterOption> convertDTO2VO(List<T> data) {
        return FilterModelUtil.convertDTO2VO(data);
    }

    /**
     * Field names double as JSON keys, except sortType and roomType, which read the keys "sort"
     * and "type".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataUnit extends BaseMappingModel<OnRentHouseFilterSetVO> {

        /**
         * 租金
         */
        public List<SecondHouseRentPriceFilterDTO> rentPrice;

        /**
         * 排序
         */
        @JsonProperty("sort")
        public List<SecondHouseSortTypeFilterDTO> sortType;


        /**
         * 出租方式
         */
        public List<SecondHouseRentTypeFilterDTO> rentType;

        /**
         * 面积
         */
        public List<SecondHouseAreaFilterDTO> area;

        /**
         * 户型
         */
        @JsonProperty("type")
        public List<SecondHouseTypeFilterDTO> roomType;

        /**
         * 朝向
         */
        public List<SecondHouseOrientationFilterDTO> orientation;

        /**
         * 楼层
         */
        public List<SecondHouseFloorFilterDTO> floor;

        /**
         * 装修
         */
        public List<SecondHouseDecorationFilterDTO> decoration;

        /**
         * 物业类型
         */
        public List<SecondHouseHouseTypeFilterDTO> houseType;

        /**
         * 标签
         */
        public List<SecondHouseTagFilterDTO> tag;


        @Override
        public OnRentHouseFilterSetVO transform() {
            // The VO's cityId is never set here and keeps its default of 0.
            OnRentHouseFilterSetVO unit = new OnRentHouseFilterSetVO();

            // Each assignment writes a separate field, so their order does not affect the result.
            unit.rentPrice = convertDTO2VO(rentPrice);
            unit.sortType = convertDTO2VO(sortType);

            unit.rentType = convertDTO2VO(rentType);
            unit.area = convertDTO2VO(area);
            unit.roomType = convertDTO2VO(roomType);
            unit.orientation = convertDTO2VO(orientation);

            unit.floor = convertDTO2VO(floor);
            unit.decoration = convertDTO2VO(decoration);

            unit.houseType = convertDTO2VO(houseType);
            // Each of the nine VO lists holds whatever FilterModelUtil.convertDTO2VO returned for
            // the DTO list of the same meaning.
            return unit;
        }
    }
}
