/*
 * Shows a one-button payment dialog with an icon, a description, an optional tip and a close icon,
 * configured through a Builder. The Builder collects values into a DialogParams, build() hands
 * that object to a new dialog, and findView later copies it onto the inflated views through apply.
 * Params therefore have to be set before the view is created, and values set afterwards are not
 * shown. Both the button and the close icon dismiss the dialog, and the button then also runs the
 * caller's listener.
 */
package com.sohu.focus.live.payment.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;

public class PaymentDialog extends BaseDialogFragment {

    /**
     * Each setter changes the same DialogParams and returns this for chaining. build() passes that
     * same object on, so using the Builder again after build also changes the params of the dialog
     * already built.
     */
    public static class Builder {
        DialogParams params;

        public Builder(Context context) {
            params = new DialogParams(context);
        }

        public Builder setButtonClickListener(View.OnClickListener listener) {
            params.buttonClickListener = listener;
            return this;
        }

        public Builder setIconRes(int id) {
            params.iconRes = id;
            return this;
        }

        public Builder setDesc(String desc) {
            // Null becomes an empty string, so apply never sets null text.
            params.desc = StringUtils.nullToEmpty(desc);
            return this;
        }

        public Builder setSpannableDesc(SpannableString desc) {
            // A null argument still stores a non-null empty span, which apply then prefers over
            // any plain desc. For example, setDesc("Paid") followed by setSpannableDesc(null)
            // shows empty text.
            params.spannableDesc = null != desc ? desc : new SpannableString("");
            return this;
        }

        public Builder setButtonText(String text) {
            params.buttonText = StringUtils.nullToEmpty(text);
            return this;
        }

        public Builder setTip(String text) {
            params.tip = StringUtils.nullToEmpty(text);
            return this;
        }

        public PaymentDialog build() {
            PaymentDialog dialog = new PaymentDialog();
            dialog.setDialogParams(params);
            return dialog;
        }

    }

    /**
     * Holds the values from the Builder. Every field except context is public and mutable, and
     * fields left unset stay null or 0.
     */
    public static class DialogParams {

        public final Context context;
        public View.OnClickListener buttonClickListener;
        public int iconRes;
        public String desc;
        public SpannableString spannableDesc;
        public String buttonText;
        public String tip;

        public DialogParams(Context context) {
            this.context = context;
        }
    }

    private ImageView close;
    private ImageView icon;
    private TextView desc;
    private TextView btn;
    private TextView tip;
    private DialogParams params;

    @Override
    protected void initDefaultData() {
        mScreenType = "1";
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager()
                    .getDefaultDisplay().getMetrics(metrics);
            // The width comes from a dimension resource, and the height wraps the content.
            int width = getContext().getResources().getDimensionPixelOffset(R.dimen.payment_dialog_width);
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.PaymentDialogStyle);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_payment;
    }

    @Override
    protected boolean getDialogOverBound() {
        return false;
    }

    @Override
    protected void findView(View rootView) {
        desc = (TextView) rootView.findViewById(R.id.desc);
        btn = (TextView) rootView.findViewById(R.id.btn);
        close = (ImageView) rootView.findViewById(R.id.close);
        icon = (ImageView) rootView.findViewById(R.id.icon);
        tip = (TextView) rootView.findViewById(R.id.tip);
        // Without params, such as a dialog made directly instead of through Builder.build, the
        // views keep their layout defaults.
        if (null != params) {
            apply(params);
        }
    }

    private void apply(final DialogParams params) {
        if (params != null) {
            // The spannable description wins whenever it is set, even to an empty span; the plain
            // desc is used only otherwise.
            if (null != params.spannableDesc) {
                desc.setText(params.spannableDesc);
            } else {
                desc.setText(StringUtils.nullToEmpty(params.desc));
            }
            btn.setText(StringUtils.nullToEmpty(params.buttonText));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then the caller's listener runs with the
                    // clicked button view.
                    dismiss();
                    if (params.buttonClickListener != null) {
                        params.buttonClickListener.onClick(v);
                    }
                }
            });
            // An empty or null tip leaves the tip view at its layout visibility; this code only
            // ever makes it visible and never hides it.
            if (StringUtils.isNotEmpty(params.tip)) {
                tip.setVisibility(View.VISIBLE);
                tip.setText(params.tip);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // A value of 0 means no icon was set, so the layout's own image stays.
            if (params.iconRes != 0) {
                icon.setImageDrawable(getResources().getDrawable(params.iconRes));
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initScreenMode() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * This must be called before the view is created, because findView is the only place params
     * are applied; build() does this.
     */
    public void setDialogParams(DialogParams params) {
        this.params = params;
    }
}
