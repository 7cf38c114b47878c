/*
 * Answers the login service's questions by delegating to AccountManager.INSTANCE: whether a user
 * is signed in, and starting the sign-in flow from the given context.
 */
package com.sohu.focus.live.router.service;

import android.content.Context;

import com.sohu.focus.live.kernel.router.service.LoginService;
import com.sohu.focus.live.user.AccountManager;

/**
 * The /live_service/login provider: the session of user.AccountManager.
 */
public class LoginServiceImpl implements LoginService {

    @Override
    public boolean isLogin() {
        return AccountManager.INSTANCE.isLogin();
    }

    @Override
    public void startLogin(Context context) {
        AccountManager.INSTANCE.startLogin(context);
    }

    @Override
    public void init(Context context) {
    }
}
