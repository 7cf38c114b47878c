package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Signs the logged-in viewer up for an activity of a live room, with a name and a phone number.
 */
public class ActivitySignUpRequest extends ApiConfig {

    public ActivitySignUpRequest() {
        super(POST, "api/live/activity/signup", HttpResult.class);
    }

    public void setActivityId(String activityId) {
        putParam("activityId", activityId);
    }

    public void setRoomId(String roomId) {
        putParam("roomId", roomId);
    }

    public void setName(String name) {
        putParam("name", name);
    }

    public void setPhone(String phone) {
        putParam("phone", phone);
    }
}
