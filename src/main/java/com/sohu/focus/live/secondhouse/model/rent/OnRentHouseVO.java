package com.sohu.focus.live.secondhouse.model.rent;

import java.io.Serializable;
import java.util.List;

/**
 * One house for rent in a community's list, its texts ready to show.
 */
public class OnRentHouseVO implements Serializable {

    public String coverUrl;
    public String parkName;
    public String desc;
    public String houseId;
    public String room;
    public String area;
    public String orientation;
    public List<String> tags;
    public String totalPrice;
    public String payType;
}
