package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

/**
 * A message bubble with the sender's avatar, its time line, its sending state and its description.
 */
public interface AvatarHolder extends MessageHolder {

    void showSystemTimeView(String text);

    void showSendingStatus(int type);

    void showMsgDesc(String desc);

    /** @param from 1: the peer (left), 2: oneself (right) */
    void bindAvatar(int from, String url, View.OnClickListener listener);

    void bindRetryListener(View.OnClickListener listener);
}
