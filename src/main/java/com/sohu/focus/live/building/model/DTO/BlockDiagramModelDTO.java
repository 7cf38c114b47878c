/*
 * Turns a deserialized block-diagram response into view objects for display. transform walks the
 * photo entries and asks each BlockDiagramDataDTO for its VO; each entry converts its building
 * marks, and each mark converts its layouts, so the VO tree keeps the same nesting and order as
 * the DTO tree. Only some fields reach the VOs, and the rest stay on the DTOs behind their
 * accessors. Mark coordinates are rescaled in place while a photo entry is converted, so a
 * conversion also changes the mark DTOs.
 */
package com.sohu.focus.live.building.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ignoreUnknown lets Jackson skip response keys that have no matching property instead of failing;
 * each nested DTO carries the same annotation for its own level.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockDiagramModelDTO extends BaseMappingModel<BlockDiagramModelVO> {

    /**
     * Photo entries in response order; the VO list built by transform keeps that order one to one.
     */
    private ArrayList<BlockDiagramDataDTO> data;

    public ArrayList<BlockDiagramDataDTO> getData() {
        return data;
    }

    public void setData(ArrayList<BlockDiagramDataDTO> data) {
        this.data = data;
    }

    /**
     * Returns null, not an empty VO, when StringUtils.isNotEmpty rejects the list, so callers must
     * check the result before using it.
     */
    @Override
    public BlockDiagramModelVO transform() {

        if (StringUtils.isNotEmpty(data)) {
            BlockDiagramModelVO vo = new BlockDiagramModelVO();

            ArrayList<BlockDiagramModelVO.BlockDiagramDataVO> bdDataVO = new ArrayList<>();

            // Each entry's transformToVO also rescales that entry's marks, so this loop changes
            // the marks held in data as a side effect.
            for (BlockDiagramDataDTO dto : data) {
                bdDataVO.add(dto.transformToVO());
            }
            vo.setData(bdDataVO);
            return vo;
        }
        return null;
    }

    /**
     * One diagram photo, with its pixel size and the building marks placed on it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BlockDiagramDataDTO implements Serializable {

        private int photoHeight;
        /**
         * photoWidth also sets the scale factor for the marks: widths above 800 stretch their
         * coordinates by photoWidth / 800.
         */
        private int photoWidth;
        private String buildingPhotoPath;
        private String buildingPhotoDesc;
        private int buildingPhotoId;
        private String photoSize;
        private String buildingPhotoName;
        /**
         * Starts as an empty list, so a response without this key still gives an empty list; a
         * JSON null or setBuildingInfoList(null) replaces it.
         */
        private ArrayList<BDMarkModelDTO> buildingInfoList = new ArrayList<>();


        /**
         * Same result as transformToVO, typed as Object for callers that work without the VO type.
         */
        public Object transform() {
            return transformToVO();
        }

        /**
         * Copies height, width, path and name; buildingPhotoDesc, buildingPhotoId and photoSize
         * stay on the DTO only. Path and name go through StringUtils.nullToEmpty, while the ints
         * are copied as they are.
         */
        public BlockDiagramModelVO.BlockDiagramDataVO transformToVO() {
            BlockDiagramModelVO.BlockDiagramDataVO vo = new BlockDiagramModelVO.BlockDiagramDataVO();
            vo.setPhotoHeight(photoHeight);
            vo.setPhotoWidth(photoWidth);
            vo.setBuildingPhotoPath(StringUtils.nullToEmpty(buildingPhotoPath));
            vo.setBuildingPhotoName(StringUtils.nullToEmpty(buildingPhotoName));

            // When the mark list is empty the VO's list is never set, so it keeps whatever the VO
            // starts with.
            if (StringUtils.isNotEmpty(buildingInfoList)) {
                ArrayList<BlockDiagramModelVO.BDMarkModelVO> bdMarkArr = new ArrayList<>();
                for (BDMarkModelDTO mark : buildingInfoList) {
                    //图片比例操作800但是间断坐标是以800基数来算，所以区域点也需要做适配
                    if (photoWidth > 800) {
                        // Multiplying before dividing keeps integer precision: width 1600 and
                        // centerLeft 100 give 100 * 1600 / 800 = 200; width 1000 and centerLeft 3
                        // give 3000 / 800 = 3, with the .75 dropped. Widths of 800 or less leave
                        // the values untouched.
                        mark.setCenterLeft(mark.getCenterLeft() * photoWidth / 800);
                        // centerTop is scaled by the same width ratio, so with width 1600 a
                        // centerTop of 50 becomes 100.
                        mark.setCenterTop(mark.getCenterTop() * photoWidth / 800);
                    }
                    // The scaled values are written into the mark DTO before it is converted, so a
                    // second call to transformToVO on this entry would scale the stored
                    // coordinates again.
                    bdMarkArr.add(mark.transformToVO());
                }
                vo.setBuildingInfoList(bdMarkArr);
            }

            return vo;
        }

        public int getPhotoHeight() {
            return photoHeight;
        }

        public void setPhotoHeight(int photoHeight) {
            this.photoHeight = photoHeight;
        }

        public int getPhotoWidth() {
            return photoWidth;
        }

        public void setPhotoWidth(int photoWidth) {
            this.photoWidth = photoWidth;
        }

        public String getBuildingPhotoPath() {
            return buildingPhotoPath;
        }

        public void setBuildingPhotoPath(String buildingPhotoPath) {
            this.buildingPhotoPath = buildingPhotoPath;
        }

        public String getBuildingPhotoDesc() {
            return buildingPhotoDesc;
        }

        public void setBuildingPhotoDesc(String buildingPhotoDesc) {
            this.buildingPhotoDesc = buildingPhotoDesc;
        }

        public int getBuildingPhotoId() {
            return buildingPhotoId;
        }

        public void setBuildingPhotoId(int buildingPhotoId) {
            this.buildingPhotoId = buildingPhotoId;
        }

        public String getPhotoSize() {
            return photoSize;
        }

        public void setPhotoSize(String photoSize) {
            this.photoSize = photoSize;
        }

        public String getBuildingPhotoName() {
            return buildingPhotoName;
        }

        public void setBuildingPhotoName(String buildingPhotoName) {
            this.buildingPhotoName = buildingPhotoName;
        }

        public ArrayList<BDMarkModelDTO> getBuildingInfoList() {
            return buildingInfoList;
        }

        public void setBuildingInfoList(ArrayList<BDMarkModelDTO> buildingInfoList) {
            this.buildingInfoList = buildingInfoList;
        }
    }

    /**
     * One marked building on the photo, with its position, sale facts and the layouts offered in
     * it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BDMarkModelDTO implements Serializable {

        private String markName;
        private String buildingName;
        private int unitsTotal;
        private String deliveryYear;
        private String saleStatus;
        private String propertyType;
        private String openingYear;
        private String totalHouseNum;
        /**
         * centerTop and centerLeft are the mark's position; the enclosing photo entry may rewrite
         * them through the setters before conversion.
         */
        private int centerTop;
        private int upLeft;
        /**
         * buildingId is a string here while markId is an int; neither is copied into the VO.
         */
        private String buildingId;
        private int markId;
        private String liftInfo;
        private String saleStage;
        private String openingMonth;
        private String deliveryMonth;
        private int upTop;
        private int centerLeft;
        private String totalFloorNum;
        private String layoutFeature;
        private String deliveryDay;

        private String deliveryIsPredict;
        private String openingDay;
        private String openingTimeTxt;
        private String openingIsPredict;

        private String deliveryTimeTxt;

        /**
         * The name keeps the spelling buiding; Jackson binds the key through
         * setBuidingLayoutInfoList, so the JSON key must match that spelling exactly. It starts
         * empty, like the photo entry's mark list.
         */
        private ArrayList<BDLayoutModelDTO> buidingLayoutInfoList = new ArrayList<>();


        public Object transform() {
            return transformToVO();
        }

        /**
         * Only position, names, sale status, the two time texts, floor and house totals and
         * unitsTotal reach the VO; ids, years, months, days and the other fields stay here.
         * totalFloorNum and totalHouseNum skip nullToEmpty, so they can reach the VO as null.
         */
        public BlockDiagramModelVO.BDMarkModelVO transformToVO() {
            BlockDiagramModelVO.BDMarkModelVO vo = new BlockDiagramModelVO.BDMarkModelVO();
            vo.setCenterLeft(centerLeft);
            vo.setCenterTop(centerTop);
            vo.setBuildingName(StringUtils.nullToEmpty(buildingName));
            vo.setMarkName(StringUtils.nullToEmpty(markName));
            vo.setSaleStatus(StringUtils.nullToEmpty(saleStatus));
            vo.setOpeningTimeTxt(StringUtils.nullToEmpty(openingTimeTxt));
            vo.setDeliveryTimeTxt(StringUtils.nullToEmpty(deliveryTimeTxt));
            vo.setTotalFloorNum(totalFloorNum);
            vo.setTotalHouseNum(totalHouseNum);
            vo.setUnitsTotal(unitsTotal);

            // Same empty-list rule as the marks: with no layouts, setBuidingLayoutInfoList is
            // never called on the VO.
            if (StringUtils.isNotEmpty(buidingLayoutInfoList)) {
                ArrayList<BlockDiagramModelVO.BDLayoutModelVO> bdLayoutArr = new ArrayList<>();
                for (BDLayoutModelDTO layout : buidingLayoutInfoList) {
                    bdLayoutArr.add(layout.transformToVO());
                }
                vo.setBuidingLayoutInfoList(bdLayoutArr);
            }

            return vo;
        }

        public int getCenterLeft() {
            return centerLeft;
        }

        /**
         * Called by Jackson while reading, and again by the photo entry when it rescales the mark.
         */
        public void setCenterLeft(int centerLeft) {
            this.centerLeft = centerLeft;
        }


        public int getUnitsTotal() {
            return unitsTotal;
        }

        public void setUnitsTotal(int unitsTotal) {
            this.unitsTotal = unitsTotal;
        }

        public String getTotalHouseNum() {
            return totalHouseNum;
        }

        public void setTotalHouseNum(String totalHouseNum) {
            this.totalHouseNum = totalHouseNum;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }


        public int getCenterTop() {
            return centerTop;
        }

        public void setCenterTop(int centerTop) {
            this.centerTop = centerTop;
        }


        public String getMarkName() {
            return markName;
        }

        public void setMarkName(String markName) {
            this.markName = markName;
        }

        public String getTotalFloorNum() {
            return totalFloorNum;
        }

        public void setTotalFloorNum(String totalFloorNum) {
            this.totalFloorNum = totalFloorNum;
        }


        public ArrayList<BDLayoutModelDTO> getBuidingLayoutInfoList() {
            return buidingLayoutInfoList;
        }

        public void setBuidingLayoutInfoList(ArrayList<BDLayoutModelDTO> buidingLayoutInfoList) {
            this.buidingLayoutInfoList = buidingLayoutInfoList;
        }


        public String getOpeningTimeTxt() {
            return openingTimeTxt;
        }

        public void setOpeningTimeTxt(String openingTimeTxt) {
            this.openingTimeTxt = openingTimeTxt;
        }

        public String getDeliveryTimeTxt() {
            return deliveryTimeTxt;
        }

        public void setDeliveryTimeTxt(String deliveryTimeTxt) {
            this.deliveryTimeTxt = deliveryTimeTxt;
        }
    }

    /**
     * One floor-plan layout of a building, with every field, prices and areas included, held as a
     * string.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BDLayoutModelDTO implements Serializable {

        private String livingroom;
        private String insideArea;
        private String lowPrice;
        private String priceType;
        private String buildingArea;
        private String bedroom;
        private String avgPrice;
        private String layoutDesc;
        private String kitchen;
        private String photoUrl;
        private String layoutHouseNum;
        private String highPrice;
        private String layoutCount;
        private String saleStatus;
        private String freeArea;
        private String layoutHeight;
        private String washroom;
        private String isPrime;
        private String priceTime;
        private String layoutId;
        private String layoutName;
        private String layoutFeature;
        private String displayPrice;
        private String layoutOrientation;


        public Object transform() {
            return transformToVO();
        }

        /**
         * Copies twelve fields, each through StringUtils.nullToEmpty; lowPrice, highPrice,
         * avgPrice, layoutHouseNum, layoutCount, freeArea, layoutHeight, layoutDesc, kitchen,
         * layoutOrientation, priceType and priceTime stay on the DTO only.
         */
        public BlockDiagramModelVO.BDLayoutModelVO transformToVO() {

            BlockDiagramModelVO.BDLayoutModelVO vo = new BlockDiagramModelVO.BDLayoutModelVO();
            vo.setLayoutId(StringUtils.nullToEmpty(layoutId));
            vo.setBedroom(StringUtils.nullToEmpty(bedroom));
            vo.setWashroom(StringUtils.nullToEmpty(washroom));
            vo.setLivingroom(StringUtils.nullToEmpty(livingroom));
            vo.setBuildingArea(StringUtils.nullToEmpty(buildingArea));
            vo.setInsideArea(StringUtils.nullToEmpty(insideArea));
            vo.setDisplayPrice(StringUtils.nullToEmpty(displayPrice));
            vo.setLayoutName(StringUtils.nullToEmpty(layoutName));
            vo.setIsPrime(StringUtils.nullToEmpty(isPrime));
            vo.setLayoutFeature(StringUtils.nullToEmpty(layoutFeature));
            vo.setSaleStatus(StringUtils.nullToEmpty(saleStatus));
            vo.setPhotoUrl(StringUtils.nullToEmpty(photoUrl));
            return vo;
        }

        public String getLayoutHeight() {
            return layoutHeight;
        }

        public void setLayoutHeight(String layoutHeight) {
            this.layoutHeight = layoutHeight;
        }


        public String getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
        }

        public String getInsideArea() {
            return insideArea;
        }

        public void setInsideArea(String insideArea) {
            this.insideArea = insideArea;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getBuildingArea() {
            return buildingArea;
        }

        public void setBuildingArea(String buildingArea) {
            this.buildingArea = buildingArea;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getLayoutHouseNum() {
            return layoutHouseNum;
        }

        public void setLayoutHouseNum(String layoutHouseNum) {
            this.layoutHouseNum = layoutHouseNum;
        }


        public String getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(String layoutId) {
            this.layoutId = layoutId;
        }

        public String getLayoutOrientation() {
            return layoutOrientation;
        }

        public void setLayoutOrientation(String layoutOrientation) {
            this.layoutOrientation = layoutOrientation;
        }

        public String getBedroom() {
            return bedroom;
        }

        public void setBedroom(String bedroom) {
            this.bedroom = bedroom;
        }

        public String getLayoutDesc() {
            return layoutDesc;
        }

        public void setLayoutDesc(String layoutDesc) {
            this.layoutDesc = layoutDesc;
        }


        public String getWashroom() {
            return washroom;
        }

        public void setWashroom(String washroom) {
            this.washroom = washroom;
        }

        public String getLayoutName() {
            return layoutName;
        }

        public void setLayoutName(String layoutName) {
            this.layoutName = layoutName;
        }


        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public String getLivingroom() {
            return livingroom;
        }

        public void setLivingroom(String livingroom) {
            this.livingroom = livingroom;
        }

        public String getKitchen() {
            return kitchen;
        }

        public void setKitchen(String kitchen) {
            this.kitchen = kitchen;
        }

        public String getLayoutCount() {
            return layoutCount;
        }

        public void setLayoutCount(String layoutCount) {
            this.layoutCount = layoutCount;
        }

        /**
         * Held as a string rather than a boolean, and passed to the VO as a string too.
         */
        public String getIsPrime() {
            return isPrime;
        }

        public void setIsPrime(String isPrime) {
            this.isPrime = isPrime;
        }

        public String getLayoutFeature() {
            return layoutFeature;
        }

        public void setLayoutFeature(String layoutFeature) {
            this.layoutFeature = layoutFeature;
        }

        public String getPriceTime() {
            return priceTime;
        }

        public void setPriceTime(String priceTime) {
            this.priceTime = priceTime;
        }

        public String getFreeArea() {
            return freeArea;
        }

        public void setFreeArea(String freeArea) {
            this.freeArea = freeArea;
        }


        /**
         * displayPrice is the only price that transformToVO passes on to the VO.
         */
        public String getDisplayPrice() {
            return displayPrice;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }
    }
}
