package com.sohu.focus.live.uiframework.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Counts a "get code" button down: it is disabled and shows the seconds left ("59s"), then shows its
 * text again and is enabled. The view is held weakly, so a closed screen is not kept.
 */
public class CountDownUtils {

    public static CountDownTimer start(final WeakReference<TextView> view, final String text, int seconds, int stepSeconds) {
        if (view.get() != null) {
            view.get().setEnabled(false);
        }
        return new CountDownTimer(seconds * 1000L, stepSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = view.get();
                if (textView != null) {
                    textView.setText((millisUntilFinished + 999) / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                TextView textView = view.get();
                if (textView != null) {
                    textView.setText(text);
                    textView.setEnabled(true);
                }
            }
        }.start();
    }
}
