/*
 * Wraps one item of a combined search result so that one list can hold mixed kinds. Both
 * constructors hand the item to transformObject, which tests its runtime class and stores it in
 * the matching public field. It also sets an integer type and the text to keep in search history.
 * Callers read the filled field according to getType, and the fields of kinds that did not match
 * stay null. The three-argument constructor also records whether the item comes first in its group
 * and, for search lists, whether a show-more control goes with it.
 */
package com.sohu.focus.live.search.model;

import java.io.Serializable;

public class CommonSuggestDataWrapper implements Serializable {
    public String historyStr;
    public CommonSearchModel.DataBean.BuildingBean.BuildingItemsBean buildItemBean;
    public CommonSearchModel.DataBean.EsfBean.EsfItemsBean esfItemsBean;
    public CommonSearchModel.DataBean.RentBean.RentItemsBean rentItem;
    public CommonSearchModel.DataBean.NewsBean newsBean;
    public CommonSearchModel.DataBean.LiveroomsBean liveroomsBean;
    public CommonSearchModel.DataBean.UsersBean usersBean;
    public CommonSearchModel.DataBean.BuildingBean.DistrictItemsBean buildDistrictItemsBean;
    public CommonSearchModel.DataBean.BuildingBean.CircleItemsBean buildCircleBean ;
    public CommonSearchModel.DataBean.BuildingBean.SubwayStationItemsBean buildSubwayStationItemBean ;
    public CommonSearchModel.DataBean.BuildingBean.SubwayItemBean buildSubwayItemBean;
    public CommonSearchModel.DataBean.MiniVideoBean miniVideoBean;

    /**
     * Set only for a SearchMoreData item, whose type is -99.
     */
    public SearchMoreData moreData;
    /**
     * True only when the three-argument constructor got both showFirst and isSearchList as true,
     * or after setShowMore.
     */
    private boolean showMore;
    private boolean showFirst;
    /**
     * Kind code chosen in transformObject: 0 building, 1 user, 2 live room, 3 second-hand, 4 news,
     * 6 rent, 7 mini video, 101 district, 102 circle, 103 subway station, 104 subway line, -99
     * more data and -1 history string. If data matches no branch, including null, type keeps its
     * default 0 while every item field stays null.
     */
    private int type;
    /**
     * Taken from the project, district, circle, station or line name, or from the string itself.
     * It stays null for news, live rooms, users, mini videos and more data.
     */
    private String addToHistoryStr ;

    /**
     * showFirst and showMore stay false with this constructor.
     */
    public CommonSuggestDataWrapper(Object data) {
        transformObject(data);
    }

    public CommonSuggestDataWrapper(Object data ,boolean showFirst , boolean isSearchList){
        transformObject(data);
        this.showFirst = showFirst ;
        // Show-more needs both flags; for example, showFirst true with isSearchList false gives
        // false.
        this.showMore = isSearchList && showFirst ;
    }

    // Stores the item in its matching field and sets the item type and the text kept for search history
    private void transformObject(Object data){
        if(data instanceof CommonSearchModel.DataBean.BuildingBean.BuildingItemsBean) {
            buildItemBean = (CommonSearchModel.DataBean.BuildingBean.BuildingItemsBean) data;
            type = 0 ;
            addToHistoryStr = buildItemBean.getProjName() ;
        }else if(data instanceof CommonSearchModel.DataBean.EsfBean.EsfItemsBean){
            esfItemsBean = (CommonSearchModel.DataBean.EsfBean.EsfItemsBean) data;
            type = 3 ;
            addToHistoryStr = esfItemsBean.getProjName() ;
        }else if(data instanceof CommonSearchModel.DataBean.RentBean.RentItemsBean){
            rentItem = (CommonSearchModel.DataBean.RentBean.RentItemsBean) data;
            type = 6 ;
            addToHistoryStr = rentItem.getProjName() ;
        }else if(data instanceof CommonSearchModel.DataBean.NewsBean){
            newsBean = (CommonSearchModel.DataBean.NewsBean) data;
            type = 4 ;
        }else if(data instanceof CommonSearchModel.DataBean.LiveroomsBean){
            liveroomsBean = (CommonSearchModel.DataBean.LiveroomsBean) data;
            type = 2 ;
        }else if(data instanceof CommonSearchModel.DataBean.UsersBean){
            usersBean = (CommonSearchModel.DataBean.UsersBean) data;
            type = 1 ;
        }
        else if(data instanceof CommonSearchModel.DataBean.BuildingBean.DistrictItemsBean){
            buildDistrictItemsBean = (CommonSearchModel.DataBean.BuildingBean.DistrictItemsBean) data;
            type = 101 ;
            this.addToHistoryStr = buildDistrictItemsBean.getDistrictName() ;
        }else if(data instanceof CommonSearchModel.DataBean.BuildingBean.CircleItemsBean){
            buildCircleBean = (CommonSearchModel.DataBean.BuildingBean.CircleItemsBean) data;
            this.addToHistoryStr = buildCircleBean.getCircleName() ;
            type = 102 ;
        }else if(data instanceof CommonSearchModel.DataBean.BuildingBean.SubwayStationItemsBean){
            buildSubwayStationItemBean = (CommonSearchModel.DataBean.BuildingBean.SubwayStationItemsBean) data;
            type = 103 ;
            this.addToHistoryStr = buildSubwayStationItemBean.getStationName() ;
        }else if(data instanceof CommonSearchModel.DataBean.BuildingBean.SubwayItemBean){
            buildSubwayItemBean = (CommonSearchModel.DataBean.BuildingBean.SubwayItemBean) data;
            this.addToHistoryStr = buildSubwayItemBean.getLineName() ;
            type = 104 ;
        }else if(data instanceof CommonSearchModel.DataBean.MiniVideoBean){
            miniVideoBean = (CommonSearchModel.DataBean.MiniVideoBean)data ;
            type = 7 ;
        }else if(data instanceof SearchMoreData){
            moreData = (SearchMoreData) data ;
            type = -99 ;
        }else if(data instanceof String){
            historyStr = (String) data ;
            addToHistoryStr = (String) data ;
            type = -1;
        }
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

    public int getType() {
        return type;
    }

    /**
     * Changing the code does not change which field is filled, so callers that switch on getType
     * depend on the two staying consistent.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * May return null; see addToHistoryStr for the kinds that leave it unset.
     */
    public String getAddToHistoryStr() {
        return addToHistoryStr;
    }
}
