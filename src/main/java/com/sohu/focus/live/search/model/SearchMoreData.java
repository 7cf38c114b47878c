/*
 * Holds the state of a search list's load-more row: the keyword to search, whether the row is
 * expanded, and a load state meant to be one of the three STATE_ constants.
 */
package com.sohu.focus.live.search.model;

import java.io.Serializable;

public class SearchMoreData implements Serializable {
    public static final int STATE_NONE = 0 ;
    public static final int STATE_LOADING = 1 ;
    public static final int STATE_NO_MORE = 2 ;

    private String keyword ;
    private boolean isExpanded ;
    /**
     * Starts at STATE_NONE, because an int field defaults to 0.
     */
    private int state ;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
