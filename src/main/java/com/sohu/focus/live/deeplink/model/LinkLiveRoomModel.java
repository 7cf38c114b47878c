/*
 * Payload of a LiveRoom link, copied into the player's roomId.
 */
package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

public class LinkLiveRoomModel implements Serializable {

    public String id;       // 直播间id
}
