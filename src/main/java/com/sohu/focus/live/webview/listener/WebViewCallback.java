package com.sohu.focus.live.webview.listener;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * What a web page's chrome client asks of the screen that shows it: the load progress and an
 * image chosen for a file input.
 */
public interface WebViewCallback {

    void onUpdateLoadProgress(int newProgress);

    void onOpenChooseImg(ValueCallback<Uri> uploadMessage);

    void onOpenChooseImgAboveL(ValueCallback<Uri[]> filePathCallback);
}
