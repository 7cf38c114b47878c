package com.sohu.focus.live.me.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Deletes one of the logged-in anchor's own live rooms.
 */
public class DeleteLiveApi extends ApiConfig {

    public DeleteLiveApi(String roomId) {
        super(POST, "api/live/delete", HttpResult.class);
        putParam("roomId", roomId);
    }
}
