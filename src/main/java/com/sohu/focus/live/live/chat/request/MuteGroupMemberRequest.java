package com.sohu.focus.live.live.chat.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The anchor mutes a user of his room for the given seconds (0 lifts it).
 */
public class MuteGroupMemberRequest extends ApiConfig {

    public MuteGroupMemberRequest(String roomId, String userId, long seconds) {
        super(POST, "api/live/room/mute", HttpResult.class);
        putParam("roomId", roomId);
        putParam("userId", userId);
        putParam("seconds", seconds);
    }
}
