package com.sohu.focus.live.live.player.api;

import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * What the anchor pushed to a room: buildings, news, activities and lotteries (params: liveroomId).
 */
public class RecommendationListRequest extends ApiConfig {

    public RecommendationListRequest() {
        super(GET, "api/live/room/recommendation", RecommendationListModel.class);
    }
}
