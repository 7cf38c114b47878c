/*
 * Only describes the request: ReportDialog builds one for each chosen reason and hands it to
 * RequestManager, which reads the answer as a plain BaseModel.
 */
package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A viewer reports a room (params: roomId, reason).
 */
public class ReportRequest extends ApiConfig {

    public ReportRequest(String roomId, String reason) {
        super(POST, "api/live/room/report", BaseModel.class);
        putParam("roomId", roomId);
        putParam("reason", reason);
    }
}
