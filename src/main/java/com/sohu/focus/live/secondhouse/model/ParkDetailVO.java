/*
 * Output shapes for a park detail view. They are filled by the toVO methods in ParkDetailDTO and
 * hold display-ready strings rather than raw numbers for prices, counts and years.
 */
package com.sohu.focus.live.secondhouse.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkDetailVO implements Serializable {
    
    public Park park;
    /**
     * The four lists start as empty ArrayLists, so DataBean.toVO can add to them directly and a
     * missing source list still gives an empty list. park has no initializer and stays null when
     * the source had no park.
     */
    public List<Realtor> realtors=new ArrayList<>();
    public List<RentHouse> rentHouses= new ArrayList<>();
    public List<SaleHouse> saleHouses= new ArrayList<>();
    public List<NearbyPark> nearbyParks= new ArrayList<>();
    
    public static class Park implements Serializable{
        public double lng;
        public double lat;
        public int cityId;
        public String groupName;
        public String address;
        /**
         * Created up front so ParkDetailDTO.Park.toVO can append formatted images. The "" given to
         * surfaceImage is always overwritten by that toVO.
         */
        public List<String> images =new ArrayList<>();
        public String surfaceImage = "";
        public int groupId;
        public String shareUrl;
        public String totalBuildingNum;
        public String totalHouseNum;
        public String avgPrice;
        public String buildYear;
        public String rentCount;
        public String saleCount;
        public String operationFee;
        public String corpName;
        public String kfsName;
        public String parkingSpace;
        public List<String> constructType;
    }
    
    public static class Realtor implements Serializable{
        public int id;
        public String uid;
        public String name;
        public String photoUrl;
        public String account;
        public String companyName;
        public String phone;
        public int saleCount;
        public int rentCount;
        public String shopName;
        public boolean isPay=false;
    }
    
    public static class RentHouse implements Serializable{
        public int id;
        public String title;
        public String cover;
        public String price;
        /**
         * Set by toVO to either the source list or a new empty list, so it is not null after
         * conversion.
         */
        public List<String> tags;
        public String detail;
        public String payType;
    }
    public static class SaleHouse implements Serializable{
        public int id;
        public String cover;
        public String title;
        public List<String> tags;
        public String detail;
        public String price;
        public String avgPrice;
    }
    
    public static class NearbyPark implements Serializable{
        public int groupId;
        public String cover;
        public String name;
        public String price;
        public String buildYear;
        public String address;
    }
}
