package com.sohu.focus.live.live.chat.presenter;

import com.google.gson.JsonSyntaxException;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * The IM messages that reach a live-chat screen while it is attached: a room message (a text element holding a
 * MessageInfo as JSON) by its userAction, any other message as it came.
 */
public class ChatPresenter implements TIMMessageListener {

    /** What a live-chat screen hears. */
    public interface ChatView {
        void onRefresh();

        void onReceiveMessageInfo(int id, MessageInfo msg);

        void onReceiveMessage(int id, TIMMessage msg);

        void onFailed(int id, String errMsg);
    }

    private ChatView view;

    public void attach(ChatView view) {
        this.view = view;
        TIMManager.getInstance().addMessageListener(this);
    }

    /** The screen shows again: it refreshes what it shows, if still attached. */
    public void resume() {
        if (view != null) {
            view.onRefresh();
        }
    }

    public void detach(ChatView view) {
        if (this.view == view) {
            this.view = null;
            TIMManager.getInstance().removeMessageListener(this);
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        if (view == null) {
            return false;
        }
        for (TIMMessage message : messages) {
            MessageInfo info = roomMessage(message);
            if (info != null) {
                view.onReceiveMessageInfo(info.getUserAction(), info);
            } else {
                view.onReceiveMessage(0, message);
            }
        }
        return false;
    }

    /** The MessageInfo a room message carries, null for any other message. */
    private static MessageInfo roomMessage(TIMMessage message) {
        TIMElem elem = message.getElementCount() > 0 ? message.getElement(0) : null;
        if (!(elem instanceof TIMTextElem)) {
            return null;
        }
        try {
            return StringUtils.fromJson(((TIMTextElem) elem).getText(), MessageInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
