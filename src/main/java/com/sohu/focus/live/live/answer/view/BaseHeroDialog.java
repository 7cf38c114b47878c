/*
 * Sets up each hero dialog's window as the dialog is created: no title bar, no dimming, a custom
 * animation and no cancelling, and touches outside the dialog pass through to the screen behind.
 */
package com.sohu.focus.live.live.answer.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.sohu.focus.live.R;

public class BaseHeroDialog extends AutoDismissDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        initDialog(dialog);
        return dialog;
    }

    /**
     * Subclasses extend this and call it first; the title feature is requested here because it has
     * to be set before any content.
     */
    protected void initDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setCancelable(false);
        window.setWindowAnimations(R.style.answer_dialog_anim);
        window.setDimAmount(0);
    }
    

}
