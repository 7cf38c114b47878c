/*
 * Maps one listing from a list response onto SecondHouseVO, and SecondHousesDTO calls transform on
 * every entry. The transform joins number strings with units and picks the price wording by
 * houseType. It also splits the tag string, prefixes URLs with a scheme and flattens the optional
 * agent into plain fields with defaults.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.Arrays;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseDTO extends BaseMappingModel<SecondHouseVO> {

    public String coverPictureUrl = "";
    @JsonProperty("id")
    public int houseId;

    public int cityId;
    @JsonProperty("groupName")
    public String parkName;

    @JsonProperty("title")
    public String desc;

    public transient String districtName;

    public int houseType;//房源类型 1;二手房，2;租房

    public String bedRoom = "";
    public String livingRoom = "";

    @JsonProperty("ba")
    public String buildArea = "";

    @JsonProperty("orientationString")
    public String orientation ="";

    @JsonProperty("districtName")
    public String district = "";

    @JsonProperty("regionName")
    public String region = "";

    @JsonProperty("tagName")
    public String tags = "";

    @JsonProperty("price")
    public String totalPrice = "";

    public String avgPrice = ""; //平均价格

    public HouseAgent realtor;

    public String payTypeString;

    public String detailString = "";

    @JsonIgnoreProperties(ignoreUnknown = true)
    public final static class HouseAgent implements Serializable {
        public String id = "";
        public String uid = "";
        public String name = "";
        public String photoUrl = "";
        public String tel = "";
    }


    @Override
    public SecondHouseVO transform() {
        SecondHouseVO houseVO = new SecondHouseVO();
        houseVO.houseType = houseType;
        houseVO.coverUrl = "http:" + StringUtils.nullToEmpty(coverPictureUrl);
        houseVO.houseId = houseId;
        houseVO.cityId = cityId;
        houseVO.parkName = StringUtils.nullToEmpty(parkName);
        houseVO.desc = StringUtils.nullToEmpty(desc);
        // bedRoom "2" and livingRoom "1" give "2室1厅"; empty strings give "室厅".
        houseVO.room = StringUtils.nullToEmpty(bedRoom) + "室" + StringUtils.nullToEmpty(livingRoom) + "厅";
        houseVO.area = StringUtils.nullToEmpty(buildArea) + "㎡";
        houseVO.orientation = StringUtils.nullToEmpty(orientation);
        // Drops the last character, so "ABC" becomes "AB". The isEmpty check keeps substring from
        // getting -1 on an empty value, and districtName below keeps the untrimmed value.
        houseVO.district = StringUtils.isEmpty(district) ? "" : district.substring(0,district.length() - 1);
        // An empty price or "0" shows "暂无价格". Otherwise houseType SECOND with "150" gives
        // "150万元/套", and any other type with "3000" gives "3000元/月".
        if (StringUtils.isEmpty(totalPrice) || totalPrice.equals("0")) {
            houseVO.totalPrice = "暂无价格";
        } else {
            houseVO.totalPrice = houseType == SecondHouseVO.SECOND ? (StringUtils.nullToEmpty(totalPrice) + "万元/套") : (StringUtils.nullToEmpty(totalPrice) + "元/月");
        }
        // SECOND with "5000" gives "5000元/㎡". Any other type copies payTypeString, or "" when it
        // is null, and takes no unit.
        houseVO.avgPrice = houseType == SecondHouseVO.SECOND ? (StringUtils.nullToEmpty(avgPrice) + "元/㎡") : StringUtils.nullToEmpty(payTypeString);
        houseVO.payType = payTypeString;
        // Splits on either an ASCII or a full-width comma, so "a,b，c" gives [a, b, c].
        // Arrays.asList returns a fixed-size list, so calling add or remove on it throws.
        houseVO.tags = StringUtils.isEmpty(tags) ? null : Arrays.asList(tags.split("[,，]"));
        houseVO.detailUrl = "http://" + StringUtils.nullToEmpty(detailString);
        houseVO.districtName = StringUtils.nullToEmpty(district);

        // Without a realtor, the agent id fields become "0" and the text fields become "".
        houseVO.agentAvatar = realtor != null ? ("http://" + StringUtils.nullToEmpty(realtor.photoUrl)) : "";
        houseVO.agentName = realtor != null ? StringUtils.nullToEmpty(realtor.name) : "";
        houseVO.agentUid = realtor != null ? StringUtils.nullToEmpty(realtor.uid) : "0";
        houseVO.agentId = realtor != null ? StringUtils.nullToEmpty(realtor.id) : "0";
        houseVO.agentTel = realtor != null ? StringUtils.nullToEmpty(realtor.tel) : "";
        return houseVO;
    }
}
