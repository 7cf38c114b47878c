package com.sohu.focus.live.live.videoedit.api;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Deletes one of the logged-in user's short videos.
 */
public class MiniVideoDeleteRequest extends ApiConfig {

    public MiniVideoDeleteRequest(String videoId) {
        super(POST, "api/video/delete", BaseModel.class);
        putParam("videoId", videoId);
    }
}
