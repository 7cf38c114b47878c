/*
 * Holds one page of a user's recommended buildings as read from JSON: the total and, for each
 * building, its id, name, address, photo, price text, sale status and property types. Unknown
 * fields are ignored, and every member has only a getter.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the buildings a user recommends, with their total count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRecommendBuildModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * totalCount reads as 0 and buildings stays null when the answer leaves them out.
         */
        private int totalCount;
        private List<BuildingsBean> buildings;

        public int getTotalCount() {
            return totalCount;
        }

        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BuildingsBean implements Serializable {
            private String pid;
            private String projName;
            private String projAddress;
            private String projPhotoUrl;
            /**
             * The price is held as a String, not a number, so no arithmetic is done on it here.
             */
            private String showPriceDesc;
            /**
             * Sale status as an int code; this class gives its values no meaning.
             */
            private int saleStatus;
            /**
             * Property types as a list of text descriptions, null when the field is absent.
             */
            private List<String> propertyTypeDesc;

            public String getPid() {
                return pid;
            }

            public String getProjName() {
                return projName;
            }

            public String getProjAddress() {
                return projAddress;
            }

            public String getProjPhotoUrl() {
                return projPhotoUrl;
            }

            public String getShowPriceDesc() {
                return showPriceDesc;
            }

            public int getSaleStatus() {
                return saleStatus;
            }

            public List<String> getPropertyTypeDesc() {
                return propertyTypeDesc;
            }
        }
    }
}
