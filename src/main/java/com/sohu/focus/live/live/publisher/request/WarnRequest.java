package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.CreateWarnModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The notice an anchor reads before creating a room.
 */
public class WarnRequest extends ApiConfig {

    public WarnRequest() {
        super(GET, "api/live/room/warn", CreateWarnModel.class);
    }
}
