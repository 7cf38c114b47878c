/*
 * Maps a rent-house JSON response onto a RentHouseResult. The outer model's transform hands off to
 * the nested DataUnit, which converts its house, recommended-house and park lists element by
 * element through each DTO's own transform. It also parses the total count string and copies the
 * coming-soon flag. When the response has no data unit, the result is null rather than an empty
 * result.
 */
package com.sohu.focus.live.renthouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.model.ParkDTO;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseDTO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RentHousesDTO extends BaseMappingModel<RentHouseResult> {

    public DataUnit data;

    /**
     * Builds a new list of view objects in source order. An empty input yields an empty list, so
     * callers can iterate result.houses and result.recommendHouses without a null check.
     */
    private static List<SecondHouseVO> convertHouses(List<SecondHouseDTO> srcHouses) {

        if(StringUtils.isEmpty(srcHouses)){
            return new ArrayList<>();
        }

        List<SecondHouseVO> houses = new ArrayList<>();

        for(SecondHouseDTO srcHouse : srcHouses){
            houses.add(srcHouse.transform());
        }

        return houses;
    }


    /**
     * Unlike convertHouses, an empty park list maps to null, so result.parks is null when no parks
     * matched.
     */
    private static List<ParkVO> convertParks(List<ParkDTO> srcParks) {


        if(StringUtils.isEmpty(srcParks)){
            return null;
        }

        List<ParkVO> parks = new ArrayList<>();

        for(ParkDTO srcPark : srcParks){
            parks.add(srcPark.transform());
        }

        return parks;
    }

    @Override
    public RentHouseResult transform() {


        // A missing data unit gives the caller null, not a RentHouseResult with empty lists.
        if(data == null) return null;

        return data.transform();
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataUnit extends BaseMappingModel<RentHouseResult> {

        public List<SecondHouseDTO> houses;

        public String totalHouseCount;

        public List<SecondHouseDTO> recommendHouses;

        public List<SecondHouseDTO> getRecommendHouses() {
            return recommendHouses;
        }

        public void setRecommendHouses(List<SecondHouseDTO> recommendHouses) {
            this.recommendHouses = recommendHouses;
        }

        public boolean isComingSoon() {
            return comingSoon;
        }

        public void setComingSoon(boolean comingSoon) {
            this.comingSoon = comingSoon;
        }

        /**
         * Unlike the public fields beside it, this flag is private and is reached through its
         * getter and setter.
         */
        private boolean comingSoon;

        public List<ParkDTO> matchedParks;

        @Override
        public RentHouseResult transform() {


            RentHouseResult result = new RentHouseResult();

            result.houses = convertHouses(houses);
            result.recommendHouses = convertHouses(recommendHouses);

            result.parks = convertParks(matchedParks);

            // The count arrives as a string, and 0 is the fallback passed to the parser; for
            // example "37" becomes 37.
            result.totalHouseCount = NumberUtils.parseInt(totalHouseCount, 0);

            result.comingSoon = this.isComingSoon();

            return result;
        }
    }
}
