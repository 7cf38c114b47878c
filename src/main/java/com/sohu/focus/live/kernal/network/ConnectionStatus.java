package com.sohu.focus.live.kernal.network;

public enum ConnectionStatus {
    UNKNOWN,
    OFFLINE,
    WIFI_CONNECTED,
    WIFI_CONNECTED_HAS_INTERNET,
    WIFI_CONNECTED_HAS_NO_INTERNET,
    MOBILE_CONNECTED
}
