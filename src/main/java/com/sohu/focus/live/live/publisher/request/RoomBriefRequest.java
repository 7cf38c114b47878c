package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A live room's status, type and chat room, polled while waiting for it (params: id).
 */
public class RoomBriefRequest extends ApiConfig {

    public RoomBriefRequest() {
        super(GET, "api/live/room/brief", RoomBriefUnit.class);
    }
}
