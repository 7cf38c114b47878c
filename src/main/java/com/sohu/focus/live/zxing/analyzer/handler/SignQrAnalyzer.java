package com.sohu.focus.live.zxing.analyzer.handler;

import android.app.Activity;
import android.net.Uri;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;

/**
 * A red-envelope sign-in code: a link to the sign-in address with the order in its orderId
 * parameter. Signing in needs an account, so without one the login opens instead.
 */
public class SignQrAnalyzer implements QrAnalyzer.Analyzer {

    private final Activity activity;
    private final QrResultListener listener;
    private final RedPacketListener redPacketListener;

    public SignQrAnalyzer(Activity activity, QrResultListener listener, RedPacketListener redPacketListener) {
        this.activity = activity;
        this.listener = listener;
        this.redPacketListener = redPacketListener;
    }

    @Override
    public boolean analyze(String content, QrResultListener ignored) {
        if (!content.startsWith("http")) {
            return false;
        }
        String orderId = Uri.parse(content).getQueryParameter("orderId");
        if (StringUtils.isEmpty(orderId)) {
            return false;
        }
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(activity);
            listener.onSuccess();
            return true;
        }
        redPacketListener.onGetRedPacketParam(orderId, content.substring(0, content.indexOf('?')));
        return true;
    }
}
