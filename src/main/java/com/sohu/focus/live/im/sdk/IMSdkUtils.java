package com.sohu.focus.live.im.sdk;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;

/**
 * The logged-in user's unread IM message count over Tencent IM's conversations: counted again
 * after a login (init), zero after a logout (clear).
 */
public class IMSdkUtils {

    private static long unreadCount;

    public static void init() {
        long count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            count += conversation.getUnreadMessageNum();
        }
        unreadCount = count;
    }

    public static void clear() {
        unreadCount = 0;
    }
}
