/*
 * Holds one building entry from the building list request as public, mutable fields.
 * BuildListFragment receives lists of these from its HTTP callback and hands them directly to its
 * list adapter.
 */
package com.sohu.focus.live.live.publisher.model.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.live.publisher.model.BuildingType;

import java.io.Serializable;

/**
 * Unknown JSON properties are skipped instead of failing deserialization, so extra fields in the
 * response do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveBuildingListVO implements Serializable {

    public String projName;
    public String projFeatureDesc;
    public String phone;
    public String webPageUrl;
    public String projAddress;
    public String districtName;
    public String projPhotoUrl;
    public String propertyTypeDesc;
    public String overseaCity;
    public String overseaStatus;
    public String showPriceDesc;
    public boolean isConcern;
    public BuildingType buildingType;
    public long id;
    public int saleStatus;
    public String pid;
    public String bbsUrl;
}
