package com.sohu.focus.live.im.api;

import com.sohu.focus.live.im.model.DTO.ChatListDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of the user's private conversations, the latest first.
 */
public class ChatListRequest extends ApiConfig {

    public ChatListRequest(int page) {
        super(GET, "api/im/chat/list", ChatListDTO.class);
        putParam("page", page);
    }
}
