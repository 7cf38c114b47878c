/*
 * Plain holder for the converted search result, filled by SecondHousesDTO.transform through the
 * setters. Any list is null when its source was missing or rejected as empty, and opened and
 * totalCount keep their defaults when the response had no data.
 */
package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;
import java.util.List;

public class SecondHousesVO implements Serializable {

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    List<SecondHouseVO> priorityHouses;

    List<SecondHouseVO> houses;

    List<SecondHouseVO> recommendHouses;

    List<ParkVO> matchedParks;

    /**
     * False until set; SecondHousesDTO.transform sets it to the inverse of comingSoon.
     */
    boolean opened = false;

    public List<SecondHouseVO> getPriorityHouses() {
        return priorityHouses;
    }

    public void setPriorityHouses(List<SecondHouseVO> priorityHouses) {
        this.priorityHouses = priorityHouses;
    }

    public List<SecondHouseVO> getHouses() {
        return houses;
    }

    public void setHouses(List<SecondHouseVO> houses) {
        this.houses = houses;
    }

    public List<SecondHouseVO> getRecommendHouses() {
        return recommendHouses;
    }

    public void setRecommendHouses(List<SecondHouseVO> recommendHouses) {
        this.recommendHouses = recommendHouses;
    }

    public List<ParkVO> getMatchedParks() {
        return matchedParks;
    }

    public void setMatchedParks(List<ParkVO> matchedParks) {
        this.matchedParks = matchedParks;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Parsed total from the response; 0 when it is absent or unparsable.
     */
    int totalCount;
}
