package com.sohu.focus.live.im.manager;

import com.sohu.focus.live.im.IMAccountInfo;

/**
 * Whether the IM login, which the live screens' chat needs, is done.
 */
public class ImInitializer {
    private static final ImInitializer INSTANCE = new ImInitializer();

    public static ImInitializer getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return IMAccountInfo.INSTANCE.isLoginIM();
    }
}
