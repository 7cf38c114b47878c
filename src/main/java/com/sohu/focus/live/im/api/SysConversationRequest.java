package com.sohu.focus.live.im.api;

import com.sohu.focus.live.im.model.DTO.SysConversationDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user's system, live-room and interaction conversations, by kind (2, 3, 4).
 */
public class SysConversationRequest extends ApiConfig {

    public SysConversationRequest() {
        super(GET, "api/im/chat/sys", SysConversationDTO.class);
    }
}
