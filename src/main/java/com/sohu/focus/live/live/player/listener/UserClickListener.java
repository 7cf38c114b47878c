package com.sohu.focus.live.live.player.listener;

import android.view.View;

/**
 * A click on a user of the room's chat or audience: position, view, the user and the kind of row.
 */
public interface UserClickListener {

    void onUserClick(int position, View view, Object user, int type);
}
