/*
 * A filter entry whose fieldName is "decoration"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

/**
 * @描述： 装修
 */

public class SecondHouseDecorationFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHouseDecorationFilterDTO() {
        fieldName = "decoration";
    }
}
