/*
 * A filter entry whose fieldName is "company"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

public class SecondHouseCompanyFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHouseCompanyFilterDTO() {
        fieldName = "company";
    }
}
