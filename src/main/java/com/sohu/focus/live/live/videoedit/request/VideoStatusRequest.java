package com.sohu.focus.live.live.videoedit.request;

import com.sohu.focus.live.live.videoedit.model.VideoStatusModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The file id and processing status of a live room's replay video.
 */
public class VideoStatusRequest extends ApiConfig {

    public VideoStatusRequest(String liveroomId) {
        super(GET, "api/live/room/video/status", VideoStatusModel.class);
        putParam("liveroomId", liveroomId);
    }
}
