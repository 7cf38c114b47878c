package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.LiveLotteryListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The lotteries of a live room: for the anchor (side 1) every one of the room, for a viewer
 * (side 0) those pushed to it.
 */
public class LotteryListRequest extends ApiConfig {

    public LotteryListRequest(int side, String roomId) {
        super(GET, side == BuildListRequest.SIDE_ANCHOR ? "api/live/host/lotteries" : "api/live/room/lotteries",
                LiveLotteryListModel.class);
        putParam("id", roomId);
    }
}
