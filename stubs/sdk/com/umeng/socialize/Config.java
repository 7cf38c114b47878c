// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): which build of a WeChat mini program a card opens.
package com.umeng.socialize;

public class Config {
    public static final int MINI_RELEASE = 0;
    public static final int MINI_TEST = 1;
    public static final int MINI_PREVIEW = 2;

    public static int miniType = MINI_RELEASE;

    public static void setMiniTest() {
        miniType = MINI_TEST;
    }

    public static void setMiniPreView() {
        miniType = MINI_PREVIEW;
    }
}
