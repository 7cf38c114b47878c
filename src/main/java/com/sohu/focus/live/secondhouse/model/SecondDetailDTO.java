/*
 * Maps the JSON of one second-hand or rental listing's detail response onto SecondDetailVO for
 * display. Jackson fills the nested static classes and skips unknown keys. The top-level transform
 * then calls House.transform, up to two NearbyHouse and two NearbyPark transforms, and
 * Realtor.transform, in that order. Each transform turns raw numbers and codes into display
 * strings with Chinese units, and puts placeholder text such as "暂无数据" or "暂无价格" where a value is
 * missing. The realtor result is attached to the HouseVO built in the first step, so that step has
 * to run first.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondDetailDTO extends BaseMappingModel<SecondDetailVO> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Img implements Serializable{
        @JsonProperty
        String imgUrl = "";
        String id;
        String houseId;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HouseImgMap implements Serializable{
        @JsonProperty("1")
        List<Img> indoorImgs;
        @JsonProperty("2")
        List<Img> houseRoomTypeImgs;
        @JsonProperty("3")
        List<Img> appearanceImgs;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class House extends BaseMappingModel<SecondDetailVO.HouseVO> {
        @JsonProperty("id")
        public String houseId;
        public String title = "";
        public String cityId;
        public String tagName = "";
        @JsonProperty("tagNameArray")
        public List<String> tags;
        public String price;
        public String payTypeString;
        public int bedRoom;
        public int livingRoom;
        public int bathRoom;
        @JsonProperty("ba")
        public int buildArea;

        public String rentTypeString;
        public String avgPrice;
        public String orientationString = "";
        public String houseLevelTypeString = "";
        public int maxFloor;
        public String decorationString = "";
        public String propertyNatureString = "";
        public List<String> facilityString;
        public String buildYear;
        public String houseLiveTypeString = "";
        /**
         * Chooses the price unit in transform: 1 gives a total price in 万, and any other value
         * gives a monthly rent in 元/月.
         */
        public int houseType;
        public long createTime;
        public String createTimeString = "";
        @JsonProperty("groupId")
        public String parkId;
        public String groupName = "";
        public int floor;
        public String districtName;

        @JsonProperty("lat")
        public double latitude;
        @JsonProperty("lng")
        public double longitude;
        public String detailString;
        @JsonProperty("houseImageMap")
        HouseImgMap houseImageMap;
        public String coverPictureUrl;


        @JsonProperty("houseExtension")
        public HouseDescription houseDescription;
        public Realtor realtor;


        /**
         * Returns null, not an empty list, when StringUtils.isEmpty rejects the list, so the
         * matching SecondDetailImgs field is overwritten with null instead of keeping its empty
         * default. Otherwise each imgUrl goes through StringUtils.formatUrl, in the same order.
         */
        private List<String> getImgUrls(List<Img> list) {
            if (StringUtils.isEmpty(list)) {
                return null;
            } else {
                List<String> urls = new ArrayList<>();
                for (Img img : list) {
                    urls.add(StringUtils.formatUrl(img.imgUrl));
                }
                return urls;
            }
        }

        @Override
        public SecondDetailVO.HouseVO transform() {
            SecondDetailVO.HouseVO houseVO = new SecondDetailVO.HouseVO();
            houseVO.cityId = NumberUtils.parseInt(cityId, 0);
            houseVO.houseId = NumberUtils.parseInt(houseId, 0);
            houseVO.parkId = NumberUtils.parseInt(parkId, 0);

            houseVO.houseType = houseType;
            houseVO.payTypeString = StringUtils.defaultIfEmpty(payTypeString, "暂无数据");

            houseVO.title = StringUtils.nullToEmpty(title);
            houseVO.tags = tags;
            houseVO.tag = StringUtils.nullToEmpty(tagName);
            // A null price gives "暂无价格". Otherwise houseType 1 with price "120" gives "120万", and
            // houseType 2 with "3500" gives "3500元/月".
            houseVO.price = price == null ? "暂无价格" : (houseType == 1 ? (price + "万") : (price + "元/月"));
            // Room counts 3, 2 and 1 give "3室2厅1卫"; zero counts print as 0.
            houseVO.houseRoomType = bedRoom + "室" + livingRoom + "厅" + bathRoom + "卫";
            // 0 gives "暂无数据", and 89 gives "89m²".
            houseVO.buildArea = buildArea == 0 ? "暂无数据" : (buildArea + "m²");

            houseVO.rentTypeString = StringUtils.defaultIfEmpty(rentTypeString, "暂无数据");
            // The unit is appended unconditionally, so a null or empty avgPrice shows only the
            // unit "元/m²".
            houseVO.avgPrice = StringUtils.nullToEmpty(avgPrice) + "元/m²";
            houseVO.orientation = StringUtils.defaultIfEmpty(orientationString, "暂无数据");
            // There is no placeholder here: level text "Mid" with maxFloor 18 gives "Mid/18层", and
            // maxFloor 0 prints as "0层".
            houseVO.floor = houseLevelTypeString + "/" + maxFloor + "层";
            houseVO.decoration = StringUtils.defaultIfEmpty(decorationString, "暂无数据");
            houseVO.property = StringUtils.defaultIfEmpty(propertyNatureString, "暂无数据");
            // An unparsable year and a zero year both end at 0, so "2005" gives "2005年" while ""
            // or "0" gives "暂无数据".
            int year = NumberUtils.parseInt(buildYear, 0);
            houseVO.buildYear = year == 0 ? "暂无数据" : (year + "年");
            houseVO.facilities = facilityString;
            houseVO.houseUseType = StringUtils.defaultIfEmpty(houseLiveTypeString, "暂无数据");
            houseVO.publishTime = TimeUtils.formatTime(createTime);
            houseVO.group = StringUtils.nullToEmpty(groupName);

            houseVO.districtName = StringUtils.defaultIfEmpty(districtName, "暂无数据");
            houseVO.latitude = latitude;
            houseVO.longitude = longitude;
            houseVO.shareUrl = StringUtils.formatUrl(detailString);
            houseVO.sharePicture = StringUtils.formatUrl(coverPictureUrl);

            // When the JSON has no houseExtension, desc keeps its "" default from HouseVO.
            if (houseDescription != null) {
                // Flattens paragraph markup into line breaks. "<p>a</p>\n<p>b</p>" first loses
                // "</p>" to become "<p>a\n<p>b", then becomes "<br>a\n<br>b", then "<br>a<br>b".
                houseVO.desc = StringUtils.nullToEmpty(houseDescription.description)
                        .replace("</p>", "")
                        .replace("<p>", "<br>")
                        .replace("\n", "");
            }
            // Without an image map, houseVO.imgs stays null and HouseVO.getAllImgUrls returns
            // null.
            if (houseImageMap != null) {
                SecondDetailVO.SecondDetailImgs imgs = new SecondDetailVO.SecondDetailImgs();
                imgs.indoorImgs = getImgUrls(houseImageMap.indoorImgs);
                imgs.houseRoomTypeImgs = getImgUrls(houseImageMap.houseRoomTypeImgs);
                imgs.appearanceImgs = getImgUrls(houseImageMap.appearanceImgs);
                houseVO.imgs = imgs;
            }
            return houseVO;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HouseDescription implements Serializable{
        public String description = "";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Realtor extends BaseMappingModel<SecondDetailVO.RealtorInfo> {
        @JsonProperty("id")
        public String realtorId = "";
        public String uid = "";
        public String tel = "";
        public String name = "";
        @JsonProperty("photoUrl")
        public String avatarUrl = "";
        public boolean isPay;
        public Company company;

        @Override
        public SecondDetailVO.RealtorInfo transform() {
            SecondDetailVO.RealtorInfo realtorInfo = new SecondDetailVO.RealtorInfo();
            realtorInfo.realtorId = StringUtils.nullToEmpty(realtorId);
            realtorInfo.uid = StringUtils.nullToEmpty(uid);
            realtorInfo.avatarUrl = StringUtils.formatUrl(avatarUrl);
            realtorInfo.tel = StringUtils.nullToEmpty(tel);
            // A missing company object gives "" instead of dereferencing null.
            realtorInfo.companyName = StringUtils.nullToEmpty(company != null ? company.shortName : "");
            realtorInfo.name = StringUtils.nullToEmpty(name);
            realtorInfo.pay = isPay;
            return realtorInfo;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Company implements Serializable{
        public String shortName = "";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NearbyHouse extends BaseMappingModel<SecondDetailVO.NearbyHouse>{
        public int id;
        public String groupName;
        public String ba;
        public String coverPictureUrl;
        public int houseType;
        public int bedRoom;
        public int livingRoom;
        public String orientationString;
        public int price;
        public int avgPrice;

        @Override
        public SecondDetailVO.NearbyHouse transform() {
            SecondDetailVO.NearbyHouse house = new SecondDetailVO.NearbyHouse();
            house.id = id;
            house.group  = StringUtils.nullToEmpty(groupName);
            house.houseType = houseType;
            // Builds one summary line: bedRoom 2, livingRoom 1, ba "89" and orientation "East"
            // give "2室1厅/89㎡/East".
            house.detail = bedRoom + "室" + livingRoom + "厅/" + StringUtils.nullToEmpty(ba) + "㎡/" + StringUtils.nullToEmpty(orientationString);
            // Both branches show price 0 as "暂无价格". Otherwise houseType 1 with 150 gives "150万",
            // and any other type with 3000 gives "3000元/月".
            house.price = houseType == 1 ? (price == 0 ? "暂无价格" : (price + "万")) : (price == 0 ? "暂无价格" : (price + "元/月"));
            house.avgPrice = avgPrice == 0 ? "暂无价格" : (avgPrice + "元/m²");
            house.cover = StringUtils.formatUrl(coverPictureUrl);
            return house;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NearbyPark extends BaseMappingModel<SecondDetailVO.NearbyPark>{
        public int groupId;
        public String groupName;
        public String surfaceImage;
        public int buildYear;
        public int avgPrice;
        public int rentCount;

        @Override
        public SecondDetailVO.NearbyPark transform() {
            SecondDetailVO.NearbyPark park = new SecondDetailVO.NearbyPark();
            park.id = groupId;
            park.cover = StringUtils.formatUrl(surfaceImage);
            park.price = avgPrice == 0 ? "暂无价格" : (avgPrice + "元/m²");
            // A single space is appended after the name, so "Park" becomes "Park ".
            park.name = StringUtils.nullToEmpty(groupName) + " ";
            // A zero build year gives an empty string rather than a placeholder; 1998 gives
            // "1998年建".
            park.buildYear = buildYear == 0 ? "" : (buildYear + "年建");
            // Zero gives "暂无在租房源", and 12 gives "12套在租房源".
            park.rentCount = rentCount == 0 ? "暂无在租房源" : (rentCount + "套在租房源");
            return park;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataUnit implements Serializable{
        public House house;
        public String reportUrl = "";
        public String calculatorUrl = "";
        public List<NearbyHouse> nearbyHouses;
        public List<NearbyPark> nearbyParks;
    }

    public DataUnit data;

    @Override
    public SecondDetailVO transform() {
        if (data == null) return null;
        SecondDetailVO secondDetailVO = new SecondDetailVO();
        if (data.house != null) {
            secondDetailVO.houseVO = data.house.transform();
        }
        secondDetailVO.reportUrl = StringUtils.nullToEmpty(data.reportUrl);
        secondDetailVO.calculatorUrl = StringUtils.nullToEmpty(data.calculatorUrl);
        // The size and null checks keep each get call in range. A list with one entry sets only
        // nearbyHouseFirst, and an empty or null list sets neither.
        if (data.nearbyHouses != null && data.nearbyHouses.size() > 0 && data.nearbyHouses.get(0) != null) {
            secondDetailVO.nearbyHouseFirst = data.nearbyHouses.get(0).transform();
        }
        if (data.nearbyHouses != null && data.nearbyHouses.size() > 1 && data.nearbyHouses.get(1) != null) {
            secondDetailVO.nearbyHouseSecond = data.nearbyHouses.get(1).transform();
        }
        if (data.nearbyParks != null && data.nearbyParks.size() > 0 && data.nearbyParks.get(0) != null) {
            secondDetailVO.nearbyParkFirst = data.nearbyParks.get(0).transform();
        }
        if (data.nearbyParks != null && data.nearbyParks.size() > 1 && data.nearbyParks.get(1) != null) {
            secondDetailVO.nearbyParkSecond = data.nearbyParks.get(1).transform();
        }
        // This step must follow the house transform above, because it writes into the HouseVO
        // created there; the data.house check means that object exists.
        if (data.house != null && data.house.realtor != null) {
            secondDetailVO.houseVO.realtor = data.house.realtor.transform();
        }
        return secondDetailVO;
    }
}
