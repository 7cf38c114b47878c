package com.sohu.focus.live.live.publisher.api;

import com.sohu.focus.live.live.publisher.model.LiveRoomUrl;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The low-latency addresses of a linked mic (params: liveroomId, guestId): API_URL for the guest,
 * the anchor's stream to play and the guest's push address; TYPE_GUEST for the anchor, the guest's
 * stream to play.
 */
public class GuestAccelerateUrlRequest extends ApiConfig {

    public static final String API_URL = "api/live/link/host/url";
    public static final String TYPE_GUEST = "api/live/link/guest/url";

    public GuestAccelerateUrlRequest(String path) {
        super(GET, path, LiveRoomUrl.class);
    }
}
