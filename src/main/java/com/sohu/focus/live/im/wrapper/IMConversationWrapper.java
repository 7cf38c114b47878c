package com.sohu.focus.live.im.wrapper;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

/**
 * An IM SDK conversation as the app holds it: its peer (the user or group it is with) and its draft.
 */
public class IMConversationWrapper {
    private final TIMConversation conversation;

    public IMConversationWrapper(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getIdentify() {
        return conversation.getPeer();
    }

    public String getPeer() {
        return conversation.getPeer();
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public boolean hasDraft() {
        return conversation.hasDraft();
    }

    public TIMMessageDraft getDraft() {
        return conversation.getDraft();
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        conversation.sendMessage(message, callBack);
    }
}
