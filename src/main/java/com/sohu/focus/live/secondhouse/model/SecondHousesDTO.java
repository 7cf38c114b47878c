/*
 * Maps a listing-search response onto SecondHousesVO. Jackson fills SecondHousesUnit through its
 * setters. transform then converts the priority, main and recommended house lists with
 * SecondHouseDTO.transform and the matched parks with ParkDTO.transform. It also turns comingSoon
 * into its inverse, opened, and parses the total count.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHousesDTO extends BaseMappingModel<SecondHousesVO> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public final static class SecondHousesUnit implements Serializable {

        List<SecondHouseDTO> priorityHouses;

        List<SecondHouseDTO> houses;

        List<ParkDTO> matchedParks;

        List<SecondHouseDTO> recommendHouses;

        /**
         * Defaults to false, so a response that has data but no comingSoon key yields opened =
         * true.
         */
        boolean comingSoon = false;

        /**
         * Kept as text; getTotalHouseCount passes it through nullToEmpty and transform parses the
         * result.
         */
        String totalHouseCount;

        List<SecondHouseDTO> housesInPark;

        public boolean isComingSoon() {
            return comingSoon;
        }

        public void setComingSoon(boolean comingSoon) {
            this.comingSoon = comingSoon;
        }

        public List<SecondHouseDTO> getPriorityHouses() {
            return priorityHouses;
        }

        public void setPriorityHouses(List<SecondHouseDTO> priorityHouses) {
            this.priorityHouses = priorityHouses;
        }

        public List<SecondHouseDTO> getRecommendHouses() {
            return recommendHouses;
        }

        public void setRecommendHouses(List<SecondHouseDTO> recommendHouses) {
            this.recommendHouses = recommendHouses;
        }

        public List<SecondHouseDTO> getHouses() {
            return houses;
        }

        public void setHouses(List<SecondHouseDTO> houses) {
            this.houses = houses;
        }

        public List<ParkDTO> getMatchedParks() {
            return matchedParks;
        }

        public void setMatchedParks(List<ParkDTO> matchedParks) {
            this.matchedParks = matchedParks;
        }

        public List<SecondHouseDTO> getHousesInPark() {
            return housesInPark;
        }

        public void setHousesInPark(List<SecondHouseDTO> housesInPark) {
            this.housesInPark = housesInPark;
        }

        public String getTotalHouseCount() {
            return StringUtils.nullToEmpty(totalHouseCount);
        }

        public void setTotalHouseCount(String totalHouseCount) {
            this.totalHouseCount = totalHouseCount;
        }
    }

    private SecondHousesUnit data;

    public SecondHousesUnit getData() {
        return data;
    }

    public void setData(SecondHousesUnit data) {
        this.data = data;
    }

    @Override
    public SecondHousesVO transform() {
        SecondHousesVO vo = new SecondHousesVO();
        if(this.getData() == null){
            return vo;
        }

        vo.setOpened(!this.getData().isComingSoon());

        vo.setPriorityHouses(generateHousesVO(this.getData().getPriorityHouses()));
        vo.setHouses(generateHousesVO(this.getData().getHouses()));
        vo.setRecommendHouses(generateHousesVO(this.getData().getRecommendHouses()));
        vo.setMatchedParks(generateParkVO(this.getData().getMatchedParks()));

        // A missing or unparsable count falls back to 0; "37" gives 37.
        vo.setTotalCount(NumberUtils.parseInt(this.getData().getTotalHouseCount(),0));

        return vo;
    }

    /**
     * Returns null rather than an empty list when StringUtils.isEmpty rejects the input. Otherwise
     * it returns one VO per DTO, in input order.
     */
    private List<SecondHouseVO> generateHousesVO(List<SecondHouseDTO> houses) {
        if(StringUtils.isEmpty(houses)){
            return null;
        }
        List<SecondHouseVO> houseVOs = new ArrayList<>();
        for(SecondHouseDTO dto : houses){
            houseVOs.add(dto.transform());
        }
        return houseVOs;
    }



    /**
     * Same null-for-empty rule and order as generateHousesVO, applied to parks.
     */
    private List<ParkVO> generateParkVO(List<ParkDTO> parks) {
        if(StringUtils.isEmpty(parks)){
            return null;
        }
        List<ParkVO> parkVOs = new ArrayList<>();
        for(ParkDTO p: parks){
            parkVOs.add(p.transform());
        }
        return parkVOs;
    }


}
