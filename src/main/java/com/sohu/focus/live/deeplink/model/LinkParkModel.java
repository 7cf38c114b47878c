package com.sohu.focus.live.deeplink.model;

import java.io.Serializable;

/**
 * Parsed from the deeplink "params" JSON when name is CommunityDetail.
 */
public class LinkParkModel implements Serializable {

    public String id;           // 二手小区id
}
