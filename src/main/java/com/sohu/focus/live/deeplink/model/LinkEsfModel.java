/*
 * Payload of a ResoldHouseDetail link, forwarded as second_house_id.
 */
package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

public class LinkEsfModel implements Serializable {

    public int id;              // 二手房id
}
