/*
 * A one-to-one conversation, built from a server record or an IM SDK conversation. It marks itself
 * read through the IM SDK, opens the chat screen by route with its peer and type, and reports the
 * last message and unread count that the base class keeps.
 */
package com.sohu.focus.live.im.model;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.im.model.DTO.ConversationDTO;
import com.sohu.focus.live.im.model.base.Conversation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

/**
 * A private conversation with another user.
 */
public class NormalConversation extends Conversation {

    public NormalConversation(ConversationDTO entity) {
        super(entity);
    }

    public NormalConversation(TIMConversation conversation) {
        super(conversation);
    }

    @Override
    public void readAllMessage() {
        // Reports the read to the IM SDK first, then zeroes the local count that getUnreadNum
        // returns.
        TIMManager.getInstance().getConversation(focusType2IMType(type), peer).setReadMessage(null, null);
        unreadCount = 0;
    }

    @Override
    public void navToDetail(Context context) {
        ARouter.getInstance().build("/main/im_chat")
                .withSerializable("params", new IMChatParams.Builder().peer(peer).conversationType(type).build())
                .navigation(context);
    }

    @Override
    public String getLastMessageSummary() {
        return getLastMessageForShow();
    }

    @Override
    public long getUnreadNum() {
        return unreadCount;
    }
}
