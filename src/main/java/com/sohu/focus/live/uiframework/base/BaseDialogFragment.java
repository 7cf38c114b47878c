package com.sohu.focus.live.uiframework.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Dialog fragment built from a layout: the subclass names the layout, whether back and outside
 * touches cancel it, and whether it spreads over the screen's edge (a full-width sheet at the
 * bottom, or at the right in landscape) instead of sitting in the middle. The steps run in order:
 * initDefaultData (arguments) in onCreate; then findView, initView and loadData on the inflated
 * layout, whose @BindView fields are bound first.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * "1" portrait, "2" landscape (the "screen_type" argument of the live screens).
     */
    protected String mScreenType = "1";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        initDefaultData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getDialogLayoutId(), container, false);
        ButterKnife.bind(this, view);
        boolean cancelable = getDialogFragmentCancelable();
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        findView(view);
        initView();
        loadData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            initScreenMode();
        }
    }

    /**
     * Places the window: an over-bound dialog spreads to the screen's edge, without the window's
     * frame, at the bottom in portrait and at the right in landscape; any other one is centred.
     */
    protected void initScreenMode() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (getDialogOverBound()) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            if ("2".equals(mScreenType)) {
                layoutParams.gravity = Gravity.END;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }
        window.setAttributes(layoutParams);
    }

    protected abstract int getDialogLayoutId();

    /**
     * Whether back and a touch outside close the dialog.
     */
    protected abstract boolean getDialogFragmentCancelable();

    /**
     * Whether the dialog spreads to the screen's edge instead of sitting in the middle.
     */
    protected abstract boolean getDialogOverBound();

    /**
     * Reads the arguments; runs in onCreate, before the views exist.
     */
    protected void initDefaultData() {
    }

    /**
     * Finds the views of the inflated layout.
     */
    protected void findView(View view) {
    }

    protected void initView() {
    }

    protected void loadData() {
    }
}
