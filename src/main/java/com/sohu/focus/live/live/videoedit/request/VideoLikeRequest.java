package com.sohu.focus.live.live.videoedit.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user likes a short video (action 1) or takes the like back (action 2).
 */
public class VideoLikeRequest extends ApiConfig {

    public VideoLikeRequest() {
        super(POST, "api/video/like", BaseModel.class);
    }

    public void setVideoId(String videoId) {
        putParam("videoId", videoId);
    }

    public void setAction(int action) {
        putParam("action", action);
    }
}
