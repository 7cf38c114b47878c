/*
 * Payload of a HouseDetail link, supplying build id, title and share URL.
 */
package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

public class LinkNewHouseModel implements Serializable {

    public String id;       // 新房id
    public String name;     // 楼盘名称
    public String shareUrl; // 分享url
}
