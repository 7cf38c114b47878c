package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Puts a user on the logged-in user's blacklist (and ends the follow between them).
 */
public class AddBlacklistRequest extends ApiConfig {

    public AddBlacklistRequest() {
        super(POST, "api/blacklist/add", BaseModel.class);
    }

    public void setBlockId(String blockId) {
        putParam("blockId", blockId);
    }

    public void setUserId(String userId) {
        setBlockId(userId);
    }
}
