package com.sohu.focus.live.live.home.api;

import com.sohu.focus.live.live.home.model.LiveHostTipModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The tip the live home shows would-be anchors: how to start a room.
 */
public class HostTipRequest extends ApiConfig {

    public HostTipRequest() {
        super(GET, "api/live/host/tip", LiveHostTipModel.class);
    }
}
