package com.sohu.focus.live.me.api;

import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the logged-in user's uploaded videos (VideoUploadModel): those still in review or
 * refused (done false), or those published (done true).
 */
public class MyVideoApi extends ApiConfig {

    public MyVideoApi(boolean done) {
        super(GET, "api/video/rooms", VideoUploadModel.class);
        putParam("done", done ? 1 : 0);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
