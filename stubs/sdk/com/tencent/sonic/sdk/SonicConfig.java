// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): the engine's configuration (the defaults).
package com.tencent.sonic.sdk;

public class SonicConfig {
    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
