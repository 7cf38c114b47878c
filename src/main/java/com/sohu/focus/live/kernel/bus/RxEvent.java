package com.sohu.focus.live.kernel.bus;

import java.util.HashMap;
import java.util.Map;

/**
 * An event posted on {@link com.sohu.focus.live.kernal.bus.RxBus}: subscribers tell events apart
 * by their tag and read the values added under keys.
 */
public class RxEvent {

    private String tag;

    private final Map<String, Object> events = new HashMap<>();

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, Object> getEvents() {
        return events;
    }

    public void addEvent(String key, Object value) {
        events.put(key, value);
    }
}
