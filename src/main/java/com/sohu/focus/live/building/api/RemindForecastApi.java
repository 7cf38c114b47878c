package com.sohu.focus.live.building.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Turns the logged-in user's reminder of a room not started yet on ("on") or off ("off").
 */
public class RemindForecastApi extends ApiConfig {

    public RemindForecastApi() {
        super(POST, "api/live/forecast/remind", HttpResult.class);
    }

    public void setRoomId(String roomId) {
        putParam("roomId", roomId);
    }

    public void setStatus(String status) {
        putParam("status", status);
    }
}
