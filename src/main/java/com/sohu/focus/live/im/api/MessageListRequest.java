package com.sohu.focus.live.im.api;

import com.sohu.focus.live.im.model.DTO.MessageListDTO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the messages between the user and a peer (or of one kind of system message), the latest first, older
 * than the message lastId when it is given; with both users.
 */
public class MessageListRequest extends ApiConfig {

    public MessageListRequest(String peer, int sysType, String lastId) {
        super(GET, "api/im/message/list", MessageListDTO.class);
        putParam("peer", peer);
        putParam("sysType", sysType);
        putParam("lastId", StringUtils.nullToEmpty(lastId));
    }
}
