package com.sohu.focus.live.live.player.listener;

import android.view.View;

/**
 * A click on a row of the room's chat or audience list: its position, view, item and kind.
 */
public interface ItemClickListener {

    void onItemClick(int position, View view, Object data, int type);
}
