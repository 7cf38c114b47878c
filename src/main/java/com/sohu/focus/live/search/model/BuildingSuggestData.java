/*
 * Holds one building entry from a search suggestion response, filled by Jackson with unknown JSON
 * fields ignored. Every String getter returns an empty string instead of null through
 * StringUtils.nullToEmpty, while the type list is returned as stored.
 */
package com.sohu.focus.live.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildingSuggestData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -6994955616849421486L;

    private String district;

    private String projId;

    private String projName;

    private String saleStatus;

    /**
     * This is the only field whose getter can return null, since it bypasses nullToEmpty.
     */
    private List<String> type;

    private String cityId;

    private String pinyin;

    private String str;

    /**
     * Null is replaced only at read time; setters store whatever they receive, so the field itself
     * may stay null.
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
