package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.net.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments made in a room while it was live, oldest first (params: roomId), for its replay.
 */
public class HistoryMessageRequest extends ApiConfig {

    public HistoryMessageRequest(String roomId) {
        super(GET, "api/live/room/comments", HistoryMessageModel.class);
        putParam("roomId", roomId);
    }

    public static class HistoryMessageModel extends BaseModel {
        private List<MessageInfo> data = new ArrayList<>();

        public List<MessageInfo> getData() {
            return data;
        }
    }
}
