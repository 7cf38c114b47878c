// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the activity WeChat returns to after a share or
// sign-in; with no WeChat app here there is nothing to hand back, so it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
