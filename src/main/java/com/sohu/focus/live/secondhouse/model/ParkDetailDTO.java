/*
 * Maps the JSON response for one park detail view, wrapped under a data key, into a ParkDetailVO.
 * The outer transform returns null when data is absent and otherwise hands off to DataBean.toVO.
 * That method converts the park and each element of the realtor, rent, sale and nearby-park lists
 * through that type's own toVO. Those toVO methods turn raw numbers and strings into display text
 * with Chinese unit suffixes and put placeholder text in place of zero or empty values. They also
 * pass image and share addresses through StringUtils.formatUrl, and every nested transform just
 * returns toVO().
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParkDetailDTO extends BaseMappingModel<ParkDetailVO> {
    
    /**
     * Payload root; it stays null when the JSON has no data key.
     */
    public DataBean data;
    
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        public Park park;
        public List<Realtor> realtors;
        public List<RentHouse> rentHouses;
        public List<SaleHouse> saleHouses;
        public List<NearbyPark> nearbyParks;

        public Object transform() {
            return toVO();
        }

        /**
         * A null source list is skipped, which leaves the matching ParkDetailVO list as the empty
         * ArrayList it was created with. A null park leaves detail.park null. Elements keep their
         * source order.
         */
        public ParkDetailVO toVO() {
            ParkDetailVO detail = new ParkDetailVO();
            if(realtors!=null){
                for(Realtor realtor:realtors){
                    detail.realtors.add(realtor.toVO());
                }
            }
            if(rentHouses!=null){
                for(RentHouse rentHouse:rentHouses){
                    detail.rentHouses.add(rentHouse.toVO());
                }
            }
            if(saleHouses!=null){
                for(SaleHouse saleHouse:saleHouses){
                    detail.saleHouses.add(saleHouse.toVO());
                }
            }
            if(nearbyParks!=null){
                for(NearbyPark nearbyPark:nearbyParks){
                    detail.nearbyParks.add(nearbyPark.toVO());
                }
            }
            if(park!=null){
                detail.park=park.toVO();
            }
            return detail;
        }
    }
        
    /**
     * The int fields such as avgPrice, buildYear and the counts stay 0 when the JSON omits them,
     * and toVO treats 0 as "no data" for several of them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Park implements Serializable {
        public String address;
        public List<String> images;
        public String cityId;
        public String surfaceImage;
        public int totalBuildingNum; // 总楼栋数
        public int totalHouseNum; // 总户数
        public String parkingSpace;
        public int avgPrice;
        public int buildYear;
        public int rentCount; // 在租
        public int saleCount; // 在售
        public String groupName;
        public String districtName;
        public String groupId;
        public String regionName;
        public String operationFee; // 物业费
        public List<String> constructTypeString;
        /**
         * Jackson fills this field from the JSON key detailUrl, and toVO formats it into
         * ParkDetailVO.Park.shareUrl.
         */
        @JsonProperty("detailUrl")
        public String shareUrl;
        public String corpName; // 公司名
        public String kfsName;
        public double lat;
        public double lng;

        public Object transform() {
            return toVO();
        }
            
        public ParkDetailVO.Park toVO() {
            ParkDetailVO.Park park = new ParkDetailVO.Park();
            park.groupId = NumberUtils.parseInt(groupId,0);
            park.lat=lat;
            park.lng=lng;
            // Passes 1 as the second argument to parseInt, where every other id in this file
            // passes 0.
            park.cityId=NumberUtils.parseInt(cityId,1);
            // Counts always get a suffix, even at zero: rentCount 5 gives "5套" and 0 gives "0套",
            // with no placeholder.
            park.rentCount=rentCount+"套";
            park.saleCount=saleCount+"套";
            // Zero means "no data" for these three fields. buildYear 2008 gives "2008年",
            // totalBuildingNum 12 gives "12栋", and totalHouseNum 0 gives "暂无数据".
            park.buildYear=buildYear == 0 ? "暂无数据" :buildYear+"年";
            park.totalBuildingNum=totalBuildingNum == 0 ? "暂无数据" :totalBuildingNum+"栋";
            park.totalHouseNum=totalHouseNum == 0 ? "暂无数据" :totalHouseNum+"户";
            // When the text parses to a non-zero float it is kept as given, so "1.5" gives
            // "1.5元/m²/月". A value that parses to 0 gives "暂无数据".
            if(NumberUtils.parseFloat(operationFee,0f)!=0f){
                park.operationFee=StringUtils.nullToEmpty(operationFee)+"元/m²/月";
            }else{
                park.operationFee="暂无数据";
            }
            park.groupName=StringUtils.nullToEmpty(groupName);
            // The "-" and " " separators are added whether or not the parts are present. District
            // A, region B and address C give "A-B C".
            park.address=StringUtils.nullToEmpty(districtName)+"-"+StringUtils.nullToEmpty(regionName)+" "+StringUtils.nullToEmpty(address);
            park.parkingSpace=StringUtils.defaultIfEmpty(parkingSpace,"暂无数据");
            park.corpName=StringUtils.defaultIfEmpty(corpName,"暂无数据");
            park.kfsName=StringUtils.defaultIfEmpty(kfsName,"暂无数据");
            // A non-null list is shared by reference with the output, not copied.
            park.constructType=constructTypeString==null?new ArrayList<String>():constructTypeString;
            park.avgPrice=avgPrice == 0 ? "暂无价格" :avgPrice+"元/m²";
            // park.images starts as an empty list in ParkDetailVO.Park, so a park with no images
            // keeps that empty list.
            if(images!=null){
                for(String image:images){
                    park.images.add(StringUtils.formatUrl(image));
                }
            }
            park.shareUrl=StringUtils.formatUrl(shareUrl);
            park.surfaceImage=StringUtils.formatUrl(surfaceImage);
            return park;
        }
            
    }
        
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Realtor implements Serializable {
        public String id; // 经纪人ID
        public String uid;
        public String name; // 经纪人名字
        public String photoUrl;
        public String account;
        public Company company;
        public String tel; // 电话
        public int saleCount; // 在售
        public int rentCount; // 在租
        public boolean isPay;
        public String shopName; //经纪人门店名
            
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Company implements Serializable {
            public String shortName; // 所属公司
        }

        public Object transform() {
            return toVO();
        }
            
        public ParkDetailVO.Realtor toVO() {
            ParkDetailVO.Realtor realtor = new ParkDetailVO.Realtor();
            realtor.id=NumberUtils.parseInt(id,0);
            realtor.uid=StringUtils.nullToEmpty(uid);
            realtor.isPay=isPay;
            realtor.account=StringUtils.nullToEmpty(account);
            // An empty or missing name is shown as the general label "经纪人".
            realtor.name=StringUtils.defaultIfEmpty(name,"经纪人");
            // A missing company object gives an empty companyName; otherwise its shortName is
            // used.
            realtor.companyName= company==null ? "" :StringUtils.nullToEmpty(company.shortName);
            realtor.shopName=StringUtils.nullToEmpty(shopName);
            realtor.phone=StringUtils.nullToEmpty(tel);
            realtor.saleCount=saleCount;
            realtor.rentCount=rentCount;
            realtor.photoUrl=StringUtils.formatUrl(photoUrl);
            return realtor;
        }
    }
        
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RentHouse implements Serializable {
        public String id; // 租房ID
        public String title; // 租房标题
        public String price; // 租房价格元/月
        public String coverPictureUrl; // 租房封面
        public String ba; // 面积
        public String payTypeString; // 付款方式
        public int bedRoom; // 室
        public int livingRoom; // 厅
        public String orientationString; // 朝向
        public List<String> tagNameArray; // 标签
        public String detail;

        public Object transform() {
            return toVO();
        }
            
        public ParkDetailVO.RentHouse toVO() {
            ParkDetailVO.RentHouse rentHouse = new ParkDetailVO.RentHouse();
            rentHouse.id=NumberUtils.parseInt(id,0);
            rentHouse.title=StringUtils.nullToEmpty(title);
            // Example: bedRoom 2, livingRoom 1, ba "89" and orientationString "南" give
            // "2室1厅/89m²/南". The int room counts print 0 when absent.
            rentHouse.detail=bedRoom+"室"+livingRoom+"厅/"+StringUtils.nullToEmpty(ba)+ "m²/"+ StringUtils.nullToEmpty(orientationString) ;
            // price "3000" gives "3000元/月", with no check for zero.
            rentHouse.price=StringUtils.nullToEmpty(price)+"元/月";
            rentHouse.payType=StringUtils.nullToEmpty(payTypeString);
            // Null tags become a new empty list; otherwise the source list itself is reused.
            rentHouse.tags=tagNameArray==null?new ArrayList<String>():tagNameArray;
            rentHouse.cover=StringUtils.formatUrl(coverPictureUrl);
            return rentHouse;
        }
    }
        
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SaleHouse implements Serializable {
        public String id;
        public String title;
        public String price; // 万
        public String avgPrice;
        public String coverPictureUrl; // 封面
        public String ba; // 面积
        public int bedRoom; // 室
        public int livingRoom; // 厅
        public String orientationString; // 朝向
        public List<String> tagNameArray; // 标签

        public Object transform() {
            return toVO();
        }
            
        public ParkDetailVO.SaleHouse toVO() {
            ParkDetailVO.SaleHouse saleHouse = new ParkDetailVO.SaleHouse();
            saleHouse.id=NumberUtils.parseInt(id,0);
            saleHouse.detail=bedRoom+"室"+livingRoom+"厅/"+StringUtils.nullToEmpty(ba)+ "m²/"+ StringUtils.nullToEmpty(orientationString) ;
            saleHouse.title=StringUtils.nullToEmpty(title);
            // price "300" gives "300万" and avgPrice "35000" gives "35000元/m²". Unlike in
            // NearbyPark, neither value is checked for zero.
            saleHouse.price=StringUtils.nullToEmpty(price)+"万";
            saleHouse.avgPrice=StringUtils.nullToEmpty(avgPrice)+"元/m²";
            saleHouse.tags=tagNameArray==null?new ArrayList<String>():tagNameArray;
            saleHouse.cover=StringUtils.formatUrl(coverPictureUrl);

            return saleHouse;
        }
            
    }
        
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NearbyPark implements Serializable {
        public String groupId; // 小区ID
        public String groupName; // 小区名
        public String districtName; // 区名
        public int buildYear; // 年份
        public String avgPrice;
        public String surfaceImage; // 小区图片
        public String address; // 小区地址
        public String regionName; // 区域名

        public Object transform() {
            return toVO();
        }
            
        public ParkDetailVO.NearbyPark toVO() {
            ParkDetailVO.NearbyPark nearbyPark = new ParkDetailVO.NearbyPark();
            nearbyPark.groupId=NumberUtils.parseInt(groupId,0);
            nearbyPark.name=StringUtils.nullToEmpty(groupName);
            nearbyPark.cover=StringUtils.formatUrl(surfaceImage);
            // The label depends on the parsed value but repeats the raw text. "28000" gives
            // "28000元/m²", and a value that parses to 0 gives "暂无价格".
            nearbyPark.price=NumberUtils.parseInt(avgPrice,0) == 0 ? "暂无价格" : StringUtils.nullToEmpty(avgPrice)+"元/m²";
            // A zero year gives an empty string rather than placeholder text, and 2010 gives
            // "2010年建成".
            nearbyPark.buildYear=buildYear == 0 ? "" :buildYear+"年建成";
            StringBuilder sb=new StringBuilder();
            // District A with region B gives "A-B", region alone gives "B", and district alone
            // gives "A-" with the hyphen kept.
            if(StringUtils.isNotEmpty(districtName)){
                sb.append(districtName).append("-");
            }
            if(StringUtils.isNotEmpty(regionName)){
                sb.append(regionName);
            }
            nearbyPark.address=sb.toString();
            return nearbyPark;
        }
            
    }
    
    @Override
    public ParkDetailVO transform() {
        // In this case callers get null, not an empty ParkDetailVO.
        if(data == null){
            return null;
        }
        return data.toVO();
    }
}
