/*
 * Both public methods go through one private show with a duration. On the main thread the toast is
 * made at once. From any other thread it is posted to a main-looper Handler, because a toast needs
 * a thread with a Looper.
 */
package com.sohu.focus.live.kernel.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sohu.focus.live.kernal.KernelApplication;

/**
 * Shows a toast from any thread; an empty message shows nothing.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (msg == null || msg.length() == 0) {
            return;
        }
        // Comparing the current Looper with the main one tells whether the caller is on the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(KernelApplication.getApplicationContext(), msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(KernelApplication.getApplicationContext(), msg, duration).show();
                }
            });
        }
    }
}
