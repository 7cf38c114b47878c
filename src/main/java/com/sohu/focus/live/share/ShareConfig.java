package com.sohu.focus.live.share;

/**
 * The app's keys with the share and login platforms: its WeChat app id and its Umeng app key (the
 * stand-in SDKs accept any).
 */
public class ShareConfig {

    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String appId = WX_APP_ID;
    public static final String appKey = "000000000000000000000000";
}
