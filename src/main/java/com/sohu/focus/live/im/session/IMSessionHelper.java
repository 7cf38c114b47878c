package com.sohu.focus.live.im.session;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * The user's chat session: which conversation is open, kept read while it is (what it held when entered, and what
 * comes in). A new session (app start, IM login) has none open.
 */
public class IMSessionHelper implements TIMMessageListener {

    private static final IMSessionHelper INSTANCE = new IMSessionHelper();

    public static IMSessionHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        IMAccountInfo.INSTANCE.endConversation();
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    public void enterConversation(String peer) {
        IMAccountInfo.INSTANCE.startConversation(peer);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer).setReadMessage(null, null);
        IMSdkUtils.refresh();
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            if (message.getConversation() != null
                    && message.getConversation().getPeer().equals(IMAccountInfo.INSTANCE.getCurConversationPeer())) {
                message.getConversation().setReadMessage(message, null);
            }
        }
        return false;
    }
}
