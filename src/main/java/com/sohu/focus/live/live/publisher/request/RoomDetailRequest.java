package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A live room with its anchor, chat room, stream addresses and buildings (params: id).
 */
public class RoomDetailRequest extends ApiConfig {

    public RoomDetailRequest() {
        super(GET, "api/live/room/detail", RoomModel.class);
    }
}
