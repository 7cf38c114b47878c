package com.sohu.focus.live.kernel.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The session as the kernel's router sees it, provided by the app at /live_service/login.
 */
public interface LoginService extends IProvider {

    boolean isLogin();

    void startLogin(Context context);
}
