/*
 * Builds a GET for one page of the blacklist; setPageNum sends its value under the key page, and
 * setPageSize under pageSize.
 */
package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.BlackListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the logged-in user's blacklist (BlackListModel).
 */
public class BlackListRequest extends ApiConfig {

    public BlackListRequest() {
        super(GET, "api/blacklist/list", BlackListModel.class);
    }

    public void setPageNum(int pageNum) {
        putParam("page", pageNum);
    }

    public void setPageSize(int pageSize) {
        putParam("pageSize", pageSize);
    }
}
