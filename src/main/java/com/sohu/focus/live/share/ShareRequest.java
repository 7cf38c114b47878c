package com.sohu.focus.live.share;

import com.sohu.focus.live.net.ApiConfig;

/**
 * Asks the server for what to share of a thing (its id) on a platform (wechat, qq or weibo): the
 * title, text, image and link, as ShareInfoModel.
 */
public class ShareRequest extends ApiConfig {

    public ShareRequest() {
        super(GET, "api/share/info", ShareInfoModel.class);
    }

    public void setPlatform(String platform) {
        putParam("platform", platform);
    }

    public void setId(String id) {
        putParam("id", id);
    }
}
