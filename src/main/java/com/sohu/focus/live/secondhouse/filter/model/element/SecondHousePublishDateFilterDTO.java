/*
 * A filter entry whose fieldName is "publish_date"; all mapping is inherited.
 */
package com.sohu.focus.live.secondhouse.filter.model.element;

public class SecondHousePublishDateFilterDTO extends BaseSecondHouseFilterDTO {

    public SecondHousePublishDateFilterDTO() {
        fieldName = "publish_date";
    }
}
