/*
 * A filter entry whose fieldName is "price"; JSON name and value map through the base class, and
 * unknown JSON keys are ignored.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * @描述：价格
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHousePriceFilterDTO extends BaseSecondHouseFilterDTO {
    public SecondHousePriceFilterDTO() {
        fieldName = "price";
    }
}
