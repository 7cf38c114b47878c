/*
 * Shows a full-screen upgrade prompt built from an UpgradeParams value. Callers fill the params
 * through Builder, whose build creates a new dialog each time, and then call one of the show
 * overloads. A static flag, shared by every instance, drops show calls while another upgrade
 * dialog is up, and onDismiss lowers it again. When the view is created, findView caches the child
 * views. applyParams, called from onCreateView, copies the version, title, message, button text
 * and feature bullets into them and wires the action button.
 */
package com.sohu.focus.live.upgrade;

import android.content.DialogInterface;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.util.UpgradeUtil;

import java.util.ArrayList;
import java.util.List;

public class UpgradeDialog extends BaseDialogFragment {
    private UpgradeParams params;

    //防止短时多个版本更新弹窗弹出
    public static UpgradeDialog instance = new UpgradeDialog();
    /**
     * Static, so it is shared across every UpgradeDialog. Either show overload sets it and only
     * onDismiss clears it, so while one dialog is visible, further show calls return without doing
     * anything.
     */
    private static boolean isShowing = false;

    /**
     * Each setter writes into one UpgradeParams and returns the builder for chaining. build hands
     * that same params object to a fresh dialog, so building twice from one builder gives two
     * dialogs that share the params.
     */
    public static class Builder {
        UpgradeParams params = new UpgradeParams();

        public Builder setVersion(String version) {
            params.version = version;
            return this;
        }
        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setFeatures(List<String> features) {
            params.features = features;
            return this;
        }
        public Builder setShowCancel(boolean showCancel) {
            params.showCancel = showCancel;
            return this;
        }

        public Builder setAction(View.OnClickListener action) {
            params.onActionClick = action;
            return this;
        }

        public Builder setActionText(String actionText) {
            params.actionText = actionText;
            return this;
        }

        public UpgradeDialog build() {
            UpgradeDialog dialog = new UpgradeDialog();
            dialog.setParams(params);
            return dialog;
        }
    }

    /**
     * The defaults are empty strings, an empty feature list, a hidden cancel view and dismissal
     * after the action. No Builder setter exists for dismissOnAction or footerText.
     */
    public static class UpgradeParams {
        public View.OnClickListener onActionClick;
        public String actionText = "";
        public String version = "";
        public String title = "";
        public String message = "";
        public String footerText = "";
        public List<String> features = new ArrayList<>();
        public boolean showCancel = false;
        public boolean dismissOnAction = true;
    }


    public UpgradeParams getParams() {
        return params;
    }
    public void setParams(UpgradeParams params) {
        this.params = params;
    }

    public View cancel;
    public ImageView bg;
    public TextView versionTv;
    public TextView titleTv;
    public TextView msgTv;
    public MaterialButton actionBtn;
    public ViewGroup featuresContainer;

    /**
     * Builds one feature row. The whole text carries a bullet span with a 5dp gap in the given
     * color. From API 28 the three-argument constructor also sets the bullet radius to 2dp, which
     * older platforms do not offer. Rows are 11sp white text, at most two lines, with 2dp padding
     * above and below.
     */
    private TextView generateItem(String text) {
        TextView itemTv = new TextView(getContext());
        SpannableString ss = new SpannableString(text);
        BulletSpan span;
        if (Build.VERSION.SDK_INT >= 28) {
            span = new BulletSpan(
                    ScreenUtil.dpToPx(getContext(), 5), Color.parseColor("#fefffe"), ScreenUtil.dpToPx(getContext(), 2));
        } else {
            span = new BulletSpan(
                    ScreenUtil.dpToPx(getContext(), 5), Color.parseColor("#fefffe"));
        }
        ss.setSpan(span, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        itemTv.setText(ss);
        itemTv.setMaxLines(2);
        itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        itemTv.setTextColor(getResources().getColor(R.color.white));
        itemTv.setGravity(Gravity.CENTER_VERTICAL);
        itemTv.setPadding(0, ScreenUtil.dpToPx(getContext(), 2), 0, ScreenUtil.dpToPx(getContext(), 2));

        return itemTv;
    }

    /**
     * Dereferences every view field, so it must run after findView has filled them. onCreateView
     * calls it once super.onCreateView returns.
     */
    public void applyParams() {
        if (params == null) {
            // Recreated by the system: the params and their action lived only in the old instance.
            dismissAllowingStateLoss();
            return;
        }

        versionTv.setText(params.version);
        titleTv.setText(params.title);
        msgTv.setText(params.message);
        bg.setImageResource(R.drawable.bg_new_version_top);

        actionBtn.setText(params.actionText);
        // The caller's action runs before any dismissal, so the dialog is still attached while it
        // runs. Dismissal follows only when dismissOnAction is set, which stays true unless the
        // params are changed directly.
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                params.onActionClick.onClick(view);
                if (params.dismissOnAction) {
                    dismiss();
                }
            }
        });

        // Hidden unless showCancel was set. When visible, the click listener attached in findView
        // dismisses the dialog.
        cancel.setVisibility(params.showCancel ? View.VISIBLE : View.GONE);

        // Adds one row per string, in list order. An empty list leaves the container as inflated.
        for (String msg : params.features) {
            featuresContainer.addView(generateItem(msg));
        }
    }

    /**
     * Clears the shared flag so the next show call from any instance goes through.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    /**
     * Both overloads use the same tag, UpgradeUtil.UPGRADE_DIALOG, and set the flag before asking
     * the base class to show.
     */
    public void show(FragmentManager fragmentManager) {
        if (isShowing) {
            return;
        }

        isShowing = true;
        super.show(fragmentManager, UpgradeUtil.UPGRADE_DIALOG);
    }

    public void show(FragmentTransaction transaction) {
        if (isShowing) {
            return;
        }

        isShowing = true;
        super.show(transaction, UpgradeUtil.UPGRADE_DIALOG);
    }

    @Override
    protected void initScreenMode() {
        // Widens the dialog window to match the parent in both directions, so the layout fills the
        // screen.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return false;
    }

    @Override
    protected boolean getDialogOverBound() {
        return false;
    }

    /**
     * Lets the base class build the view first and only then applies the params, because
     * applyParams writes into views that must already be looked up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        applyParams();
        return view;
    }

    @Override
    protected void initDefaultData() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * Looks up the views that applyParams fills. The cancel listener is attached here whatever
     * showCancel says, since visibility is decided later.
     */
    @Override
    protected void findView(View view) {
        super.findView(view);
        bg = view.findViewById(R.id.upgrade_board_bg);
        versionTv = view.findViewById(R.id.upgrade_version);
        titleTv = view.findViewById(R.id.upgrade_title);
        msgTv = view.findViewById(R.id.upgrade_msg);
        featuresContainer = view.findViewById(R.id.upgrade_item_wrapper);
        actionBtn = view.findViewById(R.id.upgrade_btn);
        cancel = view.findViewById(R.id.upgrade_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
