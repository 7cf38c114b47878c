package com.sohu.focus.live.upgrade;

import com.sohu.focus.live.AppVersion;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The newest release of the app for Android (AppVersion); checkOnly asks only whether there is one.
 */
public class VersionRequest extends ApiConfig {

    public VersionRequest() {
        super(GET, "api/app/version", AppVersion.class);
        putParam("platform", "android");
    }

    public void setCheckOnly(boolean checkOnly) {
        putParam("checkOnly", checkOnly);
    }
}
