package com.sohu.focus.live.user.request;

import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Whether the logged-in user may publish (start a live room): the room still running, if any, or
 * the code of the state that stops the user (100106 not certified, 100107 being reviewed, 100110
 * refused, 100111 frozen, 100113 protocol not accepted).
 */
public class PublisherRequest extends ApiConfig {

    public PublisherRequest() {
        super(GET, "api/live/precreate", RoomModel.class);
    }
}
