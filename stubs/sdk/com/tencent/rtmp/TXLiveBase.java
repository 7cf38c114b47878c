// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): the SDK's global entry,
// here only its version, which is that of the API these stand-ins follow.
package com.tencent.rtmp;

public class TXLiveBase {
    private static final String VERSION = "9.1.10566";

    public static String getSDKVersionStr() {
        return VERSION;
    }
}
