/*
 * Carries the converted result of NewHousesDTO: the received total count plus the lists of
 * listings and recommended listings. Either list stays null when the response had no such list, so
 * readers must check for null before iterating.
 */
package com.sohu.focus.live.newhouse.model;

import java.io.Serializable;
import java.util.List;

public class NewHousesVO implements Serializable {

    public int totalCount;

    public List<NewHouseModelVO> houses;

    public List<NewHouseModelVO> recommendHouses;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<NewHouseModelVO> getHouses() {
        return houses;
    }

    public void setHouses(List<NewHouseModelVO> houses) {
        this.houses = houses;
    }

    public List<NewHouseModelVO> getRecommendHouses() {
        return recommendHouses;
    }

    public void setRecommendHouses(List<NewHouseModelVO> recommendHouses) {
        this.recommendHouses = recommendHouses;
    }
}
