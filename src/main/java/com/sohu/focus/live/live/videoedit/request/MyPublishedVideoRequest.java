package com.sohu.focus.live.live.videoedit.request;

import com.sohu.focus.live.live.videoedit.model.MyPublishedVideoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the logged-in anchor's finished live rooms with a replay, the newest first.
 */
public class MyPublishedVideoRequest extends ApiConfig {

    public MyPublishedVideoRequest(int page, int pageSize) {
        super(GET, "api/live/room/published", MyPublishedVideoModel.class);
        putParam("page", page);
        putParam("pageSize", pageSize);
    }
}
