/*
 * Models the room-entry response: data holds one InitMsgData, which in turn holds one BuildingData
 * and one LotteryData. Every class here has private fields with getters only and no setters, so
 * nothing in this code changes a value once the object exists. The toString methods nest, each
 * printing the next level's own toString.
 */
package com.sohu.focus.live.live.player.model;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.lottery.model.LotteryData;

import java.io.Serializable;

/**
 * What a room shows on entering (LiveroomInitMsgRequest): the building it presents and the lottery
 * it is running, either may be null.
 */
public class LiveroomInitMsgModel extends BaseModel {

    /**
     * Stays null unless filled in; getData returns it as is, so callers must check it before
     * reading the building or the lottery.
     */
    private InitMsgData data;

    public InitMsgData getData() {
        return data;
    }

    @Override
    public String toString() {
        // A null data is printed as "null" by string concatenation rather than throwing.
        return "LiveroomInitMsgModel{code=" + getCode() + ", msg=" + getMsg() + ", data=" + data + '}';
    }

    /**
     * Being Serializable lets the whole entry payload be written out, as long as its LotteryData
     * field is null or of a serializable type.
     */
    public static class InitMsgData implements Serializable {
        private BuildingData building;
        private LotteryData lottery;

        public BuildingData getBuilding() {
            return building;
        }

        public LotteryData getLottery() {
            return lottery;
        }

        @Override
        public String toString() {
            return "{building=" + building + ", lottery=" + lottery + '}';
        }
    }

    /** The building: saleStatus 0 not on sale yet, 1 on sale, 2 sold out. */
    public static class BuildingData implements Serializable {
        private String pid;
        private String projName;
        /**
         * An int, so a missing value reads as 0, which the class comment's coding takes as not on
         * sale yet.
         */
        private int saleStatus;
        private String districtName;
        private String projAddress;
        private String projFeatureDesc;
        private String projPhotoUrl;
        private String propertyTypeDesc;
        private String showPriceDesc;
        private String webPageUrl;

        public String getPid() {
            return pid;
        }

        public String getProjName() {
            return projName;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getProjAddress() {
            return projAddress;
        }

        public String getProjFeatureDesc() {
            return projFeatureDesc;
        }

        public String getProjPhotoUrl() {
            return projPhotoUrl;
        }

        public String getPropertyTypeDesc() {
            return propertyTypeDesc;
        }

        public String getShowPriceDesc() {
            return showPriceDesc;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        @Override
        public String toString() {
            // Only the id and the name are logged; the other fields are left out.
            return "{pid=" + pid + ", projName=" + projName + '}';
        }
    }
}
