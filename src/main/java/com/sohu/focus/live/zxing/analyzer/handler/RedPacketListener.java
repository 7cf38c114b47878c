package com.sohu.focus.live.zxing.analyzer.handler;

/**
 * Told the order and the sign-in address a red-envelope code carries; the sign-in itself needs
 * the phone's position, which the listener finds first.
 */
public interface RedPacketListener {

    void onGetRedPacketParam(String orderId, String customUrl);
}
