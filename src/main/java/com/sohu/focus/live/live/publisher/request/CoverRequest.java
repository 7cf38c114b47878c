package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.RandomCoverModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A random cover for a room whose anchor picks none.
 */
public class CoverRequest extends ApiConfig {

    public CoverRequest() {
        super(GET, "api/live/cover/random", RandomCoverModel.class);
    }
}
