/*
 * A filter entry whose fieldName is "rent_type"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： 租房方式
 */

public class SecondHouseRentTypeFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHouseRentTypeFilterDTO() {
        fieldName = "rent_type";
    }
}
