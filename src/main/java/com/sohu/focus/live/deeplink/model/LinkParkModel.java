/*
 * Payload of a CommunityDetail link, forwarded as second_park_id.
 */
package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

public class LinkParkModel implements Serializable {

    public int id;              // 二手小区id
}
