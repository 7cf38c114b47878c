package com.sohu.focus.live.im.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Marks the user's conversation with a peer read on the server.
 */
public class ReadMessageRequest extends ApiConfig {

    public ReadMessageRequest() {
        super(POST, "api/im/message/read", HttpResult.class);
    }

    public void setConversationPeer(String peer) {
        putParam("peer", peer);
    }

    public void setReadAll(boolean readAll) {
        putParam("readAll", readAll);
    }
}
