package com.sohu.focus.live.live.player.api;

import com.sohu.focus.live.live.player.model.RoomMemberCountModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A room's audience: the count and the latest members (params: liveroomId).
 */
public class MemberCountRequest extends ApiConfig {

    public MemberCountRequest() {
        super(GET, "api/live/room/member/count", RoomMemberCountModel.class);
    }
}
