package com.sohu.focus.live.live.videopublish.request;

import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The labels a live room or a short video can carry.
 */
public class LiveTagListRequest extends ApiConfig {

    public LiveTagListRequest() {
        super(GET, "api/live/tags", LiveTagListModel.class);
    }
}
