package com.sohu.focus.live.me.api;

import com.sohu.focus.live.me.model.HistoryLiveRoomModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the live rooms the logged-in user watched, the latest first (HistoryLiveRoomModel).
 */
public class HistoryListApi extends ApiConfig {

    public HistoryListApi() {
        super(GET, "api/history/list", HistoryLiveRoomModel.class);
    }

    public void setPage(int page) {
        putParam("page", page);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
