/*
 * Posts a room's id and a new status, and reads the reply as a BaseModel.
 */
package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The anchor finishes (STATUS_FINISH) his room.
 */
public class RoomStatusRequest extends ApiConfig {

    /**
     * The one status this class names; the constructor sends any other int unchecked.
     */
    public static final int STATUS_FINISH = 1;

    public RoomStatusRequest(String roomId, int status) {
        super(POST, "api/live/room/status", BaseModel.class);
        putParam("id", roomId);
        putParam("status", status);
    }
}
