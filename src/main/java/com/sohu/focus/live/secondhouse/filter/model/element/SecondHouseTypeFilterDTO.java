/*
 * A filter entry whose fieldName is "type"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述：类型
 */

public class SecondHouseTypeFilterDTO extends BaseSecondHouseFilterDTO {
    public SecondHouseTypeFilterDTO() {
        fieldName = "type";
    }

}
