package com.sohu.focus.live.kernal.util;

import com.sohu.focus.live.kernal.BaseApplication;

public class ServiceInitializer {

    /**
     * Starts the kernel's services: the network status monitoring.
     */
    public static void init() {
        BaseApplication.getInstance().initNetwork();
    }
}
