/*
 * Maps a building-search response read with Jackson. The top model holds data, which holds a total
 * count and a list of buildings. Each building carries a location, lists of property types and
 * districts, price texts, a sale status and live-room information. All three classes ignore
 * unknown JSON properties, so extra server fields do not break parsing. String getters pass their
 * value through StringUtils.nullToEmpty, while number, flag and list getters return the field as
 * is.
 */
package com.sohu.focus.live.map.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildSearchModel extends BaseModel implements Serializable {


  /**
   * Stays null if the response has no data object, so getData can return null.
   */
  private BuildSearchJosnData data;

  public BuildSearchJosnData getData() {
    return data;
  }

  public void setData(BuildSearchJosnData data) {
    this.data = data;
  }


  /**
   * One building entry. Java serialization of an instance also needs every LiveroomItem in
   * currentLiverooms to be serializable.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class BuildSearchData implements Serializable{
    private String  projPhotoUrl;
    private String  projAddress;
    /**
     * Defaults to 0 when the JSON omits the coordinate, so a missing value cannot be told apart
     * from a real 0.
     */
    private double  lon = 0;
    private double  lat = 0;
    /**
     * The lists start empty, so they are non-null when the property is absent. An explicit JSON
     * null still reaches the setter and replaces the list with null.
     */
    private ArrayList<String> propertyTypeIds = new ArrayList<>();
    private ArrayList<String> propertyTypeDesc = new ArrayList<>();
    private ArrayList<String> districtIds = new ArrayList<>();
    private ArrayList<String> districtNames = new ArrayList<>();
    private String pid;
    private String projName;
    private String showPrice;
    private String showAllPrice;
    private String priceDesc;
    private int    saleStatus;
    private String projPhotoPath;
    private ArrayList<BuildingLiveroom.LiveroomItem> currentLiverooms = new ArrayList <>();
    /**
     * The three counts and hasLiveroom are set from the JSON on their own. Nothing here keeps
     * currentLiveroomCount equal to currentLiverooms.size().
     */
    private int currentLiveroomCount;
    private int upcomingLiveroomCount;
    private int closedLiveroomCount;
    private boolean hasLiveroom;

    public String getProjPhotoUrl() {
      return StringUtils.nullToEmpty(projPhotoUrl);
    }

    public void setProjPhotoUrl(String projPhotoUrl) {
      this.projPhotoUrl = projPhotoUrl;
    }

    public String getProjAddress() {
      return  StringUtils.nullToEmpty(projAddress);
    }

    public void setProjAddress(String projAddress) {
      this.projAddress = projAddress;
    }

    public double getLon() {
      return lon;
    }

    public void setLon(double lon) {
      this.lon = lon;
    }

    public double getLat() {
      return lat;
    }

    public void setLat(double lat) {
      this.lat = lat;
    }

    /**
     * Returns the model's own list, not a copy, so changes made by a caller alter this entry.
     */
    public List<String> getPropertyTypeIds() {
      return propertyTypeIds;
    }

    /**
     * The setter takes ArrayList while the getter exposes List, so the setter's parameter type is
     * what fixes the list class used when filling it.
     */
    public void setPropertyTypeIds(ArrayList <String> propertyTypeIds) {
      this.propertyTypeIds = propertyTypeIds;
    }

    public List<String> getPropertyTypeDesc() {
      return propertyTypeDesc;
    }

    public void setPropertyTypeDesc(ArrayList <String> propertyTypeDesc) {
      this.propertyTypeDesc = propertyTypeDesc;
    }

    public List <String> getDistrictIds() {
      return districtIds;
    }

    public void setDistrictIds(ArrayList <String> districtIds) {
      this.districtIds = districtIds;
    }

    public List <String> getDistrictNames() {
      return districtNames;
    }

    public void setDistrictNames(ArrayList <String> districtNames) {
      this.districtNames = districtNames;
    }

    public String getPid() {
      return  StringUtils.nullToEmpty(pid);
    }

    public void setPid(String pid) {
      this.pid = pid;
    }

    public String getProjName() {
      return  StringUtils.nullToEmpty(projName);
    }

    public void setProjName(String projName) {
      this.projName = projName;
    }

    public String getShowPrice() {
      return  StringUtils.nullToEmpty(showPrice);
    }

    public void setShowPrice(String showPrice) {
      this.showPrice = showPrice;
    }

    public String getShowAllPrice() {
      return StringUtils.nullToEmpty(showAllPrice);
    }

    public void setShowAllPrice(String showAllPrice) {
      this.showAllPrice = showAllPrice;
    }

    public String getPriceDesc() {
      return  StringUtils.nullToEmpty(priceDesc);
    }

    public void setPriceDesc(String priceDesc) {
      this.priceDesc = priceDesc;
    }

    public int getSaleStatus() {
      return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
      this.saleStatus = saleStatus;
    }

    public String getProjPhotoPath() {
      return StringUtils.nullToEmpty(projPhotoPath);
    }

    public void setProjPhotoPath(String projPhotoPath) {
      this.projPhotoPath = projPhotoPath;
    }

    public ArrayList <BuildingLiveroom.LiveroomItem> getCurrentLiverooms() {
      return currentLiverooms;
    }

    public void setCurrentLiverooms(ArrayList <BuildingLiveroom.LiveroomItem> currentLiverooms) {
      this.currentLiverooms = currentLiverooms;
    }

    public int getCurrentLiveroomCount() {
      return currentLiveroomCount;
    }

    public void setCurrentLiveroomCount(int currentLiveroomCount) {
      this.currentLiveroomCount = currentLiveroomCount;
    }

    public int getUpcomingLiveroomCount() {
      return upcomingLiveroomCount;
    }

    public void setUpcomingLiveroomCount(int upcomingLiveroomCount) {
      this.upcomingLiveroomCount = upcomingLiveroomCount;
    }

    public int getClosedLiveroomCount() {
      return closedLiveroomCount;
    }

    public void setClosedLiveroomCount(int closedLiveroomCount) {
      this.closedLiveroomCount = closedLiveroomCount;
    }

    /**
     * The is-prefixed getter together with setHasLiveroom makes Jackson treat the JSON property
     * name as hasLiveroom.
     */
    public boolean isHasLiveroom() {
      return hasLiveroom;
    }

    public void setHasLiveroom(boolean hasLiveroom) {
      this.hasLiveroom = hasLiveroom;
    }
  }

  /**
   * Wrapper under data. totalCount is read from the server and not derived from buildings, so the
   * two may differ.
   */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class BuildSearchJosnData implements Serializable {
    private int totalCount;
    private ArrayList <BuildSearchData> buildings = new ArrayList <>();

    public int getTotalCount() {
      return totalCount;
    }

    public void setTotalCount(int totalCount) {
      this.totalCount = totalCount;
    }

    /**
     * Returns the live list; adding to it or removing from it changes this model.
     */
    public ArrayList <BuildSearchData> getBuildings() {
      return buildings;
    }

    public void setBuildings(ArrayList <BuildSearchData> buildings) {
      this.buildings = buildings;
    }
  }


}
