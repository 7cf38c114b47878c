/*
 * Posts a room id and a building's projId, each set by its own setter, to bind them, and reads the
 * reply as a bare HttpResult.
 */
package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Binds a building (projId) to the anchor's live room.
 */
public class BindBuildRequest extends ApiConfig {

    public BindBuildRequest() {
        super(POST, "api/live/room/building/bind", HttpResult.class);
    }

    public void setRoomId(String roomId) {
        putParam("roomId", roomId);
    }

    public void setProjId(String projId) {
        putParam("projId", projId);
    }
}
