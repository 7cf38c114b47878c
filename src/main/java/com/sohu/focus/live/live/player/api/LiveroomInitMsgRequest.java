package com.sohu.focus.live.live.player.api;

import com.sohu.focus.live.live.player.model.LiveroomInitMsgModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The building a room shows on entering (params: liveroomId).
 */
public class LiveroomInitMsgRequest extends ApiConfig {

    public LiveroomInitMsgRequest() {
        super(GET, "api/live/room/init/msg", LiveroomInitMsgModel.class);
    }
}
