package com.sohu.focus.live.webview.listener;

/**
 * Gets a page's share parameters: its url, title and description.
 */
public interface ShareParamListener {

    void onGetShareParams(String[] shareParams);
}
