/*
 * Jackson binds the answer of the campaign's dict call, which PlusPresenter.loadData sends with
 * the current city id. Its data holds three lists: the districts, a flat list of regions that each
 * name their district by dist_id, and the price bands as plain strings. Every level ignores
 * unknown JSON fields, so fields the server adds do not break parsing. The nested beans are
 * Serializable, so a DataBean can travel wherever Java serialization is used.
 */
package com.sohu.focus.live.plus.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a demand form offers to choose from in the current city: its districts, their regions and
 * the price bands.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivityDictModel extends PlusBaseModel {

    /**
     * Stays null when the answer has no data, which is the case PlusPresenter.loadData checks
     * before using it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {

        /**
         * Districts and regions are separate flat lists; a district's regions are the entries of
         * region whose dist_id equals its dist_id.
         */
        private List<DistrictBean> district;
        private List<RegionBean> region;
        /**
         * Declared as ArrayList, while PlusPresenter keeps the same list in a field typed as List.
         */
        private ArrayList<String> price;

        public List<DistrictBean> getDistrict() {
            return district;
        }

        public void setDistrict(List<DistrictBean> district) {
            this.district = district;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        public ArrayList<String> getPrice() {
            return price;
        }

        public void setPrice(ArrayList<String> price) {
            this.price = price;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DistrictBean implements Serializable {

            /**
             * The key that RegionBean.dist_id points back to.
             */
            private int dist_id;
            private String name;
            /**
             * Selection state lives only on the client: JSON never sets it, so every parsed
             * district starts unselected.
             */
            @JsonIgnore
            private boolean selected;

            public int getDist_id() {
                return dist_id;
            }

            public void setDist_id(int dist_id) {
                this.dist_id = dist_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RegionBean implements Serializable {

            /**
             * Ties the region to the DistrictBean with the same dist_id, e.g. a region with
             * dist_id 5 belongs under district 5.
             */
            private int dist_id;
            private int reg_id;
            private String name;

            public int getDist_id() {
                return dist_id;
            }

            public void setDist_id(int dist_id) {
                this.dist_id = dist_id;
            }

            public int getReg_id() {
                return reg_id;
            }

            public void setReg_id(int reg_id) {
                this.reg_id = reg_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
