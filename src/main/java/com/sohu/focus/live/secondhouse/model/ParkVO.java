/*
 * Flat display record for one park, filled by ParkDTO.transform. Fields with initializers keep
 * those values when transform skips them, as courtAddress does when there is no district or
 * region.
 */
package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;

public class ParkVO implements Serializable {
    public String courtTitle = "";
    public String courtInfo;
    public String courtAddress = "";
    public String courtPrice = "";
    public int courtPriceNum = 0;
    public String courtPriceDesc = "";
    public String courtCoverUrl = "";
    public String courtBuildYear = "";
    public int courtSaleCount = 0;
    public int courtRentCount = 0;
    public int cityId;
    public int parkId;
}
