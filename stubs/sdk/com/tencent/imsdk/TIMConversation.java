// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A user's conversation with a peer (a user, a group or a system account), holding its messages in the order they came.
 * Got from TIMManager.getConversation; one got before login belongs to nobody and sends nothing.
 */
public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new CopyOnWriteArrayList<>();
    private TIMMessageDraft draft;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends as the logged-in user: kept here as sent, and a copy goes to the peer (C2C) or to the group's other
     * members. Fails with 6014 when this conversation is not the logged-in user's, 10017 when the user is silenced in
     * the group. The callback may be null.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        TIMGroupManager groups = TIMGroupManager.getInstance();
        msg.conversation = this;
        msg.sender = owner == null ? "" : owner;
        msg.self = true;
        msg.timestamp = System.currentTimeMillis() / 1000;
        if (owner != null && !messages.contains(msg)) {
            messages.add(msg);
        }
        if (owner == null || !owner.equals(manager.getLoginUser())) {
            fail(msg, 6014, "not logged in", callBack);
            return;
        }
        if (type == TIMConversationType.Group && groups.isSilenced(peer, owner)) {
            fail(msg, 10017, "silenced in this group", callBack);
            return;
        }
        msg.status = TIMMessageStatus.SendSucc;
        if (type == TIMConversationType.C2C && !peer.equals(owner)) {
            manager.deliverMessage(peer, type, owner, owner, msg);
        } else if (type == TIMConversationType.Group) {
            for (String member : groups.members(peer)) {
                if (!member.equals(owner)) {
                    manager.deliverMessage(member, type, peer, owner, msg);
                }
            }
        }
        if (callBack != null) {
            callBack.onSuccess(msg);
        }
    }

    private static void fail(TIMMessage msg, int code, String desc, TIMValueCallBack<TIMMessage> callBack) {
        msg.status = TIMMessageStatus.SendFail;
        if (callBack != null) {
            callBack.onError(code, desc);
        }
    }

    /** Up to count messages older than lastMsg (the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> all = new ArrayList<>(messages);
        int end = lastMsg == null ? all.size() : Math.max(all.indexOf(lastMsg), 0);
        List<TIMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            result.add(all.get(i));
        }
        callBack.onSuccess(result);
    }

    /** The same as getMessage: every message is local here. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        getMessage(count, lastMsg, callBack);
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Marks the messages up to lastRead as read, or all of them when it is null or not here. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        int end = lastRead == null || !messages.contains(lastRead) ? messages.size() - 1 : messages.indexOf(lastRead);
        for (int i = 0; i <= end; i++) {
            messages.get(i).read = true;
        }
        TIMManager.succeed(callBack);
    }

    public long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage message : messages) {
            if (!message.isRead()) {
                count++;
            }
        }
        return count;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    /** A null draft clears it. */
    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    void add(TIMMessage msg) {
        msg.conversation = this;
        messages.add(msg);
    }

    boolean remove(TIMMessage msg) {
        return messages.remove(msg);
    }
}
