/*
 * Builder gathers the message, the button texts, the confirm listener and the cancelable flag.
 * build() creates the fragment, hands it the builder as params and applies the flag. onCreateView
 * then inflates the layout binding, fills in the texts and wires both buttons from params.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sohu.focus.live.databinding.DialogFragmentShowRtmpUrlBinding;

/**
 * Shows a live room's push (RTMP) address with a cancel button and a confirm button (copy the
 * address); either button closes it. Built with its Builder.
 */
public class ShowRtmpUrlDialog extends DialogFragment {

    /**
     * Set only by Builder.build() and never put in the fragment's arguments, so it is null after
     * the system recreates the fragment.
     */
    private Builder params;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Must come before the content view is attached, because a window feature can't be
            // requested afterwards.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        DialogFragmentShowRtmpUrlBinding binding = DialogFragmentShowRtmpUrlBinding.inflate(inflater, container, false);
        if (params == null) {
            // recreated by the system without its builder: nothing to show
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        binding.showRtmpContent.setText(params.message);
        binding.showRtmpCancel.setText(params.cancelText);
        binding.showRtmpConfirm.setText(params.confirmText);
        // Cancel only closes the dialog and calls nothing back.
        binding.showRtmpCancel.setOnClickListener(v -> dismiss());
        binding.showRtmpConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs; the listener gets the confirm
            // button as its view.
            dismiss();
            if (params.confirmListener != null) {
                params.confirmListener.onClick(v);
            }
        });
        return binding.getRoot();
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String cancelText;
        private String confirmText;
        private View.OnClickListener confirmListener;
        /**
         * Defaults to true, so back and outside taps close the dialog unless setCancelable(false)
         * is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelText(int resId) {
            // Resolved straight away with the builder's context; the confirm text, by contrast, is
            // passed in as a ready string.
            this.cancelText = context.getString(resId);
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ShowRtmpUrlDialog build() {
            ShowRtmpUrlDialog dialog = new ShowRtmpUrlDialog();
            dialog.params = this;
            // Applied here on the fragment, before it is shown, rather than in onCreateView.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
