/*
 * A filter entry whose fieldName is "sort"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： 排序
 */

public class SecondHouseSortTypeFilterDTO extends BaseSecondHouseFilterDTO {


    public SecondHouseSortTypeFilterDTO() {
        fieldName = "sort";
    }
}
