package com.sohu.focus.live.homepage.contract;

/**
 * Told the address of the city's red packet page; an empty one when there is none.
 */
public interface RedPacketCallback {

    void onGetRedPacket(String redPacketUrl);
}
