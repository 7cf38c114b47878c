// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client and, in its place, the in-process IM server: each user's conversations are kept in memory for the
 * life of the process, so what is sent to a user who is not logged in waits, unread, for that user's login.
 * Callbacks are answered on the calling thread; the message listeners are told on the main thread.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    /** By user, then by type and peer. */
    private final Map<String, Map<String, TIMConversation>> conversations = new ConcurrentHashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser;
    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Logs the user in with the user sig the app's server handed out. Fails with 6013 before init, 6017 when the
     * identifier or the sig is empty.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (sdkConfig == null) {
            fail(callBack, 6013, "not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callBack, 6017, "identifier or user sig is empty");
            return;
        }
        loginUser = identifier;
        if (userConfig.getConnectionListener() != null) {
            userConfig.getConnectionListener().onConnected();
        }
        succeed(callBack);
    }

    public void logout(TIMCallBack callBack) {
        disconnect("logged out");
        succeed(callBack);
    }

    /** @return the logged-in user, or "" */
    public String getLoginUser() {
        String user = loginUser;
        return user == null ? "" : user;
    }

    /** The logged-in user's conversations, in the order they were opened. */
    public List<TIMConversation> getConversationList() {
        String user = loginUser;
        if (user == null) {
            return Collections.emptyList();
        }
        Map<String, TIMConversation> opened = conversationsOf(user);
        synchronized (opened) {
            return new ArrayList<>(opened.values());
        }
    }

    /** The logged-in user's conversation with the peer, opened on first use. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String user = loginUser;
        return user == null ? new TIMConversation(null, type, peer) : conversationOf(user, type, peer);
    }

    /** Drops the logged-in user's conversation with the peer, and its messages. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        String user = loginUser;
        return user != null && conversationsOf(user).remove(type + "/" + peer) != null;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        offlinePushToken = token;
        succeed(callBack);
    }

    /** The vendor push token last set, for in-process readers. */
    public TIMOfflinePushToken getOfflinePushToken() {
        return offlinePushToken;
    }

    /**
     * Delivers a message to a user, for in-process code (tests, the stand-in API server) and for sending: the
     * receiver's conversation (type, peer) gets, unread, a copy from sender; when the receiver is logged in, the
     * message listeners get it in the order they were added until one consumes it.
     */
    public void deliverMessage(String receiver, TIMConversationType type, String peer, String sender, TIMMessage message) {
        TIMMessage copy = message.copyFrom(sender);
        conversationOf(receiver, type, peer).add(copy);
        if (!receiver.equals(loginUser)) {
            return;
        }
        Runnable notify = () -> {
            List<TIMMessage> messages = Collections.singletonList(copy);
            for (TIMMessageListener listener : messageListeners) {
                if (listener.onNewMessages(messages)) {
                    break;
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    /** Delivers a message to each member of a group, for in-process code (the stand-in API server telling a room). */
    public void deliverGroupMessage(String groupId, String sender, TIMMessage message) {
        for (String member : TIMGroupManager.getInstance().members(groupId)) {
            deliverMessage(member, TIMConversationType.Group, groupId, sender, message);
        }
    }

    /** For in-process code: the server puts the logged-in user offline, as when the account logs in elsewhere. */
    public void forceOffline() {
        boolean wasLoggedIn = loginUser != null;
        disconnect("forced offline");
        if (wasLoggedIn && userConfig.getUserStatusListener() != null) {
            userConfig.getUserStatusListener().onForceOffline();
        }
    }

    private void disconnect(String desc) {
        if (loginUser != null && userConfig.getConnectionListener() != null) {
            userConfig.getConnectionListener().onDisconnected(0, desc);
        }
        loginUser = null;
    }

    private Map<String, TIMConversation> conversationsOf(String user) {
        return conversations.computeIfAbsent(user, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        return conversationsOf(user).computeIfAbsent(type + "/" + peer, k -> new TIMConversation(user, type, peer));
    }

    static void succeed(TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    static void fail(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            callBack.onError(code, desc);
        }
    }
}
