/*
 * Serializable set of inputs for creating a live room. Both id lists start empty rather than null,
 * scheduledTime starts at 0, and from records the entry point, defaulting to CREATE_FROM_MAIN.
 */
package com.sohu.focus.live.live.publisher.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateRoomParams implements Serializable {
    public String imgUrl;
    public String imgPath;
    public String title;
    public String type;
    public long scheduledTime = 0L;
    public String buildingType;
    public List<String> buildIds = new ArrayList<>();
    public List<Integer> tagIds = new ArrayList<>();
    public static final int CREATE_FROM_MAIN = 0;
    public static final int CREATE_FROM_BUILD = 1;
    public int from = CREATE_FROM_MAIN;
}
