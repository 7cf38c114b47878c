/*
 * Maps an on-sale houses response into SecondHouseListVO. It returns null without data and a VO
 * with houses unassigned when the list is empty. Otherwise it runs transform on each
 * SecondHouseDTO in order.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnSaleHousesDTO extends BaseMappingModel<SecondHouseListVO> {

    public DataUnit data;

    @Override
    public SecondHouseListVO transform() {
        return data != null ? data.transform() : null;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class DataUnit extends BaseMappingModel<SecondHouseListVO> {
        @JsonProperty("houses")
        List<SecondHouseDTO> houseDTOS;

        @Override
        public SecondHouseListVO transform() {
            SecondHouseListVO temp = new SecondHouseListVO();
            // On this path temp.houses is not assigned, so it keeps whatever SecondHouseListVO
            // starts it with.
            if (StringUtils.isEmpty(houseDTOS)) {
                return temp;
            }
            List<SecondHouseVO> result = new ArrayList<>();
            for (SecondHouseDTO dto : houseDTOS) {
                result.add(dto.transform());
            }
            temp.houses = result;
            return temp;
        }
    }


}
