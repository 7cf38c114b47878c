/*
 * A filter entry whose fieldName is "age"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

public class SecondHouseAgeFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHouseAgeFilterDTO() {
        fieldName = "age";
    }
}
