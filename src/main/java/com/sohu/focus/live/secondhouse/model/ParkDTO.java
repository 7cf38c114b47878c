/*
 * Holds one park record read from JSON by Jackson and turns it into a ParkVO through transform,
 * the BaseMappingModel hook. Most values arrive and are stored as Strings, including prices,
 * counts, coordinates and timestamps. transform parses the counts and the price into ints and
 * builds display strings from them. transform reads every field through its getter, so the
 * StringUtils.nullToEmpty wrapping in the String getters applies to what it sees. The nested
 * ParkCity type only holds the city object and is not read by transform.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are skipped during deserialization, so extra keys in the source payload
 * do not make the mapping fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParkDTO extends BaseMappingModel<ParkVO> {
    private String groupName;
    /**
     * Copied to ParkVO.parkId by transform, because ParkVO has no field named after the group.
     */
    private int groupId;
    /**
     * Primitive int, so it stays 0 when the JSON omits it; transform copies it straight to
     * ParkVO.cityId without parsing.
     */
    private int cityId;
    private String lat;
    private String lng;
    private String subwayStation;
    /**
     * Kept as text. transform parses it to an int for courtPriceNum and picks the price label from
     * that parse, but the label itself repeats this raw text.
     */
    private String avgPrice;
    private String buildYear;
    private String regionName;
    /**
     * districtName and regionName together build courtAddress in transform, with the district
     * placed first.
     */
    private String districtName;
    private String groupAliasName;
    private String status;
    private String address;
    private String subway;
    private String surfaceImage;
    /**
     * saleCount and rentCount are text counts. transform parses them, passing 0 as the second
     * argument to NumberUtils.parseInt, into both the summary line and the int counts of ParkVO.
     */
    private String saleCount;
    private String rentCount;
    private String createTime;
    private String updateTime;
    private String parkingSpace;
    /**
     * Nested city object. Its getter returns it as stored, with no null substitution, unlike the
     * String getters.
     */
    private ParkCity city;
    private String houseInSaleNum;
    /**
     * This list and images below are returned by their getters as the same reference that was set,
     * with no null substitution.
     */
    private List<String> constructTypeString;
    private String filteredHouseNum;
    private String kfsName;
    private String corpName;
    private String operationFee;
    private String propertyRightsYears;
    private String totalHouseNum;
    private String totalBuildingNum; // 总楼栋数
    private List<String> images;
    private String detailUrl;

    /**
     * Every String getter in this class applies StringUtils.nullToEmpty to its field before
     * returning, while the setters store the value unchanged.
     */
    public String getGroupName() {
        return StringUtils.nullToEmpty(groupName);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getLat() {
        return StringUtils.nullToEmpty(lat);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return StringUtils.nullToEmpty(lng);
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSubwayStation() {
        return StringUtils.nullToEmpty(subwayStation);
    }

    public void setSubwayStation(String subwayStation) {
        this.subwayStation = subwayStation;
    }

    public String getAvgPrice() {
        return StringUtils.nullToEmpty(avgPrice);
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public String getBuildYear() {
        return StringUtils.nullToEmpty(buildYear);
    }

    public void setBuildYear(String buildYear) {
        this.buildYear = buildYear;
    }

    public String getRegionName() {
        return StringUtils.nullToEmpty(regionName);
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getGroupAliasName() {
        return StringUtils.nullToEmpty(groupAliasName);
    }

    public void setGroupAliasName(String groupAliasName) {
        this.groupAliasName = groupAliasName;
    }

    public String getStatus() {
        return StringUtils.nullToEmpty(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return StringUtils.nullToEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSubway() {
        return StringUtils.nullToEmpty(subway);
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public String getSurfaceImage() {
        return StringUtils.nullToEmpty(surfaceImage);
    }

    public void setSurfaceImage(String surfaceImage) {
        this.surfaceImage = surfaceImage;
    }

    public String getSaleCount() {
        return StringUtils.nullToEmpty(saleCount);
    }

    public void setSaleCount(String saleCount) {
        this.saleCount = saleCount;
    }

    public String getRentCount() {
        return StringUtils.nullToEmpty(rentCount);
    }

    public void setRentCount(String rentCount) {
        this.rentCount = rentCount;
    }

    public String getCreateTime() {
        return StringUtils.nullToEmpty(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return StringUtils.nullToEmpty(updateTime);
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ParkCity getCity() {
        return city;
    }

    public void setCity(ParkCity city) {
        this.city = city;
    }

    public String getFilteredHouseNum() {
        return StringUtils.nullToEmpty(filteredHouseNum);
    }

    public void setFilteredHouseNum(String filteredHouseNum) {
        this.filteredHouseNum = filteredHouseNum;
    }

    public String getHouseInSaleNum() {
        return StringUtils.nullToEmpty(houseInSaleNum);
    }

    public void setHouseInSaleNum(String houseInSaleNum) {
        this.houseInSaleNum = houseInSaleNum;
    }

    public List<String> getConstructTypeString() {
        return constructTypeString;
    }

    public void setConstructTypeString(List<String> constructTypeString) {
        this.constructTypeString = constructTypeString;
    }

    public String getTotalBuildingNum() {
        return StringUtils.nullToEmpty(totalBuildingNum);
    }

    public void setTotalBuildingNum(String totalBuildingNum) {
        this.totalBuildingNum = totalBuildingNum;
    }

    public String getTotalHouseNum() {
        return StringUtils.nullToEmpty(totalHouseNum);
    }

    public void setTotalHouseNum(String totalHouseNum) {
        this.totalHouseNum = totalHouseNum;
    }

    public String getPropertyRightsYears() {
        return StringUtils.nullToEmpty(propertyRightsYears);
    }

    public void setPropertyRightsYears(String propertyRightsYears) {
        this.propertyRightsYears = propertyRightsYears;
    }

    public String getOperationFee() {
        return StringUtils.nullToEmpty(operationFee);
    }

    public void setOperationFee(String operationFee) {
        this.operationFee = operationFee;
    }

    public String getCorpName() {
        return StringUtils.nullToEmpty(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getKfsName() {
        return StringUtils.nullToEmpty(kfsName);
    }

    public void setKfsName(String kfsName) {
        this.kfsName = kfsName;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDistrictName() {
        return StringUtils.nullToEmpty(districtName);
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDetailUrl() {
        return StringUtils.nullToEmpty(detailUrl);
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getParkingSpace() {
        return StringUtils.nullToEmpty(parkingSpace);
    }

    public void setParkingSpace(String parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    /**
     * Builds a new ParkVO on each call. Fields not written here keep ParkVO's initial values; for
     * example, courtAddress stays "" when both district and region are empty.
     */
    @Override
    public ParkVO transform() {
        ParkVO target = new ParkVO();
        target.cityId = getCityId();
        target.parkId = getGroupId();
        // courtTitle and courtBuildYear take the getter results as they are, with no parsing or
        // placeholder text.
        target.courtTitle = getGroupName();
        target.courtBuildYear = getBuildYear();
        // The first matching branch wins. District A with region B gives "A-B", district A alone
        // gives "A", region B alone gives "B", and with neither the chain writes nothing.
        if (StringUtils.isNotEmpty(getDistrictName()) && StringUtils.isNotEmpty(getRegionName())) {
            target.courtAddress = getDistrictName() + "-" + getRegionName();
        } else if (StringUtils.isNotEmpty(getDistrictName())) {
            target.courtAddress = getDistrictName();
        } else if (StringUtils.isNotEmpty(getRegionName())) {
            target.courtAddress = getRegionName();
        }
        // Example: saleCount "12" and rentCount "3" give "在售12套·在租3套". The same strings are parsed
        // again on the next two lines for the int fields.
        target.courtInfo = "在售" + NumberUtils.parseInt(getSaleCount(),0) + "套·在租" + NumberUtils.parseInt(getRentCount(),0) + "套";
        target.courtSaleCount = NumberUtils.parseInt(getSaleCount(), 0);
        target.courtRentCount = NumberUtils.parseInt(getRentCount(), 0);
        // The label is chosen from the parsed value but built from the raw text. avgPrice "35000"
        // gives "35000元/m²", while a string that parses to 0 gives "暂无价格".
        target.courtPrice = NumberUtils.parseInt(getAvgPrice(), 0) == 0 ? "暂无价格" : getAvgPrice() + "元/m²";
        target.courtPriceNum = NumberUtils.parseInt(getAvgPrice(), 0);
        target.courtPriceDesc = "参考均价";
        // prefix a scheme when the image address has none
        if (getSurfaceImage().contains("http") || getSurfaceImage().contains("https")) {
            target.courtCoverUrl = getSurfaceImage();
        } else {
            target.courtCoverUrl = "http://" + getSurfaceImage();
        }
        return target;
    }

    /**
     * Holder for the city object inside a park record. Every field here is a String, cityId
     * included, whereas the outer class keeps cityId as an int. Its getters follow the same
     * nullToEmpty pattern.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParkCity implements Serializable {
        private String cityId;
        private String ecoCityId;
        private String cityName;
        private String cityPrefix;
        private String pinyin;
        private String lng;
        private String lat;
        private String status;
        private String weight;
        private String code;
        private String isOpenPay;
        private String updateTime;
        private String freePortSet;

        public String getCityId() {
            return StringUtils.nullToEmpty(cityId);
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getEcoCityId() {
            return StringUtils.nullToEmpty(ecoCityId);
        }

        public void setEcoCityId(String ecoCityId) {
            this.ecoCityId = ecoCityId;
        }

        public String getCityName() {
            return StringUtils.nullToEmpty(cityName);
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityPrefix() {
            return StringUtils.nullToEmpty(cityPrefix);
        }

        public void setCityPrefix(String cityPrefix) {
            this.cityPrefix = cityPrefix;
        }

        public String getPinyin() {
            return StringUtils.nullToEmpty(pinyin);
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getLng() {
            return StringUtils.nullToEmpty(lng);
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return StringUtils.nullToEmpty(lat);
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWeight() {
            return StringUtils.nullToEmpty(weight);
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getCode() {
            return StringUtils.nullToEmpty(code);
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIsOpenPay() {
            return StringUtils.nullToEmpty(isOpenPay);
        }

        public void setIsOpenPay(String isOpenPay) {
            this.isOpenPay = isOpenPay;
        }

        public String getUpdateTime() {
            return StringUtils.nullToEmpty(updateTime);
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getFreePortSet() {
            return StringUtils.nullToEmpty(freePortSet);
        }

        public void setFreePortSet(String freePortSet) {
            this.freePortSet = freePortSet;
        }
    }
}
