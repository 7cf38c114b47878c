package com.sohu.focus.live.webview;

import android.os.Bundle;

import com.sohu.focus.live.webview.support.FocusSonicFragment;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;

/**
 * The web fragment for a page: Sonic's, which loads pages ahead of the WebView.
 */
public class WebViewFragmentFactory {

    public static BaseWebViewFragment create(Bundle bundle) {
        return FocusSonicFragment.newInstance(bundle);
    }
}
