/*
 * Takes an updated unread message count, as a long.
 */
package com.sohu.focus.live.im.listener;

public interface UnreadCountListener {

    void onUpdateCount(long count);
}
