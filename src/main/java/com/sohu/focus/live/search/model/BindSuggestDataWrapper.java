/*
 * Holds one search suggestion as a history string, a new-house building or an overseas house. Each
 * constructor fills only its own field and leaves the others null, then sets dataType to -1, 0 or
 * 5 to mark which one it holds.
 */
package com.sohu.focus.live.search.model;

import java.io.Serializable;

public class BindSuggestDataWrapper implements Serializable {
    public String historyStr ;
    public HomeSearchBuildingData newhouseData;
    public OverSeaHouseData overSeaHouseData;
    public int dataType;

    public BindSuggestDataWrapper(String str) {
        this.historyStr = str;
        dataType = -1 ;
    }

    public BindSuggestDataWrapper(HomeSearchBuildingData newhouseData) {
        this.newhouseData = newhouseData;
        dataType = 0;
    }

    public BindSuggestDataWrapper(OverSeaHouseData overSeaHouseData) {
        this.overSeaHouseData = overSeaHouseData;
        dataType = 5;
    }
}
