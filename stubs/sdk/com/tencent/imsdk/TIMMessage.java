// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A message: its elements, and once sent or received the conversation holding it, its sender, its time in seconds and
 * its status. A message received is a copy of the one sent, sharing its elements.
 */
public class TIMMessage {
    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final List<TIMElem> elements = new ArrayList<>();
    private final long uniqueId = SEQUENCE.incrementAndGet();
    private TIMMessageOfflinePushSettings offlinePushSettings;
    TIMConversation conversation;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    String sender = "";
    boolean self;
    boolean read;
    long timestamp = System.currentTimeMillis() / 1000;

    /** @return 0, the element being added */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return self || read;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    /** Takes the message out of its conversation. */
    public boolean remove() {
        if (conversation == null || !conversation.remove(this)) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    /** The copy a receiver gets: the same elements and push settings, from sender, sent now. */
    TIMMessage copyFrom(String sender) {
        TIMMessage copy = new TIMMessage();
        copy.elements.addAll(elements);
        copy.offlinePushSettings = offlinePushSettings;
        copy.sender = sender;
        copy.status = TIMMessageStatus.SendSucc;
        return copy;
    }
}
