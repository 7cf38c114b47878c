package com.sohu.focus.live.secondhouse.model.rent;

import java.io.Serializable;
import java.util.List;

/**
 * A page of one community's houses for rent.
 */
public class OnRentHousesVO implements Serializable {

    public List<OnRentHouseVO> houses;
}
