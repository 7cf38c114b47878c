/*
 * A filter entry whose fieldName is "tag"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： tag
 */

public class SecondHouseTagFilterDTO extends BaseSecondHouseFilterDTO {
    public SecondHouseTagFilterDTO() {
        fieldName = "tag";
    }
}
