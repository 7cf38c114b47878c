package com.sohu.focus.live.me.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Deletes one live room from the logged-in user's watch history.
 */
public class HistoryDeleteApi extends ApiConfig {

    public HistoryDeleteApi() {
        super(POST, "api/history/delete", HttpResult.class);
    }

    public void setId(String id) {
        putParam("roomId", id);
    }
}
