package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of one community's houses on sale.
 */
public class SecondHouseListVO implements Serializable {

    public List<SecondHouseVO> houses;
}
