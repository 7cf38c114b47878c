package com.sohu.focus.live.im.presenter;

import com.sohu.focus.live.im.listener.UnreadCountListener;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in user's unread IM message count over its private and system conversations, which every screen
 * listening shows: counted again after a login (init) and on each message, zero after a logout (clear).
 */
public class IMSdkUtils implements TIMMessageListener {
    /** The tag MainActivity refreshes its unread count on. */
    private static final String RX_EVENT_REFRESH_UNREAD_COUNT = "refresh_unread";
    private static final List<IMSdkUtils> LISTENING = new CopyOnWriteArrayList<>();
    private static long unreadCount;

    private UnreadCountListener listener;

    /** Counts again after a login. */
    public static void init() {
        setCount(count());
    }

    /** Zero after a logout. */
    public static void clear() {
        setCount(0);
    }

    /** Asks the screens to count again. */
    public static void refresh() {
        RxEvent event = new RxEvent();
        event.setTag(RX_EVENT_REFRESH_UNREAD_COUNT);
        RxBus.getInstance().post(event);
    }

    /** Takes count off, as when a conversation with that many unread messages is read or deleted. */
    public static void decreaseUnreadCount(int count) {
        setCount(Math.max(0, unreadCount - count));
    }

    public void setUnreadCountListener(UnreadCountListener listener) {
        this.listener = listener;
    }

    public void startListening() {
        LISTENING.add(this);
        TIMManager.getInstance().addMessageListener(this);
        refreshUnreadCount("1");
    }

    /** Counts the unread messages of the account's private and system conversations again. */
    public void refreshUnreadCount(String type) {
        setCount(count());
    }

    public void clearUnreadCount() {
        setCount(0);
    }

    public void release() {
        LISTENING.remove(this);
        TIMManager.getInstance().removeMessageListener(this);
        listener = null;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        refreshUnreadCount("1");
        return false;
    }

    private static long count() {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() != TIMConversationType.Group) {
                count += conversation.getUnreadMessageNum();
            }
        }
        return count;
    }

    private static void setCount(long count) {
        unreadCount = count;
        for (IMSdkUtils utils : LISTENING) {
            if (utils.listener != null) {
                utils.listener.onUpdateCount(count);
            }
        }
    }
}
