/*
 * Inherits all callback handling from WXCallbackActivity and adds no members.
 */
package com.sohu.focus.live.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {//WXCallbackActivity已经处理好了
}
