package com.sohu.focus.live.live.player.listener;

import com.sohu.focus.live.live.player.model.GiftListModel;

/**
 * The gift picked on a page of the gift panel.
 */
public interface GiftSelectedListener {

    void onGiftSelected(GiftListModel.GiftModel gift);
}
