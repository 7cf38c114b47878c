/*
 * Holds one row of search suggestion results, which may be a building, user, live room,
 * second-hand house, news item, overseas house or history keyword, and tags it with an integer
 * type code. Each constructor stores exactly one payload and sets the matching code: 0 building, 1
 * user, 2 live room, 3 second-hand house, 4 news, 5 overseas, -1 history. Callers switch on
 * getType() and then read only the getter for that code; the other payload fields stay null. The
 * setters can change the code and payloads separately, so a caller that uses them must keep the
 * two consistent.
 */
package com.sohu.focus.live.search.model;

import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;

import java.io.Serializable;

public class BuildingSuggestNewData implements Serializable {

    /**
     * Besides the codes listed here, the constructors also use 5 for overseas houses and -1 for
     * history keywords.
     */
    private int type;//0-楼盘;1-用户;2-直播;3-二手房;4-资讯

    private HomeSearchBuildingData buildData;
    private HomeSearchModel.HomeSearchUserData buildUserData;
    private HomeSearchModel.HomeSearchSecondHouseData secondHouseData;
    private HomeSearchModel.HomeSearchNewsData newsData;
    private BuildingLiveroom.LiveroomItem liveroom;
    private OverSeaHouseData overSeaHouseData;
    private HomeSearchModel.HomeRentHouseData rentHouseData;
    private String historySearchName;//搜索历史
    /**
     * The display flags showMore and showFirst are independent of the payload, start false, and
     * are only changed by callers through their setters.
     */
    private boolean showMore = false;
    private boolean showFirst = false;

    public BuildingSuggestNewData(HomeSearchBuildingData data) {
        buildData = data;
        type = 0;
    }

    public BuildingSuggestNewData(HomeSearchModel.HomeSearchUserData data) {
        buildUserData = data;
        type = 1;
    }

    public BuildingSuggestNewData(BuildingLiveroom.LiveroomItem liveroom) {
        this.liveroom = liveroom;
        type = 2;
    }

    public BuildingSuggestNewData(HomeSearchModel.HomeSearchSecondHouseData secondHouseData) {
        this.secondHouseData = secondHouseData;
        type = 3;
    }

    public BuildingSuggestNewData(HomeSearchModel.HomeSearchNewsData newsData) {
        this.newsData = newsData;
        type = 4;
    }

    public BuildingSuggestNewData(OverSeaHouseData overSeaHouseData) {
        this.overSeaHouseData = overSeaHouseData;
        type = 5;
    }

    /**
     * Picks the payload slot and code from the runtime class of data, so a caller holding a mixed
     * List<Object> can wrap each item without casting. If data is null or matches none of the six
     * classes, no branch runs: type keeps its default of 0 while buildData stays null. A reader
     * that switches on type 0 and calls getBuildData() would then get null.
     */
    public BuildingSuggestNewData(Object data) {
        if (data instanceof HomeSearchBuildingData) {
            buildData = (HomeSearchBuildingData) data;
            type = 0;
        } else if (data instanceof HomeSearchModel.HomeSearchUserData) {
            buildUserData = (HomeSearchModel.HomeSearchUserData) data;
            type = 1;
        }  else if (data instanceof HomeSearchModel.HomeSearchSecondHouseData) {
            secondHouseData = (HomeSearchModel.HomeSearchSecondHouseData) data;
            type = 3;
        } else if (data instanceof BuildingLiveroom.LiveroomItem) {
            liveroom = (BuildingLiveroom.LiveroomItem) data;
            type = 2;
        } else if (data instanceof HomeSearchModel.HomeSearchNewsData) {
            newsData = (HomeSearchModel.HomeSearchNewsData) data;
            type = 4;
        } else if (data instanceof OverSeaHouseData) {
            overSeaHouseData = (OverSeaHouseData) data;
            type = 5;
        }
    }

    /**
     * Code -1 marks a local search-history entry, which carries only the keyword text and no
     * server payload.
     */
    public BuildingSuggestNewData(String historySearchName){
        this.historySearchName = historySearchName;
        type = -1;
    }

    public HomeSearchModel.HomeSearchSecondHouseData getSecondHouseData() {
        return secondHouseData;
    }

    public void setSecondHouseData(HomeSearchModel.HomeSearchSecondHouseData secondHouseData) {
        this.secondHouseData = secondHouseData;
    }

    public HomeSearchBuildingData getBuildData() {
        return buildData;
    }

    public void setBuildData(HomeSearchBuildingData buildData) {
        this.buildData = buildData;
    }

    public HomeSearchModel.HomeSearchUserData getBuildUserData() {
        return buildUserData;
    }

    public void setBuildUserData(HomeSearchModel.HomeSearchUserData buildUserData) {
        this.buildUserData = buildUserData;
    }

    public HomeSearchModel.HomeSearchNewsData getNewsData() {
        return newsData;
    }

    public void setNewsData(HomeSearchModel.HomeSearchNewsData newsData) {
        this.newsData = newsData;
    }

    public OverSeaHouseData getOverSeaHouseData() {
        return overSeaHouseData;
    }

    public void setOverSeaHouseData(OverSeaHouseData overSeaHouseData) {
        this.overSeaHouseData = overSeaHouseData;
    }

    /**
     * Has no matching setter or constructor, so rentHouseData is only ever whatever the field
     * already holds.
     */
    public HomeSearchModel.HomeRentHouseData getRentHouseData() {
        return rentHouseData;
    }

    public BuildingLiveroom.LiveroomItem getLiveroom() {
        return liveroom;
    }

    public void setLiveroom(BuildingLiveroom.LiveroomItem liveroom) {
        this.liveroom = liveroom;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the code does not move or clear any payload, so getType() and the non-null getter
     * can disagree after this call.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getHistorySearchName() {
        return historySearchName;
    }

    public void setHistorySearchName(String historySearchName) {
        this.historySearchName = historySearchName;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public boolean isShowFirst() {
        return showFirst;
    }

    public void setShowFirst(boolean showFirst) {
        this.showFirst = showFirst;
    }

}
