package com.sohu.focus.live.live.chat.request;

import com.sohu.focus.live.live.chat.model.SilenceUsersModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The ids of the users muted in a live room.
 */
public class SilenceUsersRequest extends ApiConfig {

    public SilenceUsersRequest(String roomId) {
        super(GET, "api/live/room/silence/ids", SilenceUsersModel.class);
        putParam("roomId", roomId);
    }
}
