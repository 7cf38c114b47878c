package com.sohu.focus.live.live.tools;

import com.sohu.focus.live.live.chat.model.SimpleUserInfo;

import java.util.List;

/**
 * Where SpectatorDispatcher hands the users who joined the room.
 */
public interface SpectatorListener {

    /** The users who joined since the last delivery, the earliest first. */
    void onDeliver(List<SimpleUserInfo> users);

    /** The dispatcher was released with nothing more to deliver. */
    void onReset();
}
