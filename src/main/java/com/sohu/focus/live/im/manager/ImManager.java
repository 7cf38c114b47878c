package com.sohu.focus.live.im.manager;

import com.sohu.focus.live.im.listener.ImListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * Tells a screen of the IM messages that come in, from init to release.
 */
public class ImManager implements TIMMessageListener {
    private static final ImManager INSTANCE = new ImManager();

    private ImListener listener;

    /** The manager shared by screens that have none of their own. */
    public static ImManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public void setListener(ImListener listener) {
        this.listener = listener;
    }

    /** Tells the listener of the message, or with null that messages changed. */
    public void notifyChanged(TIMMessage message) {
        if (listener != null) {
            listener.onNewMessage(message);
        }
    }

    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        listener = null;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            notifyChanged(message);
        }
        return false;
    }
}
