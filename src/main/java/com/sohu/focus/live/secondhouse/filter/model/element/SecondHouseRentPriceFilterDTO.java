/*
 * Filter DTO for monthly rent, which sets its description to the rent-price tag from
 * FilterTagManager when constructed.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

import com.sohu.focus.live.secondhouse.filter.model.FilterTagManager;

/**
 * Description: 月租金
 */
public class SecondHouseRentPriceFilterDTO extends BaseSecondHouseFilterDTO {
    public SecondHouseRentPriceFilterDTO() {
        desc = FilterTagManager.RENT_PRICE;
    }
}
