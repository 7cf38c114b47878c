package com.sohu.focus.live.building.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Switches the user's reminder of an upcoming live room "on" or "off".
 */
public class ForecastRemindRequest extends ApiConfig {

    public ForecastRemindRequest() {
        super(POST, "api/live/remind", HttpResult.class);
    }

    public void setRoomId(String roomId) {
        putParam("roomId", roomId);
    }

    public void setSwitch(String onOrOff) {
        putParam("switch", onOrOff);
    }
}
