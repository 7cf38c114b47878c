/*
 * Holds the option lists for a set of filters (districts, subways, loop lines, price, area and
 * bedroom ranges, project and sale types, sort types and sale statuses), parsed by Jackson from a
 * response that extends BaseModel, with unknown keys skipped. A static instance field lets one
 * parsed copy be stored with setInstance and read anywhere with getInstance, so the data is shared
 * across the whole process instead of being passed between screens. The nested FilterDataSet
 * carries twelve lists of FilterModel, one per filter category.
 */
package com.sohu.focus.live.newhouse.filter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterDataSetModel extends BaseModel implements Serializable {

    private FilterDataSet data;
    /**
     * Stored beside the data, but nothing in this class ties it to the lists; a caller that needs
     * matching data must compare it itself.
     */
    private int cityId;
    /**
     * Public and static, so it can also be written directly. It starts null, and getInstance
     * returns null until setInstance has run, so readers must check for null. Each new store
     * replaces the previous copy for every reader.
     */
    public static FilterDataSetModel instance;

    public static void setInstance(FilterDataSetModel instance) {
        FilterDataSetModel.instance = instance;
    }

    public static FilterDataSetModel getInstance() {
        return instance;
    }

    public FilterDataSet getData() {
        return data;
    }

    public void setData(FilterDataSet data) {
        this.data = data;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FilterDataSet implements Serializable {

        /**
         * Each list starts empty, so a category missing from the payload reads back as an empty
         * list rather than null. The getters return the live list, not a copy, so a caller that
         * edits one changes the shared data.
         */
        private List<FilterModel> districts = new ArrayList<>();
        private List<FilterModel> subways = new ArrayList<>();
        private List<FilterModel> loopLines = new ArrayList<>();
        private List<FilterModel> priceIntervals = new ArrayList<>();
        private List<FilterModel> totalPriceIntervals = new ArrayList<>();
        private List<FilterModel> bedrooms = new ArrayList<>();
        private List<FilterModel> areaIntervals = new ArrayList<>();
        private List<FilterModel> projTypes = new ArrayList<>();
        private List<FilterModel> saleDataTypes = new ArrayList<>();
        private List<FilterModel> projSpecialTypes = new ArrayList<>();
        private List<FilterModel> sortTypes = new ArrayList<>();
        private List<FilterModel> saleStatuses = new ArrayList<>();

        public List<FilterModel> getDistricts() {
            return districts;
        }

        public List<FilterModel> getSubways() {
            return subways;
        }

        public List<FilterModel> getLoopLines() {
            return loopLines;
        }

        public List<FilterModel> getPriceIntervals() {
            return priceIntervals;
        }

        public List<FilterModel> getTotalPriceIntervals() {
            return totalPriceIntervals;
        }

        public List<FilterModel> getProjTypes() {
            return projTypes;
        }

        public List<FilterModel> getAreaIntervals() {
            return areaIntervals;
        }

        public List<FilterModel> getSaleDataTypes() {
            return saleDataTypes;
        }

        public List<FilterModel> getProjSpecialTypes() {
            return projSpecialTypes;
        }

        public List<FilterModel> getBedrooms() {
            return bedrooms;
        }

        public List<FilterModel> getSortTypes() {
            return sortTypes;
        }

        public List<FilterModel> getSaleStatuses() {
            return saleStatuses;
        }
    }
}
