package com.sohu.focus.live.kernal.util;

import com.sohu.focus.live.kernal.BaseApplication;
import com.sohu.focus.live.kernal.KernelApplication;

public class ModuleInitializer {

    /**
     * Gives the kernel modules (toasts, preferences, files, image loading) the application
     * context they work with.
     */
    public static void init() {
        KernelApplication.getApp().install(BaseApplication.getInstance());
    }
}
