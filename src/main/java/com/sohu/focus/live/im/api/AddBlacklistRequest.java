/*
 * POSTs the uid to the blacklist-add endpoint and parses the reply as a bare BaseModel.
 */
package com.sohu.focus.live.im.api;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

public class AddBlacklistRequest extends ApiConfig {

    public AddBlacklistRequest(String uid) {
        super(POST, "api/im/blacklist/add", BaseModel.class);
        putParam("uid", uid);
    }
}
