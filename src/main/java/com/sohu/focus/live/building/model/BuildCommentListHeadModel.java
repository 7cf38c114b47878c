/*
 * Response model for the header of a comment list, where BuildCommentHeadData carries five
 * per-category rate totals and a count, each a plain int with a getter and setter.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildCommentListHeadModel extends BaseModel {

    private BuildCommentHeadData data;

    public BuildCommentHeadData getData() {
        return data;
    }

    public void setData(BuildCommentHeadData data) {
        this.data = data;
    }

    /**
     * All six fields are primitive, so any property the JSON omits reads as 0 rather than null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildCommentHeadData implements Serializable {
        /**
         * Totals are stored as received, and nothing in this class divides them by count, so a
         * caller that turns them into averages must guard against a count of 0.
         */
        private int sumEnv;
        private int sumPrice;
        private int sumTransport;
        private int sumFacilities;
        /**
         * Read alongside the sums; stored and returned unchanged with no check that it is
         * positive.
         */
        private int count;
        private int sumAddress;

        public int getSumEnv() {
            return sumEnv;
        }

        public void setSumEnv(int sumEnv) {
            this.sumEnv = sumEnv;
        }

        public int getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(int sumPrice) {
            this.sumPrice = sumPrice;
        }

        public int getSumTransport() {
            return sumTransport;
        }

        public void setSumTransport(int sumTransport) {
            this.sumTransport = sumTransport;
        }

        public int getSumFacilities() {
            return sumFacilities;
        }

        public void setSumFacilities(int sumFacilities) {
            this.sumFacilities = sumFacilities;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSumAddress() {
            return sumAddress;
        }

        public void setSumAddress(int sumAddress) {
            this.sumAddress = sumAddress;
        }
    }
}
