package com.sohu.focus.live.live.videoedit.api;

import com.sohu.focus.live.live.videoedit.model.MyMiniVideoModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the logged-in user's short videos, the newest first, with their review status.
 */
public class MiniVideoListRequest extends ApiConfig {

    public MiniVideoListRequest(int page, int pageSize) {
        super(GET, "api/video/mine", MyMiniVideoModel.class);
        putParam("page", page);
        putParam("pageSize", pageSize);
    }
}
