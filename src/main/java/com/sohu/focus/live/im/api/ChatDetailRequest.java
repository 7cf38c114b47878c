package com.sohu.focus.live.im.api;

import com.sohu.focus.live.im.model.ChatDetailModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * What a realtor offers a user in chat: the realtor's state, WeChat account and phone, and whether the user praised.
 */
public class ChatDetailRequest extends ApiConfig {

    public ChatDetailRequest(String realtorId, String userId) {
        super(GET, "api/im/chat/detail", ChatDetailModel.class);
        putParam("realtorId", realtorId);
        putParam("userId", userId);
    }
}
