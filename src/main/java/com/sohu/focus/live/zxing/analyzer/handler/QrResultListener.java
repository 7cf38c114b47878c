package com.sohu.focus.live.zxing.analyzer.handler;

/**
 * What the scan screen hears once a scanned code is dealt with: done (the screen closes), or why
 * not (the screen shows it and scans again).
 */
public interface QrResultListener {

    void onSuccess();

    void onFailed(String error);
}
