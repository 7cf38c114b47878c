package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The activities of a live room (params: id, type, pageNumber, pageSize): for the anchor (side 1) every one he can push, for a viewer (side 0) those pushed to the
 * room.
 */
public class LiveInteractionListRequest extends ApiConfig {

    public static final int SIDE_VIEWER = 0;
    public static final int SIDE_ANCHOR = 1;

    public LiveInteractionListRequest(int side) {
        super(GET, side == SIDE_ANCHOR ? "api/live/host/activities" : "api/live/room/activities", LiveInteractionListModel.class);
    }
}
