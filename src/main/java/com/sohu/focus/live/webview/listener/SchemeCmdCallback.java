package com.sohu.focus.live.webview.listener;

/**
 * Told when a page opens an app link (sohufocuslive://…) or gets its title.
 */
public interface SchemeCmdCallback {

    void onSchemeCmd(String url);

    void onReceivedTitle(String title);
}
