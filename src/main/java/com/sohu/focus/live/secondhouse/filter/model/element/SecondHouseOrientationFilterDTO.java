/*
 * A filter entry whose fieldName is "orientation"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： 朝向
 */

public class SecondHouseOrientationFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHouseOrientationFilterDTO() {
        fieldName = "orientation";
    }
}
