package com.sohu.focus.live.zxing.analyzer.parser;

import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.handler.QrResultListener;

/**
 * Plain text (anything but a link): shown to the user, and the scan goes on.
 */
public class TextQrParser implements QrAnalyzer.Analyzer {

    @Override
    public boolean analyze(String content, QrResultListener listener) {
        if (content.isEmpty() || content.startsWith("http://") || content.startsWith("https://")) {
            return false;
        }
        listener.onFailed(content);
        return true;
    }
}
