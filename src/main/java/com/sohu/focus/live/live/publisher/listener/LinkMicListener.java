package com.sohu.focus.live.live.publisher.listener;

/**
 * The anchor's side of linking the mic: the guest he invited, and the end of the link.
 */
public interface LinkMicListener {

    void setGuestId(String guestId);

    void stopLinkMic();
}
