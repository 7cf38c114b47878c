package com.sohu.focus.live.renthouse.model;

import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;

import java.io.Serializable;
import java.util.List;

/**
 * A page of a city's rent houses: the matches, their total, the communities the keyword matched,
 * and houses recommended when nothing matched.
 */
public class RentHouseResult implements Serializable {

    public List<SecondHouseVO> houses;
    public List<SecondHouseVO> recommendHouses;
    public List<ParkVO> parks;
    public int totalHouseCount;
    public boolean comingSoon;

    public List<SecondHouseVO> getHouses() {
        return houses;
    }

    public List<SecondHouseVO> getRecommendHouses() {
        return recommendHouses;
    }

    public List<ParkVO> getCourts() {
        return parks;
    }

    public int getTotalCount() {
        return totalHouseCount;
    }
}
