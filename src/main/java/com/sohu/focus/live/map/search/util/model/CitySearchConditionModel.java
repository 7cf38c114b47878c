/*
 * Holds the city search filter options that Jackson reads from JSON. The outer model wraps one
 * CitySearchCondition, which groups the option lists by category, and each SearchCondition entry
 * may carry nested child entries. Unknown JSON properties are skipped at every level, and all
 * three classes are Serializable, so the whole tree can go through Java serialization.
 * getSubConditions(int) picks which child list of an entry applies to a given filter category.
 */
package com.sohu.focus.live.map.search.util.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CitySearchConditionModel extends BaseModel implements Serializable{
   
   /**
    * The payload that Jackson fills from the response's data property through setData.
    */
   private CitySearchCondition data;
   public CitySearchCondition getData() {
      return data;
   }

   public void setData(CitySearchCondition data) {
      this.data = data;
   }

   @JsonIgnoreProperties(ignoreUnknown = true)
   public static class CitySearchCondition implements Serializable{
      /**
       * Each list starts empty, so a key missing from the JSON leaves an empty list rather than
       * null; an explicit JSON null still reaches the setter and replaces it.
       */
      private ArrayList<SearchCondition> districts = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> subways = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> loopLines = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> projTypes = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> priceIntervals = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> areaIntervals = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> saleDateTypes = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> projSpecialTypes = new ArrayList<SearchCondition>();
      private ArrayList<SearchCondition> bedrooms = new ArrayList<SearchCondition>();
      
      public ArrayList<SearchCondition> getDistricts() {
         return districts;
      }
      public void setDistricts(ArrayList<SearchCondition> districts) {
         this.districts = districts;
      }
      public ArrayList<SearchCondition> getSubways() {
         return subways;
      }
      public void setSubways(ArrayList<SearchCondition> subways) {
         this.subways = subways;
      }
      public ArrayList<SearchCondition> getLoopLines() {
         return loopLines;
      }
      public void setLoopLines(ArrayList<SearchCondition> loopLines) {
         this.loopLines = loopLines;
      }
      public ArrayList<SearchCondition> getProjTypes() {
         return projTypes;
      }
      public void setProjTypes(ArrayList<SearchCondition> projTypes) {
         this.projTypes = projTypes;
      }
      public ArrayList<SearchCondition> getPriceIntervals() {
         return priceIntervals;
      }
      public void setPriceIntervals(ArrayList<SearchCondition> priceIntervals) {
         this.priceIntervals = priceIntervals;
      }
      public ArrayList<SearchCondition> getAreaIntervals() {
         return areaIntervals;
      }
      public void setAreaIntervals(ArrayList<SearchCondition> areaIntervals) {
         this.areaIntervals = areaIntervals;
      }
      public ArrayList<SearchCondition> getSaleDateTypes() {
         return saleDateTypes;
      }
      public void setSaleDateTypes(ArrayList<SearchCondition> saleDateTypes) {
         this.saleDateTypes = saleDateTypes;
      }
      public ArrayList<SearchCondition> getProjSpecialTypes() {
         return projSpecialTypes;
      }
      public void setProjSpecialTypes(ArrayList<SearchCondition> projSpecialTypes) {
         this.projSpecialTypes = projSpecialTypes;
      }
      public ArrayList<SearchCondition> getBedrooms() {
         return bedrooms;
      }
      public void setBedrooms(ArrayList<SearchCondition> bedrooms) {
         this.bedrooms = bedrooms;
      }
      
      
   }
   @JsonIgnoreProperties(ignoreUnknown = true)
   public static class SearchCondition implements Serializable{
      
      /**
       * Fixes the version of the serialized form, so stored or passed instances stay readable as
       * long as the fields remain compatible.
       */
      private static final long serialVersionUID = 7390811358621149144L;
      /**
       * Jackson builds instances with this no-argument constructor and then fills the fields
       * through the setters.
       */
      public SearchCondition(){
         super();
      }
      private String id;
      private String desc;
      private String fieldName;
      private String intervalStr;
      private String lng;
      private String lat;
      // 有些搜索条件下有子搜索条件
      private ArrayList<SearchCondition> circles = new ArrayList<SearchCondition>();

      /**
       * Default child list, returned by getSubConditions(int) for any type other than 0 and 1.
       */
      private ArrayList<SearchCondition> subConditions = new ArrayList<SearchCondition>();

      /**
       * Child list returned when the type is 1.
       */
      private ArrayList<SearchCondition> stations = new ArrayList<SearchCondition>();
      /**
       * Type codes compared in getSubConditions(int); 2 has no branch of its own and falls through
       * to subConditions.
       */
      private final int SELECT_CONDITION_DISTRICT = 0;
      private final int SELECT_CONDITION_SUBWAY = 1;
      private final int SELECT_CONDITION_LOOPLINE = 2;
      
      
      public String getId() {
         // Each string getter routes its field through nullToEmpty instead of returning it raw,
         // while setters store values unchanged.
         return StringUtils.nullToEmpty(id);
      }
      public void setId(String id) {
         this.id = id;
      }
      public String getDesc() {
         return StringUtils.nullToEmpty(desc);
      }
      public void setDesc(String desc) {
         this.desc = desc;
      }
      public String getFieldName() {
         return StringUtils.nullToEmpty(fieldName);
      }
      public void setFieldName(String fieldName) {
         this.fieldName = fieldName;
      }
      public String getIntervalStr() {
         return StringUtils.nullToEmpty(intervalStr);
      }
      public void setIntervalStr(String intervalStr) {
         this.intervalStr = intervalStr;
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
      public ArrayList<SearchCondition> getCircles() {
         return circles;
      }
      public void setCircles(ArrayList<SearchCondition> circles) {
         this.circles = circles;
      }
      
      public ArrayList<SearchCondition> getStations() {
         return stations;
      }
      public void setStations(ArrayList<SearchCondition> stations) {
         this.stations = stations;
      }
      /**
       * This parameterless getter and the setter make up the subConditions JSON property; the
       * overload below takes an argument, so Jackson does not treat it as a property.
       */
      public ArrayList<SearchCondition> getSubConditions() {
         return subConditions;
      }
      
      /**
       * Chooses the child list by type: 0 returns circles, 1 returns stations, and any other
       * value, such as 2 or -1, returns subConditions. The returned list is the field itself, so
       * changes to it change this entry.
       */
      public ArrayList<SearchCondition> getSubConditions(int conditionType){
         return conditionType == SELECT_CONDITION_DISTRICT ? circles : conditionType == SELECT_CONDITION_SUBWAY ? stations
                  : subConditions;
      }
      public void setSubConditions(ArrayList<SearchCondition> subConditions) {
         this.subConditions = subConditions;
      }
      
   }
}
