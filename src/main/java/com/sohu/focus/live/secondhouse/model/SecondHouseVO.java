/*
 * Display model for one listing in a list, filled by SecondHouseDTO.transform with strings that
 * carry units and with flattened agent fields.
 */
package com.sohu.focus.live.secondhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondHouseVO implements Serializable {

    /**
     * SecondHouseDTO.transform compares houseType with these. It checks only SECOND, so every
     * other value takes the rental wording.
     */
    public static final int SECOND = 1;
    public static final int Rent = 2;

    public String coverUrl;
    public int houseType; //房源类型 1;二手房，2;租房

    public int houseId;
    public int cityId;
    public String parkName;
    public String desc;
    public String room;
    public String area;
    public String orientation;
    public String district;
    public String totalPrice;
    public String districtName;

    public String payType;

    /**
     * 二手房为每平米均价，租房为支付方式
     */
    public String avgPrice;

    public List<String> tags;

    /**
     * 详情
     */
    public String detailUrl;



    public String agentName;

    public String agentId;

    public String agentAvatar;

    /**
     * uid
     */
    public String agentUid;

    public String agentTel;

    public String agentLevel;


    /**
     * True when both agentName and agentAvatar are non-null; empty strings count as present.
     */
    public boolean hasAgentInfo(){
        return agentName != null && agentAvatar != null;
    }

}
