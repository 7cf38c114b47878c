package com.sohu.focus.live.kernal.callback;

/**
 * Told by {@link com.sohu.focus.live.kernal.KernelApplication} when the app moves between
 * foreground and background and when the network connects or drops.
 */
public interface KernelAppCallback {

    void onForeGround();

    void onBackGround();

    void onConnectNetwork();

    void onDisconnectNetwork();
}
