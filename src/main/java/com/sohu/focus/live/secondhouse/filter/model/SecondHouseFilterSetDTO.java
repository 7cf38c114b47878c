/*
 * Wraps the second-hand house filter set found under a response's data key and converts it through
 * SecondHouseFilterSetUnit.transform.
 */
package com.sohu.focus.live.secondhouse.filter.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseFilterSetDTO extends BaseMappingModel<SecondHouseFilterSetVO> {

    private SecondHouseFilterSetUnit data;

    @Override
    public SecondHouseFilterSetVO transform() {
        // data must be non-null before transform is called.
        return data.transform();
    }

    public SecondHouseFilterSetUnit getData() {
        return data;
    }

    public void setData(SecondHouseFilterSetUnit data) {
        this.data = data;
    }




}
