/*
 * Shows a dialog fragment either until it is dismissed or for a set number of seconds, and puts
 * off showing while the fragment manager has saved its state. setShowTime picks the mode, and a
 * positive count turns on auto-dismiss. show shows at once when it can; otherwise a runnable built
 * on the first show call retries each second and takes one second off showTime on each try.
 * onDismiss cancels a pending retry.
 */
package com.sohu.focus.live.live.answer.view;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.kernel.log.Logger;

public class AutoDismissDialog extends DialogFragment {
    protected int showTime = -1;
    protected boolean autoDismiss = false;

    /**
     * A count of zero or less means the dialog stays until it is dismissed.
     */
    public void setShowTime(int showTime) {
        Logger.getInstance().debug("live_answer", "set show time : " + showTime);
        this.showTime = showTime;
        if (showTime <= 0) {
            autoDismiss = false;
        } else {
            autoDismiss = true;
        }
    }

    /**
     * Shows the dialog and posts its dismissal time seconds later, and a count of zero or less
     * shows nothing. The dismissal is skipped once the fragment has left its manager.
     */
    protected void showSomeTime(final FragmentManager manager, final String tag, int time) {
        Logger.getInstance().debug("live_answer", "set show some time : " + time);
        if (time <= 0) {
            return;
        }
        super.show(manager, tag);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getFragmentManager() != null) {
                    dismissAllowingStateLoss();
                }
            }
        }, time * 1000);
    }

    Handler handler;
    Runnable runnable;

    @Override
    public void show(final FragmentManager fragmentManager, final String tag) {
        if (handler == null) {
            handler = new Handler();
        }
        if (runnable == null) {
            // Built only once, so every retry uses the manager and tag of the first show call.
            // Example: showTime 5 with state saved for two seconds; the tries at 1 s and 2 s leave
            // 4 and then 3, and the dialog shows for 3 s. With auto-dismiss the retries give up
            // when the count runs out, and a destroyed manager also stops them.
            runnable = new Runnable() {
                @Override
                public void run() {
                    showTime--;
                    if (showTime <= 0 && autoDismiss) {
                        Logger.getInstance().debug("live_answer", "loop return, show time : " + showTime + ", autoDismiss : " + autoDismiss);
                        return;
                    }
                    if (fragmentManager != null) {
                        if (!fragmentManager.isStateSaved()) {
                            if (autoDismiss) {
                                Logger.getInstance().debug("live_answer", "loop to show");
                                showSomeTime(fragmentManager, tag, showTime);
                            } else {
                                AutoDismissDialog.super.show(fragmentManager, tag);
                            }
                        } else if (!fragmentManager.isDestroyed()) {
                            Logger.getInstance().debug("live_answer", "loop once");
                            handler.postDelayed(this, 1000);
                        }
                    } else {
                        Logger.getInstance().debug("live_answer", "loop return, show time : " + showTime + ", autoDismiss : " + autoDismiss);
                    }
                }
            };
        }

        // Nothing is shown when an auto-dismiss count is already spent or there is no manager.
        if ((showTime <= 0 && autoDismiss) || fragmentManager == null) {
            Logger.getInstance().debug("live_answer", "loop return, show time : " + showTime + ", autoDismiss : " + autoDismiss);
            return;
        }
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            if (autoDismiss) {
                Logger.getInstance().debug("live_answer", "show some time : " + showTime);
                showSomeTime(fragmentManager, tag, showTime);
            } else {
                Logger.getInstance().debug("live_answer", "show");
                super.show(fragmentManager, tag);
            }
        } else {
            Logger.getInstance().debug("live_answer", "need loop to show");
            // A show commits a fragment transaction, which throws after state is saved, so the
            // attempt waits a second.
            handler.postDelayed(runnable, 1000);
        }


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removes a pending retry so that a dismissed dialog is not shown again later.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDismiss(dialog);
    }
}
