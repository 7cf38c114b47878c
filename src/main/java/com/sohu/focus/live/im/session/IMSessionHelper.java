package com.sohu.focus.live.im.session;

import com.sohu.focus.live.im.IMAccountInfo;

/**
 * The user's chat session: which conversation is open. A new session (app start, IM login) has
 * none open.
 */
public class IMSessionHelper {

    private static final IMSessionHelper INSTANCE = new IMSessionHelper();

    public static IMSessionHelper getInstance() {
        return INSTANCE;
    }

    public void init() {
        IMAccountInfo.INSTANCE.endConversation();
    }
}
