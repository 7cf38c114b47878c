/*
 * Holds the converted nearby parks and a comingSoon flag that defaults to false. NearbyParksDTO
 * never sets the flag, and it leaves listParks null when the response had no data.
 */
package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;
import java.util.List;

public class NearbyParksListVO implements Serializable {

    private List<ParkVO> listParks;

    private boolean comingSoon = false;

    public List<ParkVO> getListParks() {
        return listParks;
    }

    public void setListParks(List<ParkVO> listParks) {
        this.listParks = listParks;
    }

    public boolean isComingSoon() {
        return comingSoon;
    }

    public void setComingSoon(boolean comingSoon) {
        this.comingSoon = comingSoon;
    }
}
