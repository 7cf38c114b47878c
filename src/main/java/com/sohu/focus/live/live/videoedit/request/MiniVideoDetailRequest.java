/*
 * Builds a GET for one short video, passing its id as the id parameter, and reads the reply as
 * MiniVideoDetailModel.
 */
package com.sohu.focus.live.live.videoedit.request;

import com.sohu.focus.live.live.videoedit.model.MiniVideoDetailModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * One short video, for its player.
 */
public class MiniVideoDetailRequest extends ApiConfig {

    public MiniVideoDetailRequest(String id) {
        super(GET, "api/video/detail", MiniVideoDetailModel.class);
        putParam("id", id);
    }
}
