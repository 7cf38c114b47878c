/*
 * Turns the server's building list of a live room into one flat list of rows. transform walks the
 * room's domestic buildings, then its overseas houses, and has each nested DTO build its own
 * LiveBuildingListVO. Each row is tagged with a BuildingType so the list can tell the two kinds
 * apart. The nested DTOs only carry the parsed fields; all mapping happens in their transform
 * methods.
 */
package com.sohu.focus.live.live.publisher.model.dto;

import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.live.publisher.model.BuildingType;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The buildings of a live room as the server sends them (BuildListRequest): the room's buildings
 * and its overseas houses, mapped to the rows the lists show.
 */
public class LiveBuildingListDTO extends BaseMappingModel<ArrayList<LiveBuildingListVO>> {

    /**
     * Stays null when the response carries no data; transform then yields an empty list.
     */
    private LiveBuildingListData data;

    public LiveBuildingListData getData() {
        return data;
    }

    @Override
    public ArrayList<LiveBuildingListVO> transform() {
        // A new list on each call, never null; with no data it is returned empty.
        ArrayList<LiveBuildingListVO> list = new ArrayList<>();
        if (data != null) {
            // Domestic rows come first and overseas rows after, each kind in server order: two
            // buildings and one house give rows 0 and 1 domestic and row 2 overseas.
            for (BuildingDataDTO building : data.buildings) {
                list.add(building.transform());
            }
            for (OverseaBuildingDataDTO house : data.overseaHouse) {
                list.add(house.transform());
            }
        }
        return list;
    }

    public static class LiveBuildingListData implements Serializable {
        /**
         * Both lists start empty rather than null, and transform loops over them without a null
         * check.
         */
        public ArrayList<BuildingDataDTO> buildings = new ArrayList<>();
        public ArrayList<OverseaBuildingDataDTO> overseaHouse = new ArrayList<>();
    }

    /** A building of the room. */
    public static class BuildingDataDTO implements Serializable {
        public long id;
        public String pid;
        public String projName;
        public String projFeatureDesc;
        public String propertyTypeDesc;
        public String phone;
        public String webPageUrl;
        public String projAddress;
        public String districtName;
        public String projPhotoUrl;
        public String showPriceDesc;
        public String bbsUrl;
        public boolean isConcern;
        public int saleStatus;

        public LiveBuildingListVO transform() {
            LiveBuildingListVO vo = new LiveBuildingListVO();
            // The type tag is the only field not taken from the DTO; every other field is copied
            // as is.
            vo.buildingType = BuildingType.DOMESTIC_BUILDING;
            vo.id = id;
            vo.pid = pid;
            vo.projName = projName;
            vo.projFeatureDesc = projFeatureDesc;
            vo.propertyTypeDesc = propertyTypeDesc;
            vo.phone = phone;
            vo.webPageUrl = webPageUrl;
            vo.projAddress = projAddress;
            vo.districtName = districtName;
            vo.projPhotoUrl = projPhotoUrl;
            vo.showPriceDesc = showPriceDesc;
            vo.bbsUrl = bbsUrl;
            vo.isConcern = isConcern;
            vo.saleStatus = saleStatus;
            return vo;
        }
    }

    /** An overseas house of the room: its city and sale status instead of a district. */
    public static class OverseaBuildingDataDTO implements Serializable {
        public long id;
        public String projName;
        public String projPhotoUrl;
        public String overseaCity;
        public String overseaStatus;
        public String showPriceDesc;
        public String webPageUrl;
        /** The listing number of the oversea house. */
        public String overseaMlsNumber;

        public String getOverseaCity() {
            return overseaCity;
        }

        /**
         * Returns the same address as webPageUrl; this class has no separate overseas page field.
         */
        public String getOverseaPageUrl() {
            return webPageUrl;
        }

        public String getOverseaMlsNumber() {
            return overseaMlsNumber;
        }

        public LiveBuildingListVO transform() {
            LiveBuildingListVO vo = new LiveBuildingListVO();
            // Only these seven fields reach the row, so the domestic-only fields of the VO keep
            // their defaults for an overseas house.
            vo.buildingType = BuildingType.OVERSEA_BUILDING;
            vo.id = id;
            vo.projName = projName;
            vo.projPhotoUrl = projPhotoUrl;
            vo.overseaCity = overseaCity;
            vo.overseaStatus = overseaStatus;
            vo.showPriceDesc = showPriceDesc;
            vo.webPageUrl = webPageUrl;
            return vo;
        }
    }
}
