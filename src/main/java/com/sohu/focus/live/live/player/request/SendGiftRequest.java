package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The logged-in viewer sends a number of one gift to a live room, paid from the coins of his wallet.
 */
public class SendGiftRequest extends ApiConfig {

    public SendGiftRequest(String roomId, int giftId, int count) {
        super(POST, "api/live/gift/send", BaseModel.class);
        putParam("roomId", roomId);
        putParam("giftId", giftId);
        putParam("count", count);
    }
}
