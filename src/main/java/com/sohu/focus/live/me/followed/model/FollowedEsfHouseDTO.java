/*
 * Converts the JSON payload of followed house listings into display objects. Jackson fills data
 * with a FollowedEsfHouseUnit that holds a total count and a list of FollowedEsfHouseData.
 * transform() walks down that chain and turns each house into a SecondHouseVO whose strings are
 * formatted for display, with units, URL prefixes and agent fields. When the data object is
 * missing, the caller gets a FollowedEsfHousesVO with its default zero count and empty list.
 */
package com.sohu.focus.live.me.followed.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.model.SecondHouseDTO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowedEsfHouseDTO extends BaseMappingModel<FollowedEsfHousesVO> {

    private FollowedEsfHouseUnit data;

    public FollowedEsfHouseUnit getData() {
        return data;
    }

    public void setData(FollowedEsfHouseUnit data) {
        this.data = data;
    }

    @Override
    public FollowedEsfHousesVO transform() {
        // With no data object the caller still gets a non-null VO, carrying totalCount 0 and an
        // empty list.
        return getData() != null ? getData().transform() : new FollowedEsfHousesVO();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowedEsfHouseUnit implements Serializable {
        /**
         * Copied as-is from the payload and never recomputed from the size of houses, so the two
         * values are independent.
         */
        private int totalCount;
        private List<FollowedEsfHouseData> houses;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<FollowedEsfHouseData> getHouses() {
            return houses;
        }

        public void setHouses(List<FollowedEsfHouseData> houses) {
            this.houses = houses;
        }

        public FollowedEsfHousesVO transform() {
            FollowedEsfHousesVO vo = new FollowedEsfHousesVO();
            vo.totalCount = getTotalCount();
            // Only a non-empty list is converted; otherwise houseVOS keeps the ArrayList from
            // FollowedEsfHousesVO's initializer, so the result holds an empty list rather than
            // null.
            if (StringUtils.isNotEmpty(getHouses())) {
                List<SecondHouseVO> list = new ArrayList<>(getHouses().size());
                // Payload order is kept, with one SecondHouseVO per entry; a null element would
                // make data.transform() throw a NullPointerException.
                for (FollowedEsfHouseData data : getHouses()) {
                    list.add(data.transform());
                }
                vo.houseVOS = list;
            }
            return vo;
        }

    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FollowedEsfHouseData implements Serializable {
        public int cityId;

        /**
         * The JSON key "ba" is read into buildArea, and fields without JsonProperty use their own
         * names as keys. Fields initialized to "" keep that value when their key is absent, while
         * parkName, desc, tags and realtor stay null.
         */
        @JsonProperty(value = "ba")
        public String buildArea = "";
        @JsonProperty(value = "districtName")
        public String district = "";
        @JsonProperty(value = "groupName")
        public String parkName;
        @JsonProperty(value = "tagNameArray")
        public List<String> tags;
        @JsonProperty(value = "id")
        public int houseId;
        public String coverPictureUrl = "";
        public String bedRoom = "";
        public String livingRoom = "";
        @JsonProperty(value = "orientationString")
        public String orientation = "";
        @JsonProperty(value = "regionName")
        public String region = "";
        @JsonProperty(value = "title")
        public String desc;
        @JsonProperty(value = "price")
        public String totalPrice = "";
        public String avgPrice = "";
        public String detailString = "";
        public String payTypeString = "";
        /**
         * Any value other than 1 takes the rental formatting branch in transform().
         */
        public int houseType = 1;//默认为1，代表出售房源
        public SecondHouseDTO.HouseAgent realtor;

        public SecondHouseVO transform() {
            SecondHouseVO vo = new SecondHouseVO();
            // A blank cover URL leaves vo.coverUrl untouched. A value without "http", such as one
            // starting with "//", gets "http:" prepended, and a value that already contains the
            // scheme is used unchanged.
            if (StringUtils.isNotBlank(coverPictureUrl)) {
                if (!coverPictureUrl.contains("http") && !coverPictureUrl.contains("https")) {
                    vo.coverUrl = "http:" + coverPictureUrl;
                } else {
                    vo.coverUrl = coverPictureUrl;
                }
            }
            vo.houseId = houseId;
            vo.cityId = cityId;
            vo.parkName = StringUtils.nullToEmpty(parkName);
            vo.desc = StringUtils.nullToEmpty(desc);
            // For example, bedRoom "3" and livingRoom "2" give "3室2厅"; missing counts still
            // produce the unit characters around empty strings.
            vo.room = StringUtils.nullToEmpty(bedRoom) + "室" + StringUtils.nullToEmpty(livingRoom) + "厅";
            // An empty buildArea gives an empty area instead of a bare unit, while "89.5" becomes
            // "89.5㎡".
            vo.area = StringUtils.isEmpty(buildArea) ? "": StringUtils.nullToEmpty(buildArea) + "㎡";
            vo.orientation = StringUtils.nullToEmpty(orientation);
            // drop the trailing suffix character of the district name
            vo.district = district != null && district.length() > 0 ? district.substring(0, district.length() - 1) : "";

            // For sale listings, totalPrice "350" gives "350万元/套" and avgPrice "42000" gives
            // "42000元/㎡"; a zero or unparseable average price is blanked.
            if (houseType == 1) {
                if (isZeroPrice(totalPrice)) {
                    vo.totalPrice = "暂无价格";
                } else {
                    vo.totalPrice = StringUtils.nullToEmpty(totalPrice) + "万元/套";
                }
                if (isZeroPrice(avgPrice)) {
                    vo.avgPrice = "";
                } else {
                    vo.avgPrice = StringUtils.nullToEmpty(avgPrice) + "元/㎡";
                }
            } else {
                // For any other houseType, totalPrice "3500" gives "3500元/月", and the avgPrice
                // slot carries the pay type text instead of a unit price.
                if (isZeroPrice(totalPrice)) {
                    vo.totalPrice = "暂无价格";
                } else {
                    vo.totalPrice = StringUtils.nullToEmpty(totalPrice) + "元/月";
                }
                vo.avgPrice = StringUtils.nullToEmpty(payTypeString);
            }
            vo.payType = payTypeString;
            vo.payType = StringUtils.nullToEmpty(payTypeString);
            vo.tags = tags;
            vo.detailUrl = "http://"+StringUtils.nullToEmpty(detailString);
            // Without a realtor object the agent fields fall back to empty strings and uid "0".
            // With one, name, uid and tel are copied as-is and may be null.
            vo.agentAvatar = realtor != null ? "http://"+StringUtils.nullToEmpty(realtor.photoUrl) : "";
            vo.agentName = realtor != null ? realtor.name : "";
            vo.agentUid = realtor != null ? realtor.uid : "0";
            vo.agentTel = realtor != null ? realtor.tel : "";
            return vo;
        }

        /**
         * Treats a null price (through the NullPointerException from trim), unparseable text, and
         * any value numerically equal to zero such as "0" or "0.00" as zero. Such prices render as
         * "暂无价格" or as an empty average.
         */
        private static boolean isZeroPrice(String price) {
            try {
                return Double.parseDouble(price.trim()) == 0;
            } catch (RuntimeException e) {
                return true;
            }
        }

    }
}
