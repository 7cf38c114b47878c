/*
 * Holds a city-list response that Jackson deserializes, ignoring unknown JSON properties.
 * CitiesModel wraps a CitiesData payload, which groups City entries into lists under string keys
 * and keeps a separate suggested list. HistoryCityList holds its own ordered list of cities.
 */
package com.sohu.focus.live.main.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TreeMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CitiesModel extends BaseModel {

    private CitiesData data;

    public CitiesData getData() {
        return data;
    }

    public void setData(CitiesData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HistoryCityList implements Serializable {

        /**
         * Starts as an empty LinkedList, so getHistoryList returns a usable list until a setter
         * replaces it.
         */
        private LinkedList<City> historyList = new LinkedList<>();

        public LinkedList<City> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(LinkedList<City> historyList) {
            this.historyList = historyList;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CitiesData implements Serializable {

        /**
         * TreeMap orders keys by String natural order, so iteration yields groups sorted by key,
         * for example "A" before "B" before "a". It starts empty, so getCities is non-null unless
         * the setter is passed null.
         */
        private TreeMap<String, ArrayList<City>> cities = new TreeMap<>();

        public TreeMap<String, ArrayList<City>> getCities() {
            return cities;
        }

        public void setCities(TreeMap<String, ArrayList<City>> cities) {
            this.cities = cities;
        }

        /**
         * Unlike cities, this has no initial value and stays null when the payload lacks it.
         */
        private ArrayList<City> suggestCities;

        public ArrayList<City> getSuggestCities() {
            return suggestCities;
        }

        public void setSuggestCities(ArrayList<City> suggestCities) {
            this.suggestCities = suggestCities;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class City implements Serializable {
        private String desc;
        private String fieldName;
        /**
         * Primitive fields fall back to 0 when the JSON omits them, so an id of 0 looks the same
         * as a missing id.
         */
        private int id;
        private double geoLat;
        private double geoLng;
        private double cityRadius;
        private String cityPrefix;
        private String citySuffix;
        /**
         * Boxed, so it stays null when absent, and unboxing the getter's result into an int would
         * then throw NullPointerException.
         */
        private Integer yueTag;

        public Integer getYueTag() {
            return yueTag;
        }

        public void setYueTag(Integer yueTag) {
            this.yueTag = yueTag;
        }

        /**
         * The string getters pass the field through StringUtils.nullToEmpty instead of returning
         * it raw, while the setters store values as given.
         */
        public String getDesc() {
            return StringUtils.nullToEmpty(desc);
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getFieldName() {
            return StringUtils.nullToEmpty(fieldName);
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;

        }

        public double getGeoLat() {
            return geoLat;
        }

        public void setGeoLat(double geoLat) {
            this.geoLat = geoLat;
        }

        public double getGeoLng() {
            return geoLng;
        }

        public void setGeoLng(double geoLng) {
            this.geoLng = geoLng;
        }

        public double getCityRadius() {
            return cityRadius;
        }

        /**
         * Takes a float although the field is a double, so the value is widened: 0.1f is stored as
         * about 0.10000000149, not exactly 0.1.
         */
        public void setCityRadius(float cityRadius) {
            this.cityRadius = cityRadius;
        }

        public String getCityPrefix() {
            return StringUtils.nullToEmpty(cityPrefix);
        }

        public void setCityPrefix(String cityPrefix) {
            this.cityPrefix = cityPrefix;
        }

        public String getCitySuffix() {
            return StringUtils.nullToEmpty(citySuffix);
        }

        public void setCitySuffix(String citySuffix) {
            this.citySuffix = citySuffix;
        }

        @Override
        public String toString() {
            // Built from the getters, so it shows the same converted values they return.
            return "City name : " + getDesc() + ", id = " + getId() + ", prefix = " + getCityPrefix();
        }
    }
}
