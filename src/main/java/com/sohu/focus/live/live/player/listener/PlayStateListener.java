package com.sohu.focus.live.live.player.listener;

import com.sohu.focus.live.live.player.model.PlayerVideoState;

/**
 * The play state of the room's player, kept by the screen that holds it.
 */
public interface PlayStateListener {

    PlayerVideoState getVideoState();

    void onChangePlayState(PlayerVideoState state);
}
