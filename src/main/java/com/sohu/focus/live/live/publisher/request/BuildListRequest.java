package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.dto.LiveBuildingListDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The buildings of a live room (params: id): for the anchor (side 1) every one he can push, for a viewer (side 0) those pushed to the
 * room.
 */
public class BuildListRequest extends ApiConfig {

    public static final int SIDE_VIEWER = 0;
    public static final int SIDE_ANCHOR = 1;

    public BuildListRequest(int side) {
        super(GET, side == SIDE_ANCHOR ? "api/live/host/buildings" : "api/live/room/buildings", LiveBuildingListDTO.class);
    }
}
