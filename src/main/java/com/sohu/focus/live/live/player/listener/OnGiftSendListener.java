package com.sohu.focus.live.live.player.listener;

import com.sohu.focus.live.live.player.model.GiftListModel;

/**
 * A gift the viewer has sent, for the room to show it.
 */
public interface OnGiftSendListener {

    void onGiftSend(GiftListModel.GiftModel gift);
}
