package com.sohu.focus.live.live.videoedit.request;

import com.sohu.focus.live.live.videoedit.model.VideoTagModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The kinds a replay can be submitted as a selected video under.
 */
public class TagListRequest extends ApiConfig {

    public TagListRequest() {
        super(GET, "api/video/types", VideoTagModel.class);
    }
}
