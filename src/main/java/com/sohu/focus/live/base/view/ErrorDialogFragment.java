/*
 * Shows an error message in a dialog that only its confirm button closes. Pressing it finishes the
 * hosting activity, optionally posts a finish event, then notifies a weakly held callback. The
 * setters take effect only if called before the dialog is created.
 */
package com.sohu.focus.live.base.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sohu.focus.live.uiframework.base.FocusBaseDialog;

import java.lang.ref.WeakReference;

public class ErrorDialogFragment extends FocusBaseDialog {

    /**
     * Held weakly so the dialog does not keep the callback alive; if it has been collected,
     * confirming just skips it.
     */
    private WeakReference<ConfirmCallback> callBackWeakReference;
    /**
     * Controls only the "finish" event post; the host activity is finished either way.
     */
    private boolean shouldFinish = true;
    private String confirmStr = "确定";

    public void setCallBack(ConfirmCallback callBack) {
        this.callBackWeakReference = new WeakReference<>(callBack);
    }

    public void setShouldFinish(boolean shouldFinish) {
        this.shouldFinish = shouldFinish;
    }

    public void setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires arguments carrying an "errorMsg" string for the title.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(getArguments().getString("errorMsg"))

                .setPositiveButton(confirmStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (shouldFinish) {
                            com.sohu.focus.live.kernal.bus.RxBus.getInstance().post("finish");
                        }
                        getActivity().finish();

                        if (callBackWeakReference != null && callBackWeakReference.get() != null) {
                            callBackWeakReference.get().onConfirm();
                        }
                    }
                }).create();

        // Overrides the builder's setting, so back presses and outside taps don't dismiss; only
        // the button does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
