package com.sohu.focus.live.kernal.startup;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Start-up hooks of the kernel: the secondary dex files are installed when the base context is
 * attached, and LoadDexActivity shows getLayoutId() (none when 0) while it installs them.
 */
public class KernelInit {

    private static int layoutId = 0;

    private static boolean dexInstalled = false;

    public static int getLayoutId() {
        return layoutId;
    }

    public static void onAttachBaseContext(Context base) {
        if (!dexInstalled) {
            MultiDex.install(base);
            dexInstalled = true;
        }
    }

    public static void onInstallFinish(Context base) {
        dexInstalled = true;
    }
}
