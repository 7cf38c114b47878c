package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Counts one view of a room's replay (params: liveroomId).
 */
public class VodCountRequest extends ApiConfig {

    public VodCountRequest() {
        super(POST, "api/live/room/vod/count", HttpResult.class);
    }
}
