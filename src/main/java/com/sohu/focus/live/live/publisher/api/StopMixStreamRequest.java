package com.sohu.focus.live.live.publisher.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Stops mixing the linked guest's stream into the anchor's.
 */
public class StopMixStreamRequest extends ApiConfig {

    public StopMixStreamRequest(String roomId) {
        super(POST, "api/live/link/mix/stop", HttpResult.class);
        putParam("liveroomId", roomId);
    }
}
