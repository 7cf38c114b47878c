/*
 * A filter entry whose fieldName is "area"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

public class SecondHouseAreaFilterDTO extends BaseSecondHouseFilterDTO {
    public SecondHouseAreaFilterDTO() {
        fieldName = "area";
    }
}
