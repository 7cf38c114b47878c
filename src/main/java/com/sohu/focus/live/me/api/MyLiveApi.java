package com.sohu.focus.live.me.api;

import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the logged-in anchor's own live rooms (MyLiveModel), the latest first.
 */
public class MyLiveApi extends ApiConfig {

    public MyLiveApi() {
        super(GET, "api/live/mine", MyLiveModel.class);
    }

    public void setPage(int page) {
        putParam("page", page);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
