package com.sohu.focus.live.im.listener;

import com.tencent.imsdk.TIMMessage;

public interface ImListener {

    /** A message came in; null when messages changed otherwise. */
    void onNewMessage(TIMMessage msg);
}
