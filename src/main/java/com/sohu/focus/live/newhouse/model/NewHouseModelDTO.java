/*
 * Maps one new-house listing from a JSON response into a NewHouseModelVO for display. Jackson
 * fills the package-private fields through the setters, and transform() then copies some of those
 * values into a new VO. Most String getters pass their field through StringUtils.nullToEmpty, and
 * transform reads through those getters. The list getters return the stored list unchanged. Each
 * call builds a fresh VO, so calling transform twice gives two separate objects that share the
 * same tags list.
 */
package com.sohu.focus.live.newhouse.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.List;

/**
 * With ignoreUnknown, Jackson skips JSON keys that have no matching property instead of failing
 * the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewHouseModelDTO extends BaseMappingModel<NewHouseModelVO> {

    /**
     * Kept as an int and copied unchanged into the VO's isLive field via setLive.
     */
    int isLive;

    String pid;

    /**
     * transform reads this through hasActivity(). That accessor has neither a get nor an is
     * prefix, so Jackson sees only setHasActivity for this property.
     */
    private boolean hasActivity;

    public boolean hasActivity() {
        return hasActivity;
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    @Override
    public NewHouseModelVO transform() {
        NewHouseModelVO vo = new NewHouseModelVO();
        vo.setPid(getPid());
        vo.setName(getProjName());
        vo.setLive(getIsLive());
        vo.setPhotoPath(getProjPhotoPath());
        vo.setAddress(getProjAddress());
        vo.setSaleStatus(getSaleStatus());
        // Tags are the feature descriptions, not projFeatureIds; if projFeatureDesc is null, the
        // VO's tags are null too.
        vo.setTags(getProjFeatureDesc());
        vo.setPrice(getPriceDesc());
        // Only the first district name is kept, so a list of ["A", "B"] yields "A". When
        // districtNames is null or empty, the district is set to an empty string.
        vo.setDistrict(getDistrictNames() != null && !getDistrictNames().isEmpty()
                ? getDistrictNames().get(0) : "");
        // liveTotal is read from the field itself rather than through getLiveTotal, which returns
        // the same value.
        vo.setLiveTotal(liveTotal);
        vo.setHasActivity(hasActivity());
        vo.setAgentUid(getAgentUid());
        vo.setAgentAvatar(getAgentAvatar());
        vo.setAgentName(getAgentUserName());
        // The agent level is carried over as the raw string agentLevelStr; no conversion happens
        // here.
        vo.setAgentLevel(getAgentLevelStr());
        return vo;
    }

    /**
     * 楼盘大图url
     */
    String projPhotoUrl;

    /**
     * This field, not projPhotoUrl, is the value transform copies into the VO's photoPath.
     */
    String projPhotoPath;

    /**
     * 楼盘地址
     */
    String projAddress;

    /**
     * 楼盘名称
     */
    String projName;

    int liveTotal;

    int saleStatus;

    int showPrice;

    int showAllPrice;

    String priceDesc;

    float lon;

    float lat;

    List<Integer> propertyTypeIds;
    List<Integer> projFeatureIds;
    List<Integer> districtIds;
    List<String> propertyTypeDesc;
    List<String> projFeatureDesc;
    List<String> districtNames;

    String agentAvatar;

    //经纪人名称
    String agentUserName;

    String agentUid;

    String agentLevelStr;

    /**
     * Returns the stored path through StringUtils.nullToEmpty; transform calls this getter, so the
     * VO receives whatever that call yields for a missing path.
     */
    public String getProjPhotoPath() {
        return StringUtils.nullToEmpty(projPhotoPath);
    }

    /**
     * Jackson matches the key projPhotoPath to this setter by the setter's name; the parameter
     * name projPhoto plays no part.
     */
    public void setProjPhotoPath(String projPhoto) {
        this.projPhotoPath = projPhoto;
    }

    public String getProjPhotoUrl() {
        return StringUtils.nullToEmpty(projPhotoUrl);
    }

    public void setProjPhotoUrl(String projPhotoUrl) {
        this.projPhotoUrl = projPhotoUrl;
    }

    public String getPid() {
        return StringUtils.nullToEmpty(pid);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public int getShowAllPrice() {
        return showAllPrice;
    }

    public void setShowAllPrice(int showAllPrice) {
        this.showAllPrice = showAllPrice;
    }

    public String getProjAddress() {
        return StringUtils.nullToEmpty(projAddress);
    }

    public void setProjAddress(String projAddress) {
        this.projAddress = projAddress;
    }

    public String getProjName() {
        return StringUtils.nullToEmpty(projName);
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public String getPriceDesc() {
        return StringUtils.nullToEmpty(priceDesc);
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public List<Integer> getPropertyTypeIds() {
        return propertyTypeIds;
    }

    public void setPropertyTypeIds(List<Integer> propertyTypeIds) {
        this.propertyTypeIds = propertyTypeIds;
    }

    public List<Integer> getProjFeatureIds() {
        return projFeatureIds;
    }

    public void setProjFeatureIds(List<Integer> projFeatureIds) {
        this.projFeatureIds = projFeatureIds;
    }

    public List<Integer> getDistrictIds() {
        return districtIds;
    }

    public void setDistrictIds(List<Integer> districtIds) {
        this.districtIds = districtIds;
    }

    public List<String> getPropertyTypeDesc() {
        return propertyTypeDesc;
    }

    public void setPropertyTypeDesc(List<String> propertyTypeDesc) {
        this.propertyTypeDesc = propertyTypeDesc;
    }

    public List<String> getProjFeatureDesc() {
        return projFeatureDesc;
    }

    public void setProjFeatureDesc(List<String> projFeatureDesc) {
        this.projFeatureDesc = projFeatureDesc;
    }

    public List<String> getDistrictNames() {
        return districtNames;
    }

    public void setDistrictNames(List<String> districtNames) {
        this.districtNames = districtNames;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getLiveTotal() {
        return liveTotal;
    }

    public void setLiveTotal(int liveTotal) {
        this.liveTotal = liveTotal;
    }

    public String getAgentAvatar() {
        return StringUtils.nullToEmpty(agentAvatar);
    }

    public void setAgentAvatar(String agentAvatar) {
        this.agentAvatar = agentAvatar;
    }

    /**
     * transform maps this value to the VO's agentName, which hasAgentInfo on the VO checks
     * together with the avatar.
     */
    public String getAgentUserName() {
        return StringUtils.nullToEmpty(agentUserName);
    }

    public void setAgentUserName(String agentUserName) {
        this.agentUserName = agentUserName;
    }

    public String getAgentUid() {
        return StringUtils.nullToEmpty(agentUid);
    }

    public void setAgentUid(String agentUid) {
        this.agentUid = agentUid;
    }

    public String getAgentLevelStr() {
        return StringUtils.nullToEmpty(agentLevelStr);
    }

    public void setAgentLevelStr(String agentLevelStr) {
        this.agentLevelStr = agentLevelStr;
    }
}
