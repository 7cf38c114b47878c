package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.PosterUrl;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A room's share poster (params: headPicUrl, name, projectName, time, page, scene = the room id).
 */
public class PosterRequest extends ApiConfig {

    public PosterRequest() {
        super(POST, "api/live/poster", PosterUrl.class);
    }
}
