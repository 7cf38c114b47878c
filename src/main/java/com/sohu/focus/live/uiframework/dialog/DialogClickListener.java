package com.sohu.focus.live.uiframework.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Hears a dialog's button click, and its cancel and dismiss.
 */
public interface DialogClickListener {
    void onClick(View view);

    default void onDialogCancel(DialogFragment dialog) {
    }

    default void onDialogDismiss(DialogFragment dialog) {
    }
}
