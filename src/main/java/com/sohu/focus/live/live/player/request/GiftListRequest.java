package com.sohu.focus.live.live.player.request;

import com.sohu.focus.live.live.player.model.GiftListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The gifts a viewer can send in a live room, with their price in coins.
 */
public class GiftListRequest extends ApiConfig {

    public GiftListRequest(Object tag) {
        super(GET, "api/live/gifts", GiftListModel.class);
        setTag(tag);
    }
}
