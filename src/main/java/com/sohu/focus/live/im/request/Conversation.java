package com.sohu.focus.live.im.request;

import com.sohu.focus.live.im.model.UnreadCountModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user's unread message count on the server, for one kind of conversation ("0": all of them).
 */
public class Conversation extends ApiConfig {

    public Conversation(String type) {
        super(GET, "api/im/unread", UnreadCountModel.class);
        putParam("type", type);
    }

    /** @param forceRefresh count again rather than answer a count kept from before */
    public void setForceRefresh(boolean forceRefresh) {
        putParam("forceRefresh", forceRefresh);
    }
}
