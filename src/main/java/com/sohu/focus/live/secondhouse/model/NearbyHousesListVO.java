/*
 * Holds the converted nearby houses. listBean stays null until setListBean is called, and
 * NearbyHousesDTO skips that call when the response has no data.
 */
package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;
import java.util.List;

public class NearbyHousesListVO implements Serializable {

    private List<SecondHouseVO> listBean;

    public List<SecondHouseVO> getListBean() {
        return listBean;
    }

    public void setListBean(List<SecondHouseVO> listBean) {
        this.listBean = listBean;
    }
}
