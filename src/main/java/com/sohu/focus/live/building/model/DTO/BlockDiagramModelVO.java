/*
 * Holds the block-diagram response as a tree of Jackson-mapped beans. The root's data list carries
 * BlockDiagramDataVO entries, each giving a photo's size, path and name plus its BDMarkModelVO
 * marks. Each mark carries its position, its sale and timing text and its BDLayoutModelVO layouts.
 * BDFirstMarkModelVO stands apart from that tree, pairing a Bitmap with a center point. The
 * classes only store values, with no parsing or validation, and list getters return the live
 * fields, so changes made through them alter the model itself.
 */
package com.sohu.focus.live.building.model.DTO;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys at the root are ignored; the annotation does not reach the nested classes,
 * which either carry their own or rely on the mapper's setting.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class BlockDiagramModelVO implements Serializable{

    /**
     * Pairs a decoded image with two integer center coordinates; unlike the other classes it holds
     * pixel data rather than response text.
     */
    public static class BDFirstMarkModelVO implements Serializable {

        private static final long serialVersionUID = 355902717507528779L;

        private Bitmap bitmap;

        private int centerX;

        private int centerY;

        /**
         * Frees the bitmap's pixel memory and drops the reference, so a bitmap must be set before
         * this is called. Afterwards getBitmap returns null, and the old bitmap must not be drawn
         * again.
         */
        public void gc() {
            bitmap.recycle();
            bitmap = null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public int getCenterX() {
            return centerX;
        }

        public void setCenterX(int centerX) {
            this.centerX = centerX;
        }

        public int getCenterY() {
            return centerY;
        }

        public void setCenterY(int centerY) {
            this.centerY = centerY;
        }

    }

    /**
     * One layout entry of a mark. Every field is kept as a String, so areas, room counts and price
     * arrive as text, and any number formatting is left to whoever reads them. It has no
     * unknown-key annotation of its own.
     */
    public static class BDLayoutModelVO implements Serializable {
        private String photoUrl;
        private String layoutName;
        private String insideArea;
        private String buildingArea;
        private String layoutId;
        private String saleStatus;
        private String bedroom;
        private String livingroom;
        private String washroom;
        private String isPrime;
        private String layoutFeature;
        private String displayPrice;
        private String shareUrl;

        public BDLayoutModelVO() {
            super();
        }


        public String getShareUrl() {
            return shareUrl;
        }
  
        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getInsideArea() {
            return insideArea;
        }

        public void setInsideArea(String insideArea) {
            this.insideArea = insideArea;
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

        public String getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(String layoutId) {
            this.layoutId = layoutId;
        }

        public String getBedroom() {
            return bedroom;
        }

        public void setBedroom(String bedroom) {
            this.bedroom = bedroom;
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

        public String getLivingroom() {
            return livingroom;
        }

        public void setLivingroom(String livingroom) {
            this.livingroom = livingroom;
        }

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

        public String getDisplayPrice() {
            return displayPrice;
        }

        public void setDisplayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
        }

    }

    /**
     * One mark of a diagram, ignoring unknown keys. centerLeft, centerTop and unitsTotal are ints,
     * while totalHouseNum and totalFloorNum stay as text.
     */
    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class BDMarkModelVO implements Serializable {
        private int centerLeft;
        private int centerTop;
        private int unitsTotal;
        private String totalHouseNum;
        private String saleStatus;
        private String buildingName;
        private String markName;
        private String totalFloorNum;
        private String openingTimeTxt;// 开盘时间
        private String deliveryTimeTxt;// 交房时间
        /**
         * Starts as an empty list, so a response without this key still yields a list rather than
         * null; a null sent in the response would still reach the setter and replace it.
         */
        private ArrayList<BDLayoutModelVO> buidingLayoutInfoList=new ArrayList<BDLayoutModelVO>();
        /**
         * Starts false for every mark. Jackson sees it through the isSelected/setSelected pair as
         * the property named selected.
         */
        private boolean isSelected = false;
        
        public BDMarkModelVO() {
            super();
        }

        public int getCenterLeft() {
            return centerLeft;
        }

        public void setCenterLeft(int centerLeft) {
            this.centerLeft = centerLeft;
        }

        public int getCenterTop() {
            return centerTop;
        }

        public void setCenterTop(int centerTop) {
            this.centerTop = centerTop;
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

        public String getBuildingName() {
            return buildingName;
        }
  
        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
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

        public ArrayList<BDLayoutModelVO> getBuidingLayoutInfoList() {
            return buidingLayoutInfoList;
        }

        public void setBuidingLayoutInfoList(ArrayList<BDLayoutModelVO> buidingLayoutInfoList) {
            this.buidingLayoutInfoList = buidingLayoutInfoList;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

    }

    /**
     * One diagram photo with its int width and height, path, name and marks. Like BDLayoutModelVO,
     * it lacks its own unknown-key annotation.
     */
    public static class BlockDiagramDataVO implements Serializable {
        private int photoHeight;
        private int photoWidth;
        private String buildingPhotoPath;
        private String buildingPhotoName;
        /**
         * Starts empty for the same reason as the layout list in BDMarkModelVO: a missing key
         * leaves a list rather than null.
         */
        private ArrayList<BDMarkModelVO> buildingInfoList = new ArrayList<BDMarkModelVO>();

        public BlockDiagramDataVO() {
            super();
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

        public String getBuildingPhotoName() {
            return buildingPhotoName;
        }

        public void setBuildingPhotoName(String buildingPhotoName) {
            this.buildingPhotoName = buildingPhotoName;
        }

        public ArrayList<BDMarkModelVO> getBuildingInfoList() {
            return buildingInfoList;
        }

        public void setBuildingInfoList(ArrayList<BDMarkModelVO> buildingInfoList) {
            this.buildingInfoList = buildingInfoList;
        }

    }

    /**
     * Unlike the nested lists, this starts null, so getData returns null before mapping or when
     * the response has no data key.
     */
    private ArrayList<BlockDiagramDataVO> data;

    public BlockDiagramModelVO() {
        super();
    }

    public ArrayList<BlockDiagramDataVO> getData() {
        return data;
    }

    public void setData(ArrayList<BlockDiagramDataVO> data) {
        this.data = data;
    }
}
