/*
 * Models the response of the home search request. Jackson fills a HomeSearchModel whose data holds
 * a HomeSearchUnit with one list per result kind: buildings, second-hand houses, users, news, live
 * rooms, overseas houses and rents. Each setter keeps a list only when StringUtils.isNotEmpty
 * accepts it and then raises listTypeNum, so listTypeNum counts the setter calls that brought a
 * non-empty list. The second-hand and rent getters filter their lists on every read, removing
 * entries whose count parses to 0. The nested data classes each describe one entry of a kind.
 */
package com.sohu.focus.live.search.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Unknown JSON properties are ignored here and in each nested class marked the same way.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeSearchModel extends BaseModel {
    /**
     * Stays null until setData runs, so callers need to check it before reading the lists.
     */
    private HomeSearchUnit data ;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeSearchUnit implements Serializable {
        /**
         * Each list starts empty, so a getter whose setter never stored a list returns an empty
         * list, not null.
         */
        private ArrayList<HomeSearchBuildingData> buildings = new ArrayList<>();
        private ArrayList<HomeSearchSecondHouseData> secondHouse = new ArrayList<>();
        private ArrayList<HomeSearchUserData> users = new ArrayList<>();
        private ArrayList<HomeSearchNewsData> news = new ArrayList<>();
        private ArrayList<BuildingLiveroom.LiveroomItem> liverooms = new ArrayList<>();
        private ArrayList<OverSeaHouseData> overseaHouse = new ArrayList<>();
        private ArrayList<HomeRentHouseData> rents = new ArrayList<>() ;
        // number of non-empty lists that were set
        private int listTypeNum = 0;

        public ArrayList<HomeSearchBuildingData> getBuildings() {
            return buildings;
        }

        /**
         * An empty list is ignored and leaves the previous list and the count untouched; every
         * setter in this class follows the same rule.
         */
        public void setBuildings(ArrayList<HomeSearchBuildingData> buildings) {
            if (StringUtils.isNotEmpty(buildings)) {
                this.buildings = buildings;
                this.listTypeNum++;
            }
        }

        /**
         * Filters the stored list in place, so each call changes what later calls and any other
         * holder of the list see. The first call does the removal, and repeat calls find nothing
         * more to drop.
         */
        public ArrayList<HomeSearchSecondHouseData> getSecondHouse() {
            // drop entries without any listing for sale
            if(StringUtils.isNotEmpty(secondHouse)){
                Iterator<HomeSearchSecondHouseData> iterator = secondHouse.iterator();
                while (iterator.hasNext()){
                    HomeSearchSecondHouseData data = iterator.next() ;
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the loop. With 0 passed as the fallback, a sale count of "3" keeps
                    // the entry while "0" drops it.
                    if(NumberUtils.parseInt(data.getSaleCount() ,0) == 0)iterator.remove();
                }
            }
            return secondHouse;
        }

        public void setSecondHouse(ArrayList<HomeSearchSecondHouseData> secondHouse) {
            if (StringUtils.isNotEmpty(secondHouse)) {
                this.secondHouse = secondHouse;
                this.listTypeNum++;
            }
        }

        public ArrayList<HomeSearchUserData> getUsers() {
            return users;
        }

        public void setUsers(ArrayList<HomeSearchUserData> users) {
            if (StringUtils.isNotEmpty(users)) {
                this.users = users;
                this.listTypeNum++;
            }
        }

        public ArrayList<BuildingLiveroom.LiveroomItem> getLiverooms() {
            return liverooms;
        }

        public void setLiverooms(ArrayList<BuildingLiveroom.LiveroomItem> liverooms) {
            if (StringUtils.isNotEmpty(liverooms)) {
                this.liverooms = liverooms;
                this.listTypeNum++;
            }
        }

        public ArrayList<HomeSearchNewsData> getNews() {
            return news;
        }

        public void setNews(ArrayList<HomeSearchNewsData> news) {
            if (StringUtils.isNotEmpty(news)) {
                this.news = news;
                this.listTypeNum++;
            }
        }

        public ArrayList<OverSeaHouseData> getOverseaHouse() {
            return overseaHouse;
        }

        public void setOverseaHouse(ArrayList<OverSeaHouseData> overseaHouse) {
            if (StringUtils.isNotEmpty(overseaHouse)) {
                this.overseaHouse = overseaHouse;
                this.listTypeNum++;
            }
        }

        public ArrayList<HomeRentHouseData> getRents() {
            // drop entries without any listing for rent
            if(StringUtils.isNotEmpty(rents)){
                Iterator<HomeRentHouseData> iterator = rents.iterator();
                while (iterator.hasNext()){
                    HomeRentHouseData data = iterator.next() ;
                    // Same filter as getSecondHouse, applied to rent_count: an entry with
                    // rent_count "0" is removed from the stored list.
                    if(NumberUtils.parseInt(data.getRent_count() ,0) == 0)iterator.remove();
                }
            }
            return rents;
        }

        public void setRents(ArrayList<HomeRentHouseData> rents) {
            if(StringUtils.isNotEmpty(rents)){
                this.rents = rents;
                listTypeNum++ ;
            }
        }

        /**
         * setListTypeNum overwrites the count directly, bypassing the bookkeeping done in the
         * setters.
         */
        public int getListTypeNum() {
            return listTypeNum;
        }

        public void setListTypeNum(int listTypeNum) {
            this.listTypeNum = listTypeNum;
        }
    }

    /**
     * A user the search found, as the suggestions carry one (id, nickName, avatar, title).
     */
    public static class HomeSearchUserData extends CommonSearchModel.DataBean.UsersBean {
    }

    /**
     * A news item the search found, as the suggestions carry one (newsTitle, publishTime, url).
     */
    public static class HomeSearchNewsData extends CommonSearchModel.DataBean.NewsBean {
    }

    /**
     * One rental project entry. Every field is a String, including cityId and rent_count, and
     * every getter passes its field through StringUtils.nullToEmpty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeRentHouseData implements Serializable {
        private String pinyin;
        private String proj_id ;  //楼盘id
        private String projName;  //楼盘名称
        private String showCityId;  //显示城市Id
        private String district;  //区域
        private String citySuffix;  //城市名称
        private String cityId;  //租房CityId
        private String saleStatus;  //楼盘状态
        private String str;
        private String url;
        /**
         * Number of rental listings as text; getRents parses it and drops the entry when it is 0.
         */
        private String rent_count;

        public String getStr() {
            return StringUtils.nullToEmpty(str);
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getPinyin() {
            return StringUtils.nullToEmpty(pinyin);
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getProjName() {
            return StringUtils.nullToEmpty(projName);
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public String getShowCityId() {
            return StringUtils.nullToEmpty(showCityId);
        }

        public void setShowCityId(String showCityId) {
            this.showCityId = showCityId;
        }

        public String getDistrict() {
            return StringUtils.nullToEmpty(district);
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCitySuffix() {
            return StringUtils.nullToEmpty(citySuffix);
        }

        public void setCitySuffix(String citySuffix) {
            this.citySuffix = citySuffix;
        }

        public String getCityId() {
            return StringUtils.nullToEmpty(cityId);
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getSaleStatus() {
            return StringUtils.nullToEmpty(saleStatus);
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getProj_id() {
            return StringUtils.nullToEmpty(proj_id);
        }

        public void setProj_id(String proj_id) {
            this.proj_id = proj_id;
        }

        public String getUrl() {
            return StringUtils.nullToEmpty(url) ;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRent_count() {
            return StringUtils.nullToEmpty(rent_count);
        }

        public void setRent_count(String rent_count) {
            this.rent_count = rent_count;
        }
    }

    /**
     * One second-hand project entry. Unlike HomeRentHouseData, cityId and saleStatus are ints,
     * which read as 0 when never set.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HomeSearchSecondHouseData implements Serializable {
        private String pinyin;
        private String proj_id ;  //楼盘id
        private String projName;  //楼盘名称
        private String showCityId;  //显示城市Id
        private String district;  //区域
        private String citySuffix;  //城市名称
        private int cityId;  //城市Id
        private int saleStatus;  //楼盘状态
        private String str;
        private String url;
        /**
         * Listing count as text, which getSecondHouse parses to decide whether to keep the entry.
         */
        private String saleCount;
        public String getStr() {
            return StringUtils.nullToEmpty(str);
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getPinyin() {
            return StringUtils.nullToEmpty(pinyin);
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getProjName() {
            return StringUtils.nullToEmpty(projName);
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public String getShowCityId() {
            return StringUtils.nullToEmpty(showCityId);
        }

        public void setShowCityId(String showCityId) {
            this.showCityId = showCityId;
        }

        public String getDistrict() {
            return StringUtils.nullToEmpty(district);
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCitySuffix() {
            return StringUtils.nullToEmpty(citySuffix);
        }

        public void setCitySuffix(String citySuffix) {
            this.citySuffix = citySuffix;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getProj_id() {
            return StringUtils.nullToEmpty(proj_id);
        }

        public void setProj_id(String proj_id) {
            this.proj_id = proj_id;
        }

        public String getUrl() {
            return StringUtils.nullToEmpty(url) ;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSaleCount() {
            return StringUtils.nullToEmpty(saleCount);
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }
    }

    public HomeSearchUnit getData() {
        return data;
    }

    public void setData(HomeSearchUnit data) {
        this.data = data;
    }
}
