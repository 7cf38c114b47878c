/*
 * Wraps a new-house response whose payload sits under a data object. Jackson fills NewHouseUnit
 * with two lists of NewHouseModelDTO and a total count. transform hands the work to
 * NewHouseUnit.transformHouses, which converts each list, element by element, into NewHouseModelVO
 * lists inside one NewHousesVO.
 */
package com.sohu.focus.live.newhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewHousesDTO extends BaseMappingModel<NewHousesVO> {

    NewHouseUnit data;

    public NewHouseUnit getData() {
        return data;
    }

    public void setData(NewHouseUnit data) {
        this.data = data;
    }

    @Override
    public NewHousesVO transform() {
        return data.transformHouses();
    }

    /**
     * Static nested, so Jackson can build it without an enclosing NewHousesDTO instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NewHouseUnit implements Serializable {

        private List<NewHouseModelDTO> buildings;

        private List<NewHouseModelDTO> recommendBuildings;

        private int totalCount;

        /**
         * Gives the same result as transformHouses, typed as Object.
         */
        public Object transform() {
            return transformHouses();
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<NewHouseModelDTO> getBuildings() {
            return buildings;
        }

        public void setBuildings(List<NewHouseModelDTO> buildings) {
            this.buildings = buildings;
        }

        public List<NewHouseModelDTO> getRecommendBuildings() {
            return recommendBuildings;
        }

        public void setRecommendBuildings(List<NewHouseModelDTO> recommendBuildings) {
            this.recommendBuildings = recommendBuildings;
        }

        /**
         * totalCount is copied as received, not counted from the lists. A null list leaves the
         * matching VO list null, while an empty list gives an empty one. Elements keep their
         * order, and a null element would throw when transform is called on it.
         */
        public NewHousesVO transformHouses() {
            NewHousesVO vo = new NewHousesVO();
            vo.totalCount = totalCount;
            if (buildings != null) {
                List<NewHouseModelVO> houses = new ArrayList<>();
                for (NewHouseModelDTO h : buildings) {
                    houses.add(h.transform());
                }
                vo.setHouses(houses);
            }
            if (recommendBuildings != null) {
                List<NewHouseModelVO> recommends = new ArrayList<>();
                for (NewHouseModelDTO r : recommendBuildings) {
                    recommends.add(r.transform());
                }
                vo.setRecommendHouses(recommends);
            }

            return vo;
        }
    }

}
