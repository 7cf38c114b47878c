/*
 * Opens scanned content that starts with "geo:" in whatever app views that URI, and returns true
 * even when no app can open it; any other content returns false.
 */
package com.sohu.focus.live.zxing.analyzer.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;

/**
 * A place (geo:latitude,longitude): handed to the phone's map.
 */
public class AddressQrAnalyzer implements QrAnalyzer.Analyzer {

    private final Activity activity;
    private final QrResultListener listener;

    public AddressQrAnalyzer(Activity activity, QrResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The listener argument goes unused; the listener given to the constructor hears the outcome.
     */
    @Override
    public boolean analyze(String content, QrResultListener ignored) {
        if (!content.startsWith("geo:")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
            listener.onSuccess();
        } catch (ActivityNotFoundException e) {
            // With no app for the view intent, the listener gets an error message instead of the
            // exception reaching the scan screen.
            listener.onFailed("未找到可以打开地图的应用");
        }
        return true;
    }
}
