/*
 * Holds one search kind as a plain serializable bean: drawable ids for its normal and selected
 * icons, the name and hint it shows, a page url and whether it is the current choice.
 */
package com.sohu.focus.live.decoration.model.VO;

import java.io.Serializable;

/**
 * A kind of decoration search (companies, designers, …): its icon, name, hint and the search
 * page it opens with the keyword.
 */
public class DecorationSearchItemVO implements Serializable {

    private int id;
    /**
     * itemImg and itemSelectImg are int resource ids, so a serialized item only makes sense inside
     * the same app build.
     */
    private int itemImg;
    private int itemSelectImg;
    private String itemName;
    private String searchHintContent;
    private String url;
    /**
     * Defaults to false, so a new item starts out unselected.
     */
    private boolean selected;

    public void setId(int id) {
        this.id = id;
    }

    public int getItemImg() {
        return itemImg;
    }

    public void setItemImg(int itemImg) {
        this.itemImg = itemImg;
    }

    public int getItemSelectImg() {
        return itemSelectImg;
    }

    public void setItemSelectImg(int itemSelectImg) {
        this.itemSelectImg = itemSelectImg;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSearchHintContent() {
        return searchHintContent;
    }

    public void setSearchHintContent(String searchHintContent) {
        this.searchHintContent = searchHintContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
