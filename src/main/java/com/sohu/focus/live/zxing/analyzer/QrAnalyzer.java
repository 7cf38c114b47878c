package com.sohu.focus.live.zxing.analyzer;

import com.sohu.focus.live.zxing.analyzer.handler.QrResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers a scanned code's text to each analyzer in the order they were added; the first that
 * knows the code deals with it. A code none knows is reported as failed.
 */
public class QrAnalyzer {

    /**
     * One kind of code: returns false for text it does not know, else deals with it and reports
     * to the listener.
     */
    public interface Analyzer {
        boolean analyze(String content, QrResultListener listener);
    }

    static final String UNKNOWN_CODE = "无法识别的二维码";

    private final List<Analyzer> analyzers = new ArrayList<>();
    private QrResultListener listener;

    public void setListener(QrResultListener listener) {
        this.listener = listener;
    }

    public void addAnalyzer(Analyzer analyzer) {
        analyzers.add(analyzer);
    }

    public void analyze(String content) {
        for (Analyzer analyzer : analyzers) {
            if (analyzer.analyze(content, listener)) {
                return;
            }
        }
        listener.onFailed(UNKNOWN_CODE);
    }

    public void release() {
        analyzers.clear();
        listener = null;
    }
}
