package com.sohu.focus.live.kernal.network;

/**
 * The last connection status the receivers reported, shared by all of them.
 */
public class ConnectionStatusHolder {
    public static ConnectionStatus status = ConnectionStatus.UNKNOWN;
}
