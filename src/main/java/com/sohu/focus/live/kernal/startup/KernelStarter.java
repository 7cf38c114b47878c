package com.sohu.focus.live.kernal.startup;

import com.sohu.focus.live.kernal.KernelApplication;

/**
 * Starts the kernel's running parts once the application is created: the network status
 * monitoring that reports to the kernel callback.
 */
public class KernelStarter {

    public static void start() {
        KernelApplication.getApp().registerNetStatus();
    }
}
