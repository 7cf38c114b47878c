package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Counts a viewer's call to the anchor of a room (params: roomId).
 */
public class CallReportRequest extends ApiConfig {

    public CallReportRequest(String roomId) {
        super(POST, "api/live/room/call", BaseModel.class);
        putParam("roomId", roomId);
    }
}
