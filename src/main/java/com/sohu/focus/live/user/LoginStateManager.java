package com.sohu.focus.live.user;

import java.util.Observable;

/**
 * Tells its observers (screens that show the user's own data) that the user logged in (true) or
 * out (false).
 */
public class LoginStateManager extends Observable {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean loggedIn) {
        setChanged();
        notifyObservers(loggedIn);
    }
}
