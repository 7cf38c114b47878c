/*
 * POSTs to api/blacklist/remove with the user to unblock as blockId; setUserId and setBlockId
 * write the same parameter, so the later call wins.
 */
package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Takes a user off the logged-in user's blacklist.
 */
public class RemoveBlacklistRequest extends ApiConfig {

    public RemoveBlacklistRequest() {
        super(POST, "api/blacklist/remove", BaseModel.class);
    }

    public void setBlockId(String blockId) {
        putParam("blockId", blockId);
    }

    public void setUserId(String userId) {
        setBlockId(userId);
    }
}
