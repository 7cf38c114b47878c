package com.sohu.focus.live.live.chat.api;

import com.sohu.focus.live.live.publisher.model.MuteUserInfoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The users muted in a live room: those the room's anchor muted, or with all those of the room's
 * group (withGroup).
 */
public class SilenceListRequest extends ApiConfig {

    public SilenceListRequest(String roomId, boolean withGroup) {
        super(GET, "api/live/room/silence", MuteUserInfoModel.class);
        putParam("roomId", roomId);
        putParam("withGroup", withGroup);
    }
}
