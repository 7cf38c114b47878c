package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.LiveBuildingModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * One building bound to a live room, as its anchor pushes it to the viewers.
 */
public class BuildingDataRequest extends ApiConfig {

    public BuildingDataRequest() {
        super(GET, "api/live/room/building", LiveBuildingModel.class);
    }

    public void setBuildingId(String buildingId) {
        putParam("buildingId", buildingId);
    }

    public void setRoomId(String roomId) {
        putParam("roomId", roomId);
    }
}
