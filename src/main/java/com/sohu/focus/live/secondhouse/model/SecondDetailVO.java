/*
 * Holds the display-ready result of SecondDetailDTO.transform: strings already carry units and
 * placeholders. The nested classes mirror the DTO's house, realtor, image and nearby parts, and
 * HouseVO adds two helpers that read its facilities list and its image groups.
 */
package com.sohu.focus.live.secondhouse.model;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecondDetailVO implements Serializable{

    /**
     * The lists start empty, but House.transform in SecondDetailDTO can replace any of them with
     * null.
     */
    public static class SecondDetailImgs implements Serializable {
        public List<String> indoorImgs = new ArrayList<>();
        public List<String> houseRoomTypeImgs = new ArrayList<>();
        public List<String> appearanceImgs = new ArrayList<>();
    }

    public static class RealtorInfo implements Serializable {
        public String realtorId;
        public String uid;
        public String avatarUrl;
        public String tel;
        public String name;
        public boolean pay = false;
        public String companyName;
    }

    public static class HouseVO implements Serializable {
        public String title = "";

        public String tag = "";
        /**
         * Raw tag list from "tagNameArray", passed through without conversion; it can be null.
         */
        public List<String> tags;
        public String price = "";
        public String houseRoomType = "";
        public String buildArea = "";

        public String avgPrice = "";
        public String orientation = "";
        public String floor = "";
        public String decoration = "";
        public String property = "";

        public String buildYear = "";
        /**
         * Facility names as sent in the JSON; hasElevator searches them.
         */
        public List<String> facilities;
        public String houseUseType = "";
        public String publishTime = "";
        public String group = "";

        public String desc = "";
        public String shareUrl = "";
        public String sharePicture = "";
        public RealtorInfo realtor;

        /**
         * Null when the response had no image map.
         */
        public SecondDetailImgs imgs;
        public String districtName;
        public double latitude;
        public double longitude;


        public int cityId;
        public int houseType;
        public String payTypeString;
        public String rentTypeString;

        public int houseId;
        public int parkId;


        /**
         * Returns true at the first facility equal to "电梯". It returns false for a null or empty
         * list or when nothing matches exactly, since it does no trimming or partial matching.
         */
        public boolean hasElevator() {
            if (StringUtils.isEmpty(facilities)) {
                return false;
            }
            for (String current : facilities) {
                if (current.equals("电梯")) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Concatenates indoor, room-type and appearance URLs in that order into a new list,
         * skipping groups that are null or empty. It returns null only when imgs itself is null,
         * so a map whose groups are all empty yields an empty list.
         */
        public List<String> getAllImgUrls() {
            if (imgs == null) return null;
            List<String> images = new ArrayList<>();
            if (!StringUtils.isEmpty(imgs.indoorImgs)) {
                images.addAll(imgs.indoorImgs);
            }
            if (!StringUtils.isEmpty(imgs.houseRoomTypeImgs)) {
                images.addAll(imgs.houseRoomTypeImgs);
            }
            if (!StringUtils.isEmpty(imgs.appearanceImgs)) {
                images.addAll(imgs.appearanceImgs);
            }
            return images;
        }
    }

    public static class NearbyHouse implements Serializable{
        public int id;
        public int houseType;
        public String group;
        public String detail;
        public String price;
        public String avgPrice;
        public String cover;
    }

    public static class NearbyPark implements Serializable{
        public int id;
        public String cover;
        public String name;
        public String buildYear;
        public String rentCount;
        public String price;
    }

    public HouseVO houseVO;
    /**
     * First and second entries of the nearby lists; null when absent.
     */
    public NearbyHouse nearbyHouseFirst;
    public NearbyHouse nearbyHouseSecond;
    public NearbyPark nearbyParkFirst;
    public NearbyPark nearbyParkSecond;
    public String reportUrl = "";
    public String calculatorUrl = "";
}
