/*
 * A filter entry whose fieldName is "floor"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： 楼层
 */

public class SecondHouseFloorFilterDTO extends BaseSecondHouseFilterDTO {


    public SecondHouseFloorFilterDTO() {
        fieldName = "floor";
    }
}
