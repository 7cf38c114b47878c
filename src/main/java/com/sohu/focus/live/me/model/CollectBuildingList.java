/*
 * Models a response listing buildings. The outer model wraps a Data holder with a total count and
 * a list of BuildingItem entries. Each entry describes one project: its location, prices, sale
 * status, property types, districts and live-room figures, plus the rooms currently running as
 * RoomModel.RoomData. Jackson fills all three types through their setters and skips unknown keys
 * at each level.
 */
package com.sohu.focus.live.me.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class CollectBuildingList extends BaseModel {

    /**
     * Null until the payload supplies a data object; the empty-list default inside Data only
     * exists once a Data instance has been created.
     */
    private Data data;
    
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        /**
         * Decoded separately from buildings, and nothing here ties it to buildings.size(), so a
         * count of 30 can arrive alongside 10 items.
         */
        private int totalCount;//楼盘总数
        /**
         * Starts as an empty ArrayList, so an absent key leaves an empty list rather than null; an
         * explicit JSON null still replaces it through the setter. The other list fields below
         * follow the same rule.
         */
        private List<BuildingItem> buildings = new ArrayList<>();

        public List<BuildingItem> getBuildings() {
            return buildings;
        }

        public void setBuildings(List<BuildingItem> buildings) {
            this.buildings = buildings;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
     public static class BuildingItem implements Serializable {

        /**
         * Coordinates are primitives, so a building without them reads 0.0 for both, which cannot
         * be told apart from a real point at 0,0.
         */
        private double lon; //楼盘经度
        private double lat; //楼盘纬度
        private String pid; //楼盘id
        private String projName; // 楼盘名字
        /**
         * Both prices read 0.0 when their keys are absent, because primitives have no null.
         */
        private double showPrice;//价格
        private double showAllPrice;//总价
        private String priceDesc; //价格描述 (10000~15000元/m²)
        private String showPriceDesc; //价格描述 (均价15000 元/平方米)
        /**
         * The id list and the description list are decoded independently; nothing here pairs them
         * by index or checks that their lengths match. districtIds and districtNames below are
         * handled the same way.
         */
        private List<Integer> propertyTypeIds = new ArrayList<>();
        private List<String> propertyTypeDesc = new ArrayList<>();
        /**
         * A missing key leaves the primitive default of 0, which is none of the three listed
         * codes.
         */
        private int saleStatus; //状态 1:在售，2:待售，3:售完
        private int liveroomCount; //楼盘直播间个数
        private String projPhotoUrl;
        private String projPhotoPath;
        private String projAddress; //楼盘地址
        private List<Integer> districtIds = new ArrayList<>();
        private List<String> districtNames = new ArrayList<>();
        private boolean hasLiveroom;//当前是否有正在进行中以及试播中的直播
        private int currentLiveroomCount;//当前正在进行中以及试播中的直播个数，包括发起中和审核中，但不包括准备中的

        /**
         * hasLiveroom, currentLiveroomCount and this list are each decoded on their own, so
         * nothing here keeps the flag, the count and currentLiverooms.size() consistent.
         */
        private List<RoomModel.RoomData> currentLiverooms = new ArrayList<>();//当前直播间
            private int upcomingLiveroomCount;//当前即将进行的直播个数（包括准备中，尚未开始的直播）
            private int closedLiveroomCount;//已结束的直播个数（包括已删除的直播）

        /**
         * Unlike getPriceDesc, this getter returns the raw field, so it yields null when the key
         * is absent.
         */
        public String getShowPriceDesc() {
                return showPriceDesc;
        }

        public void setShowPriceDesc(String showPriceDesc) {
                this.showPriceDesc = showPriceDesc;
        }

        /**
         * Returns the raw field, unlike getProjPhotoUrl, which goes through
         * StringUtils.nullToEmpty, so only this one can return null.
         */
        public String getProjPhotoPath() {
            return projPhotoPath;
        }

        public void setProjPhotoPath(String projPhotoPath) {
            this.projPhotoPath = projPhotoPath;
        }

        public String getProjAddress() {
            return StringUtils.nullToEmpty(projAddress);
        }

        public void setProjAddress(String projAddress) {
            this.projAddress = projAddress;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * Returned as stored, without nullToEmpty, so a missing pid comes back as null.
         */
        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProjName() {
            return StringUtils.nullToEmpty(projName);
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public double getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(double showPrice) {
            this.showPrice = showPrice;
        }

        public double getShowAllPrice() {
            return showAllPrice;
        }

        public void setShowAllPrice(double showAllPrice) {
            this.showAllPrice = showAllPrice;
        }

        public String getPriceDesc() {
            return StringUtils.nullToEmpty(priceDesc);
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public int getLiveroomCount() {
            return liveroomCount;
        }

        public void setLiveroomCount(int liveroomCount) {
            this.liveroomCount = liveroomCount;
        }

        public List<Integer> getPropertyTypeIds() {
            return propertyTypeIds;
        }

        public void setPropertyTypeIds(List<Integer> propertyTypeIds) {
            this.propertyTypeIds = propertyTypeIds;
        }

        public List<String> getPropertyTypeDesc() {
            return propertyTypeDesc;
        }

        public void setPropertyTypeDesc(List<String> propertyTypeDesc) {
            this.propertyTypeDesc = propertyTypeDesc;
        }

        public List<Integer> getDistrictIds() {
            return districtIds;
        }

        public void setDistrictIds(List<Integer> districtIds) {
            this.districtIds = districtIds;
        }

        public List<String> getDistrictNames() {
            return districtNames;
        }

        public void setDistrictNames(List<String> districtNames) {
            this.districtNames = districtNames;
        }

        public String getProjPhotoUrl() {
            return StringUtils.nullToEmpty(projPhotoUrl);
        }

        public void setProjPhotoUrl(String projPhotoUrl) {
            this.projPhotoUrl = projPhotoUrl;
        }

        public int getCurrentLiveroomCount() {
            return currentLiveroomCount;
        }

        public void setCurrentLiveroomCount(int currentLiveroomCount) {
            this.currentLiveroomCount = currentLiveroomCount;
        }

        public int getUpcomingLiveroomCount() {
            return upcomingLiveroomCount;
        }

        public void setUpcomingLiveroomCount(int upcomingLiveroomCount) {
            this.upcomingLiveroomCount = upcomingLiveroomCount;
        }

        public int getClosedLiveroomCount() {
            return closedLiveroomCount;
        }

        public void setClosedLiveroomCount(int closedLiveroomCount) {
            this.closedLiveroomCount = closedLiveroomCount;
        }

        /**
         * Under Jackson's bean naming, this is-prefixed getter and setHasLiveroom both map to the
         * JSON property hasLiveroom.
         */
        public boolean isHasLiveroom() {
            return hasLiveroom;
        }

        public void setHasLiveroom(boolean hasLiveroom) {
            this.hasLiveroom = hasLiveroom;
        }

        public List<RoomModel.RoomData> getCurrentLiverooms() {
            return currentLiverooms;
        }

        public void setCurrentLiverooms(List<RoomModel.RoomData> currentLiverooms) {
            this.currentLiverooms = currentLiverooms;
        }
    }
}
