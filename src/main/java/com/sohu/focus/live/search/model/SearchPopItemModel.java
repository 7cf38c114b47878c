package com.sohu.focus.live.search.model;

/**
 * One search type in the type popup: its name, the type it stands for and whether it is the one chosen.
 */
public class SearchPopItemModel {

    private final int type;
    private final String name;
    private boolean selected;

    public SearchPopItemModel(int type, String name, boolean selected) {
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
