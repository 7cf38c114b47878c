/*
 * A system conversation whose sysType (2 notices, 3 live rooms, 4 interactions) picks its
 * conversation type when it is built from a server record, and picks the screen it opens. Marking
 * it read skips the IM SDK for server-sourced data but always zeroes the local unread count.
 */
package com.sohu.focus.live.im.model;

import android.content.Context;
import android.content.Intent;

import com.sohu.focus.live.im.model.DTO.ConversationDTO;
import com.sohu.focus.live.im.model.base.Conversation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

/**
 * One of the user's system conversations, by kind: 2 system notices, 3 live rooms, 4 interactions.
 */
public class SystemConversation extends Conversation {
    private final int sysType;

    public SystemConversation(ConversationDTO entity, int sysType) {
        super(entity);
        this.sysType = sysType;
        // Example: sysType 4 gives INTERACT and 3 gives LIVING_ROOM; any other value, 2 included,
        // gives SYSTEM. The IM constructor leaves type as the base class set it.
        type = sysType == 4 ? ConversationType.INTERACT : sysType == 3 ? ConversationType.LIVING_ROOM : ConversationType.SYSTEM;
    }

    public SystemConversation(TIMConversation conversation, int sysType) {
        super(conversation);
        this.sysType = sysType;
    }

    @Override
    public void readAllMessage() {
        // Only IM-sourced conversations are reported read to the IM SDK; server-sourced ones just
        // have the local count reset.
        if (!isHttpData()) {
            TIMManager.getInstance().getConversation(focusType2IMType(type), peer).setReadMessage(null, null);
        }
        unreadCount = 0;
    }

    /** Opens the kind's message list, as the conversation list's header does. */
    @Override
    public void navToDetail(Context context) {
        Intent intent = new Intent();
        if (sysType == 2) {
            intent.setClassName(context, "com.sohu.focus.live.im.view.FocusSysMsgListActivity");
        } else {
            intent.setClassName(context, "com.sohu.focus.live.im.view.SystemChatActivity");
            intent.putExtra("type", type);
            intent.putExtra("sys_type", sysType);
        }
        context.startActivity(intent);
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
