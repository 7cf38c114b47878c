package com.sohu.focus.live.zxing.analyzer.parser;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.handler.QrResultListener;

/**
 * Any other web link: opened in the app's web page.
 */
public class UrlQrParser implements QrAnalyzer.Analyzer {

    @Override
    public boolean analyze(String content, QrResultListener listener) {
        if (!content.startsWith("http://") && !content.startsWith("https://")) {
            return false;
        }
        // The web view is started from the application object, not from the scan screen's
        // activity.
        FocusWebViewActivity.naviToWebView(FocusApplication.getInstance(),
                new WebViewParams.Builder().url(content).build());
        listener.onSuccess();
        return true;
    }
}
