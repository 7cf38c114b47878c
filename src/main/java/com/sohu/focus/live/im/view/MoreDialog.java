package com.sohu.focus.live.im.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sohu.focus.live.R;

/**
 * The chat's "more" sheet: the chat rules page, the blacklist, and, when asked, the call.
 */
public class MoreDialog extends Dialog {
    private final boolean showCall;
    private final Callback callback;

    public interface Callback {
        void onAboutClick();

        void onBlacklistClick();

        void onOtherClick();
    }

    public MoreDialog(Context context, boolean showCall, Callback callback) {
        super(context);
        this.showCall = showCall;
        this.callback = callback;
        setContentView(R.layout.dialog_im_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.call_line).setVisibility(showCall ? View.VISIBLE : View.GONE);
        findViewById(R.id.im_more_call).setVisibility(showCall ? View.VISIBLE : View.GONE);
        findViewById(R.id.im_more_call).setOnClickListener(v -> onClick(callback::onOtherClick));
        findViewById(R.id.im_more_blacklist).setOnClickListener(v -> onClick(callback::onBlacklistClick));
        findViewById(R.id.im_more_reporting).setOnClickListener(v -> onClick(callback::onAboutClick));
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
    }

    private void onClick(Runnable action) {
        dismiss();
        action.run();
    }
}
