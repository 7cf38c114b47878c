package com.sohu.focus.live;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * Delegates to FocusApplication by class name, so it loads after patching.
 */
public class ShellApplication extends TinkerApplication {
    public ShellApplication() {
        // 7: dex, native library and resource patching enabled
        super(7, "com.sohu.focus.live.FocusApplication$Delegate",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
