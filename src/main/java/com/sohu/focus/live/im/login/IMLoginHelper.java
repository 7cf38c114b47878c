package com.sohu.focus.live.im.login;

import com.sohu.focus.live.im.IMAccountInfo;

/**
 * The IM login state the live screens wait on: init is called when an IM login has completed.
 */
public class IMLoginHelper {

    private static final IMLoginHelper INSTANCE = new IMLoginHelper();

    private boolean loggedIn;

    public static IMLoginHelper getInstance() {
        return INSTANCE;
    }

    public static void init() {
        INSTANCE.loggedIn = !IMAccountInfo.INSTANCE.isGuest();
    }
}
