package com.sohu.focus.live.live.chat.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A message of a room the server keeps or acts on: a replay's comment or like, the push of a
 * lottery (its id as the content). The type is ImLogicManager's userAction code.
 */
public class RoomMessageRequest extends ApiConfig {

    public RoomMessageRequest(int type, String roomId, String content) {
        super(POST, "api/live/room/message", BaseModel.class);
        putParam("type", type);
        putParam("roomId", roomId);
        putParam("content", content);
    }
}
