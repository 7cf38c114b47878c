package com.sohu.focus.live.debug;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice in the overlay's filter list: its type (1 author, 2 level, 3 tag), label and value.
 */
public class DebugFilterItem {
    private int type;
    private String label;
    private Object value;

    /**
     * The item that lifts a filter of this type: "全部", an empty value (level 0 for levels).
     */
    public static DebugFilterItem ofType(int type) {
        DebugFilterItem item = new DebugFilterItem();
        item.setType(type);
        item.setLabel("全部");
        item.setValue(type == 2 ? (Object) 0 : "");
        return item;
    }

    /**
     * The authors whose names the app's log lines carry; none are registered.
     */
    public static List<DebugFilterItem> getAuthorFilters() {
        return new ArrayList<>();
    }

    /**
     * One item per log level, from VERBOSE up.
     */
    public static List<DebugFilterItem> getLevelFilters() {
        List<DebugFilterItem> items = new ArrayList<>();
        for (int level = Log.VERBOSE; level <= Log.ASSERT; level++) {
            DebugFilterItem item = new DebugFilterItem();
            item.setType(2);
            item.setLabel(com.sohu.focus.live.kernel.log.core.LogLevelFormatter.format(level));
            item.setValue(level);
            items.add(item);
        }
        return items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
