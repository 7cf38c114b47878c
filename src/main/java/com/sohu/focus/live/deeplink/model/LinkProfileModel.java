/*
 * Payload of a HostProfile link, set as the profile account's id.
 */
package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

public class LinkProfileModel implements Serializable {

    public String id;       // 主播账号id
}
