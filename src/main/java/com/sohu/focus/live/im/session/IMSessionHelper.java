package com.sohu.focus.live.im.session;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * Keeps the conversation the user has open read: what it held when entered, and what comes in while it is open.
 */
public class IMSessionHelper implements TIMMessageListener {
    private static final IMSessionHelper INSTANCE = new IMSessionHelper();

    public static IMSessionHelper getInstance() {
        return INSTANCE;
    }

    public static void init() {
        TIMManager.getInstance().removeMessageListener(INSTANCE);
        TIMManager.getInstance().addMessageListener(INSTANCE);
    }

    public void enterConversation(String peer) {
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
