/*
 * Carries one new-house building entry of a search result, filled by Jackson from JSON: district,
 * city, project id and name, sale status, a type list, pinyin and a str field.
 */
package com.sohu.focus.live.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * JSON properties that this class does not declare are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeSearchBuildingData implements Serializable {
    private static final long serialVersionUID = -6994955616849421486L;
    private String district;  //区域
    private String cityId;  //城市ID
    private String projId;  //楼盘ID
    private String projName;  //楼盘名称
    private String saleStatus;  //销售状态
    private List<String> type;  //类型
    private String pinyin;  //楼盘名拼音
    private String str;

    /**
     * Each String getter passes its field through StringUtils.nullToEmpty instead of returning it
     * directly.
     */
    public String getDistrict() {
        return StringUtils.nullToEmpty(district);
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProjId() {
        return StringUtils.nullToEmpty(projId);
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getProjName() {
        return StringUtils.nullToEmpty(projName);
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getSaleStatus() {
        return StringUtils.nullToEmpty(saleStatus);
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * Unlike the String getters, this returns the list as stored, so it is null if it was never
     * set.
     */
    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getCityId() {
        return StringUtils.nullToEmpty(cityId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPinyin() {
        return StringUtils.nullToEmpty(pinyin);
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getStr() {
        return StringUtils.nullToEmpty(str);
    }

    public void setStr(String str) {
        this.str = str;
    }
}
