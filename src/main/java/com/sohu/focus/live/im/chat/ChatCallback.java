package com.sohu.focus.live.im.chat;

/**
 * What the chat input bar tells its screen: the user is typing, or sends the text.
 */
public interface ChatCallback {

    void sending();

    void sendText();
}
