/*
 * Maps the new-house filter response, read with Jackson, into a FilterGroup for the filter UI. The
 * wrapper holds one CitySearchFilter under data. Its transform turns each server list of
 * SearchFilter into a FilterOption list, recursing through nested sub-filters. Location and price
 * lists are wrapped under synthetic header options, and parentFieldName is set on children so each
 * option records the field it sits under.
 */
package com.sohu.focus.live.newhouse.filter;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewHouseFiltersDTO extends BaseMappingModel<FilterGroup> {

    private static final String TAG = "NewHouseFiltersDTO";

    private CitySearchFilter data;

    /**
     * Returns null when the response had no data object, so callers must handle a missing
     * FilterGroup.
     */
    @Override
    public FilterGroup transform() {
        if (data == null) {
            return null;
        }
        return data.transform();
    }

    public CitySearchFilter getData() {
        return data;
    }

    public void setData(CitySearchFilter data) {
        this.data = data;
    }

    /**
     * Represents one selectable option, which may hold nested options of the same type.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SearchFilter extends BaseMappingModel<FilterOption> {

        private static final String TAG = "NewHouseFilterDTO";
        public String fieldName;
        /**
         * The value may arrive under "id" or "intervalStr", and nested options under "circles" or
         * "stations", so differently shaped lists share this one type.
         */
        @JsonAlias({"id", "intervalStr"})
        public String fieldValue;
        public String desc;
        @JsonAlias({"circles", "stations"})
        public ArrayList<SearchFilter> subFilters;

        /**
         * Copies the three scalar fields, then recurses into subFilters and tags each child with
         * this option's fieldName as parentFieldName. For a district with fieldName "d" and two
         * circles, both circle options get parentFieldName "d". subOptions is set only when the
         * StringUtils check on subFilters passes.
         */
        @Override
        public FilterOption transform() {
            FilterOption filterOption = new FilterOption();
            filterOption.fieldName = fieldName;
            filterOption.fieldValue = fieldValue;
            filterOption.desc = desc;
            if (StringUtils.isNotEmpty(subFilters)) {
                ArrayList<FilterOption> subOptions = new ArrayList<>();
                for (SearchFilter subFilter : subFilters) {
                    FilterOption subOption = subFilter.transform();
                    subOption.parentFieldName = fieldName;
                    subOptions.add(subOption);
                }
                filterOption.subOptions = subOptions;
            }
            return filterOption;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ArrayList<SearchFilter> getSubConditions() {
            return subFilters;
        }

        public void setSubConditions(ArrayList<SearchFilter> subFilters) {
            this.subFilters = subFilters;
        }

        /**
         * Two filters match when fieldName and fieldValue match; desc and sub-filters are ignored.
         * Because the parameter is SearchFilter, this overloads equals, so code that calls
         * equals(Object), such as collection lookups, does not reach it.
         */
        public boolean equals(SearchFilter other) {
            if (other == null) {
                return false;
            }
            return TextUtils.equals(fieldName, other.getFieldName())
                    && TextUtils.equals(fieldValue, other.getFieldValue());
        }
    }

    /**
     * Holds one list per filter dimension for a city.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CitySearchFilter extends BaseMappingModel<FilterGroup> {

        /**
         * Each list starts empty, so a key absent from the JSON still loops as zero items in
         * transform.
         */
        public ArrayList<SearchFilter> districts = new ArrayList<>();
        public ArrayList<SearchFilter> subways = new ArrayList<>();
        public ArrayList<SearchFilter> loopLines = new ArrayList<>();
        public ArrayList<SearchFilter> priceIntervals = new ArrayList<>();
        public ArrayList<SearchFilter> totalPriceIntervals = new ArrayList<>();
        public ArrayList<SearchFilter> bedrooms = new ArrayList<>();
        public ArrayList<SearchFilter> areaIntervals = new ArrayList<>();
        public ArrayList<SearchFilter> projTypes = new ArrayList<>();
        public ArrayList<SearchFilter> saleDateTypes = new ArrayList<>();
        public ArrayList<SearchFilter> projSpecialTypes = new ArrayList<>();
        public ArrayList<SearchFilter> sortTypes = new ArrayList<>();
        public ArrayList<SearchFilter> saleStatuses = new ArrayList<>();

        /**
         * Builds the group in fixed shapes. Location gets three header options (district, subway,
         * loop line) built with "locationType", and price gets two built with "priceType". The
         * remaining lists convert directly, with no parentFieldName set at their top level.
         */
        @Override
        public FilterGroup transform() {
            FilterGroup filterGroup = new FilterGroup();

            filterGroup.bedroomOptions = transform(bedrooms);

            FilterOption districtFilterGroup = new FilterOption("地域", "locationType", "district");
            // The district options get parentFieldName "locationType", the string also passed to
            // their header. Their own circles instead get the district's fieldName from
            // SearchFilter.transform.
            districtFilterGroup.subOptions = transform("locationType", districts);

            FilterOption subwayFilterGroup = new FilterOption("地铁", "locationType", "subway");
            subwayFilterGroup.subOptions = transform("locationType", subways);

            FilterOption loopLineFilterSection = new FilterOption("环线", "locationType", "loopline");
            loopLineFilterSection.subOptions = transform("locationType", loopLines);

            ArrayList<FilterOption> locationOptions = new ArrayList<>();
            locationOptions.add(districtFilterGroup);
            locationOptions.add(subwayFilterGroup);
            locationOptions.add(loopLineFilterSection);

            filterGroup.locationOptions = locationOptions;

            FilterOption unitPriceFilterGroup = new FilterOption("单价", "priceType", "avgPrice");
            unitPriceFilterGroup.subOptions = transform("priceType", priceIntervals);

            FilterOption totalPriceFilterGroup = new FilterOption("总价", "priceType", "totalPrice");
            totalPriceFilterGroup.subOptions = transform("priceType", totalPriceIntervals);

            // Total price is added before unit price, so it comes first in the list.
            ArrayList<FilterOption> priceOptions = new ArrayList<>();
            priceOptions.add(totalPriceFilterGroup);
            priceOptions.add(unitPriceFilterGroup);

            filterGroup.priceOptions = priceOptions;
            filterGroup.bedroomOptions = transform(bedrooms);
            filterGroup.areaOptions = transform(areaIntervals);
            filterGroup.projTypeOptions = transform(projTypes);
            filterGroup.saleDateTypeOptions = transform(saleDateTypes);
            filterGroup.projSpecialTypeOptions = transform(projSpecialTypes);
            filterGroup.sortTypeOptions = transform(sortTypes);
            filterGroup.saleStatusOptions = transform(saleStatuses);

            return filterGroup;
        }

        /**
         * Converts one-to-one, keeping order. The list is iterated directly, so it must not be
         * null.
         */
        private ArrayList<FilterOption> transform(List<SearchFilter> searchFilters) {
            ArrayList<FilterOption> filterOptions = new ArrayList<>();
            for (SearchFilter searchFilter : searchFilters) {
                filterOptions.add(searchFilter.transform());
            }
            return filterOptions;
        }

        /**
         * Overwrites parentFieldName on top-level options only. Nested options keep the value set
         * by SearchFilter.transform.
         */
        private ArrayList<FilterOption> transform(String parentFieldName, ArrayList<SearchFilter> searchFilters) {
            ArrayList<FilterOption> filterOptions = transform(searchFilters);
            for (FilterOption filterOption : filterOptions) {
                filterOption.parentFieldName = parentFieldName;
            }
            return filterOptions;
        }

        public ArrayList<SearchFilter> getDistricts() {
            return districts;
        }

        public ArrayList<SearchFilter> getSubways() {
            return subways;
        }

        public ArrayList<SearchFilter> getLoopLines() {
            return loopLines;
        }

        public ArrayList<SearchFilter> getPriceIntervals() {
            return priceIntervals;
        }

        public ArrayList<SearchFilter> getTotalPriceIntervals() {
            return totalPriceIntervals;
        }

        public ArrayList<SearchFilter> getBedrooms() {
            return bedrooms;
        }

        public ArrayList<SearchFilter> getAreaIntervals() {
            return areaIntervals;
        }

        public ArrayList<SearchFilter> getProjTypes() {
            return projTypes;
        }

        public ArrayList<SearchFilter> getSaleDateTypes() {
            return saleDateTypes;
        }

        public ArrayList<SearchFilter> getProjSpecialTypes() {
            return projSpecialTypes;
        }

        public ArrayList<SearchFilter> getSortTypes() {
            return sortTypes;
        }

        public ArrayList<SearchFilter> getSaleStatuses() {
            return saleStatuses;
        }
    }
}
