/*
 * Maps an on-rent houses response into OnRentHousesVO. The outer transform returns null without
 * data. DataUnit returns a VO with houses unassigned when the list is empty, and otherwise one
 * OnRentHouseVO per entry, in order. OnRentHouseDTO turns raw fields into display strings by
 * adding units and a URL scheme, replacing nulls with empty strings on most text fields.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.model.rent.OnRentHouseVO;
import com.sohu.focus.live.secondhouse.model.rent.OnRentHousesVO;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnRentHousesDTO extends BaseMappingModel<OnRentHousesVO> {

    public DataUnit data;

    @Override
    public OnRentHousesVO transform() {
        return data == null ? null : data.transform();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class DataUnit extends BaseMappingModel<OnRentHousesVO> {

        @JsonProperty("houses")
        public List<OnRentHouseDTO> rentHousesDTO;

        @Override
        public OnRentHousesVO transform() {
            OnRentHousesVO temp = new OnRentHousesVO();
            // On this path temp.houses is not assigned, so it keeps whatever OnRentHousesVO starts
            // it with.
            if (StringUtils.isEmpty(rentHousesDTO)) {
                return temp;
            }
            List<OnRentHouseVO> result = new ArrayList<>();
            for (OnRentHouseDTO dto : rentHousesDTO) {
                result.add(dto.transform());
            }
            temp.houses = result;
            return temp;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OnRentHouseDTO extends BaseMappingModel<OnRentHouseVO> {

        @JsonProperty("coverPictureUrl")
        public String coverUrl = "";

        @JsonProperty("groupName")
        public String parkName = "";

        @JsonProperty("title")
        public String desc = "";

        @JsonProperty("id")
        public String houseId = "";

        public String bedRoom = "";
        public String livingRoom = "";

        @JsonProperty("ba")
        public String buildingArea = "";

        @JsonProperty("orientationString")
        public String orientation = "";

        /**
         * payType and tags have no default, so they stay null when absent from the JSON and reach
         * the VO as null.
         */
        @JsonProperty("payTypeString")
        public String payType;

        @JsonProperty("tagNameArray")
        public List<String> tags;

        @JsonProperty("price")
        public String rentPrice = "";

        @Override
        public OnRentHouseVO transform() {
            OnRentHouseVO temp = new OnRentHouseVO();
            temp.coverUrl = "http:"+StringUtils.nullToEmpty(coverUrl);
            temp.parkName = StringUtils.nullToEmpty(parkName);
            temp.desc = StringUtils.nullToEmpty(desc);
            // The house id passes through as is, null included, unlike the fields around it.
            temp.houseId = houseId;
            // Bedroom "2" and living room "1" give "2室1厅". Null counts become empty, which leaves
            // only the unit characters.
            temp.room = StringUtils.nullToEmpty(bedRoom)+"室"+StringUtils.nullToEmpty(livingRoom)+"厅";
            temp.area = StringUtils.nullToEmpty(buildingArea) + "㎡";
            temp.orientation = StringUtils.nullToEmpty(orientation);
            temp.tags = tags;
            // A price of "3500" becomes "3500元/月".
            temp.totalPrice = StringUtils.nullToEmpty(rentPrice)+"元/月";
            temp.payType = payType;
            return temp;
        }
    }
}
