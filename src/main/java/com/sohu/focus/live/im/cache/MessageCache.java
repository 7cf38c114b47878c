package com.sohu.focus.live.im.cache;

import com.sohu.focus.live.im.model.base.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of the chats the user had open, by peer, while the chat screen lives.
 */
public final class MessageCache {
    private static final Map<String, List<Message>> MESSAGES = new HashMap<>();

    private MessageCache() {
    }

    public static synchronized void put(String peer, List<Message> messages) {
        MESSAGES.put(peer, new ArrayList<>(messages));
    }

    public static synchronized void clear() {
        MESSAGES.clear();
    }
}
