package com.sohu.focus.live.user;

import com.umeng.socialize.UMShareAPI;

/**
 * The Umeng share API that UmengAuth starts on first use and drops on release.
 */
class ShareApiHolder {

    static UMShareAPI shareApi;
}
