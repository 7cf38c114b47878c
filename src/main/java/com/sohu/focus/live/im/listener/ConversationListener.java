package com.sohu.focus.live.im.listener;

import android.util.SparseArray;

import com.sohu.focus.live.im.model.SystemConversation;
import com.sohu.focus.live.im.model.VO.ChatListVO;
import com.tencent.imsdk.TIMMessage;

/**
 * The conversation list, as ConversationProxy tells it what it loaded and what came in.
 */
public interface ConversationListener {

    void getConversationsFromHttp(ChatListVO chatListVO);

    void getMoreConversationsFromHttp(ChatListVO chatListVO);

    void onNoMoreConversation();

    /** The system, live-room and interaction conversations, by kind (2, 3, 4). */
    void getSysConversations(SparseArray<SystemConversation> sysConversations);

    /** A message came in or went out. */
    void updateMessage(TIMMessage timMessage);

    void refresh();
}
