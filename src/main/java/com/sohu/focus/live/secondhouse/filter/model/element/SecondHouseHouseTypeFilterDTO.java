/*
 * A filter entry whose fieldName is "house_type"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： houseType
 */

public class SecondHouseHouseTypeFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHouseHouseTypeFilterDTO() {
        fieldName= "house_type";
    }
}
