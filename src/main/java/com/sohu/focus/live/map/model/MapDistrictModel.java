/*
 * Jackson binds the response's data object, which holds the district list. ignoreUnknown is set on
 * each class, so extra server fields do not fail parsing at any level. Both nested classes are
 * Serializable, so a district can be handed on through Serializable channels.
 */
package com.sohu.focus.live.map.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A city's districts on the house map: where each lies, its name, the filter field it sets and how
 * many buildings it holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MapDistrictModel extends BaseModel {

    /**
     * Null when the response has no data object.
     */
    private DistrictsData data;

    public DistrictsData getData() {
        return data;
    }

    public void setData(DistrictsData data) {
        this.data = data;
    }

    /**
     * The annotation on the outer class does not reach nested classes, so each one repeats it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DistrictsData implements Serializable {

        /**
         * Left null, not empty, when the JSON lacks the array; callers must check before
         * iterating.
         */
        private List<DistrictData> districts;

        public List<DistrictData> getDistricts() {
            return districts;
        }

        public void setDistricts(List<DistrictData> districts) {
            this.districts = districts;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DistrictData implements Serializable {

        /**
         * Kept as a string, as the server sends it, and paired with fieldName to form one request
         * parameter.
         */
        private String id;
        private String desc;
        private String fieldName;
        /**
         * Primitives, so a district without coordinates reads as 0.0, 0.0, not as missing.
         */
        private double lat;
        private double lng;
        /**
         * Zero when absent, the same as a district with no buildings.
         */
        private int buildingCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getBuildingCount() {
            return buildingCount;
        }

        public void setBuildingCount(int buildingCount) {
            this.buildingCount = buildingCount;
        }
    }
}
