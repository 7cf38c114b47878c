/*
 * Shows a message dialog with an optional title, a body and either a left/right button pair or a
 * single button. Builder fills one DialogParams and build() hands it to a new dialog. When the
 * base class calls findView, the views are looked up and the params are applied, so the params
 * must be set before the view is created. For showOnce dialogs with a non-empty tag, show() and
 * onDismiss() share a static tag set so that only one dialog per tag is on screen.
 */
package com.sohu.focus.live.uiframework;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;

import java.util.HashSet;

public class CommonDialog extends BaseDialogFragment {

    /**
     * Static, so it is shared by every instance in the process. show() adds a tag here and
     * onDismiss() removes it, but only for showOnce dialogs whose tag is non-empty.
     */
    private static HashSet<String> showTags = new HashSet<>();
    LinearLayout mRootLayout;
    TextView title;
    TextView content;
    TextView leftBtn;
    TextView rightBtn;
    TextView singleBtn;
    View portLineView;
    /**
     * Stays null unless set through setDialogParams or Builder.build(). findView applies it only
     * when it is non-null.
     */
    private DialogParams dialogParams;
    /**
     * Copied from params.listener inside apply() and called from onDismiss.
     */
    private DismissListener listener;

    @Override
    protected int getDialogLayoutId() {
        return R.layout.ui_framework_dialog_common;
    }

    public void setDialogParams(DialogParams dialogParams) {
        this.dialogParams = dialogParams;
    }

    public TextView getLeftBtn() {
        return leftBtn;
    }

    public TextView getRightBtn() {
        return rightBtn;
    }

    public LinearLayout getRootLayout() {
        return mRootLayout;
    }

    @Override
    protected void initDefaultData() {
        mScreenType = "1";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only landscape dialogs get the focus flag and the show listener. Portrait dialogs keep
        // their default window flags.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = requireDialog().getWindow();
            // 横屏时先禁止获取焦点，显示后再恢复并进入全屏
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            Dialog dialog = getDialog();
            // Dialog keeps a single show listener, so this replaces any show listener set earlier
            // on the same dialog.
            dialog.setOnShowListener(di -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                ScreenUtil.enterFullScreen(window);
            });
        }
    }

    /**
     * Each setting either overwrites the view or leaves the value from the layout when the param
     * is empty. An empty title hides the title view, and an empty message or empty text leaves the
     * layout's own text in place.
     */
    protected void apply(@NonNull final DialogParams params) {
        if (StringUtils.isNotEmpty(params.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(params.title);
        } else {
            title.setVisibility(View.GONE);
        }
        // The typeface is set in both branches, so a non-bold title always falls back to
        // Typeface.DEFAULT.
        if (params.boldTitle) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            title.setTypeface(Typeface.DEFAULT);
        }
        // When spannable is true only spannableMessage is read and message is ignored. When it is
        // false only message is read.
        if (params.spannable != false) {
            if (params.spannableMessage != null && params.spannableMessage.length() > 0) {
                content.setText(params.spannableMessage, TextView.BufferType.SPANNABLE);
            }
        } else {
            if (StringUtils.isNotEmpty(params.message)) {
                content.setText(params.message);
            }
        }

        if (StringUtils.isNotEmpty(params.leftText)) {
            // -1 means "keep the layout's color". Opaque white also packs to -1 as an ARGB int, so
            // passing white here leaves the layout color unchanged.
            if (params.leftTextColor != -1) {
                leftBtn.setTextColor(params.leftTextColor);
            }
            leftBtn.setText(params.leftText);
        }
        if (StringUtils.isNotEmpty(params.rightText)) {
            if (params.rightTextColor != -1) {
                rightBtn.setTextColor(params.rightTextColor);
            }
            rightBtn.setText(params.rightText);
        }
        if (StringUtils.isNotEmpty(params.singleText)) {
            if (params.singleTextColor != -1) {
                singleBtn.setTextColor(params.singleTextColor);
            }
            singleBtn.setText(params.singleText);
        }

        // With a listener, the left button runs it and then dismisses only if dismissOnLeftClick
        // is set (true by default). Without a listener, a click always dismisses.
        if (params.leftListener != null) {
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.leftListener.onClick(v);
                    if (params.dismissOnLeftClick) {
                        CommonDialog.this.dismiss();
                    }
                }
            });
        } else {
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog.this.dismiss();
                }
            });
        }
        // Unlike the left button, the single button always dismisses after its listener runs.
        if (params.singleListener != null) {
            singleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.singleListener.onClick(v);
                    CommonDialog.this.dismiss();
                }
            });
        } else {
            singleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog.this.dismiss();
                }
            });
        }
        // The right button also always dismisses after its listener, whatever dismissOnLeftClick
        // says.
        if (params.rightListener != null) {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.rightListener.onClick(v);
                    CommonDialog.this.dismiss();
                }
            });
        } else {
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog.this.dismiss();
                }
            });
        }
        // Single mode hides the left button, the divider and the right button. Pair mode hides the
        // single button.
        if (params.singleButton != false) {
            singleBtn.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.GONE);
            portLineView.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
        } else {
            singleBtn.setVisibility(View.GONE);
            leftBtn.setVisibility(View.VISIBLE);
            portLineView.setVisibility(View.VISIBLE);
            rightBtn.setVisibility(View.VISIBLE);
        }

        // A null params.listener leaves any listener already stored on this dialog in place.
        if (params.listener != null) {
            listener = params.listener;
        }
        // No Builder method sets backgroundRes, so the layout's background is kept unless the
        // field is assigned directly on DialogParams.
        if (params.backgroundRes != -1) {
            mRootLayout.setBackgroundResource(params.backgroundRes);
        }
        // Reads gravity from the stored dialogParams field, which defaults to CENTER_HORIZONTAL.
        content.setGravity(dialogParams.gravity);
        // cancelable defaults to false, so unless the Builder enables it the dialog is not
        // cancelable by back press or an outside touch.
        setCancelable(params.cancelable);
    }

    @Override
    protected void findView(View view) {
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content_msg);
        leftBtn = view.findViewById(R.id.left);
        rightBtn = view.findViewById(R.id.right);
        singleBtn = view.findViewById(R.id.single);
        portLineView = view.findViewById(R.id.common_dialog_port_line);
        mRootLayout = view.findViewById(R.id.common_dialog_root_layout);

        // apply() runs only here, once the views exist. Params set after the view is created do
        // not reach the dialog already on screen.
        if (dialogParams != null) {
            apply(dialogParams);
        }
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected boolean getDialogOverBound() {
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (dialogParams != null && dialogParams.showOnce && StringUtils.isNotEmpty(dialogParams.tag)) {
            if (showTags.contains(dialogParams.tag)) {
                Logger.getInstance().log("common dialog has already show " + tag + " dialog");
            } else {
                showTags.add(dialogParams.tag);
                super.show(manager, tag);
            }
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
        if (dialogParams != null && dialogParams.showOnce && StringUtils.isNotEmpty(dialogParams.tag)) {
            showTags.remove(dialogParams.tag);
            dialogParams.listener = null;
            dialogParams.leftListener = null;
            dialogParams.rightListener = null;
            dialogParams.singleListener = null;
        }
    }

    @Override
    protected void initView() {
    }

    /**
     * Reads the static set, so any instance can answer for all of them. Only tags of showOnce
     * dialogs currently shown are present.
     */
    public boolean isShowingTheOne(String tag) {
        return showTags.contains(tag);
    }

    @Override
    protected void loadData() {
    }
    public interface DismissListener {
        void onDismissed();
    }


    /**
     * Each Builder owns one DialogParams. build() passes that same object to the dialog without
     * copying it, so setters called after build() still change that dialog's params.
     */
    public static class Builder {

        DialogParams params;

        public Builder(Context context) {
            params = new DialogParams(context);
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }




        public Builder setSpannableMessage(SpannableString message) {
            params.spannableMessage = message;
            return this;
        }

        /**
         * 左下按钮文字
         */
        public Builder setLeftText(String leftText) {
            params.leftText = leftText;
            return this;
        }

        /**
         * The string is resolved at once through params.context. Like setRightTextRes, this
         * overwrites any text set earlier with setLeftText.
         */
        public Builder setLeftTextRes(int leftTextRes) {
            params.leftText = params.context.getString(leftTextRes);
            return this;
        }

        /**
         * 右下按钮文字
         */
        public Builder setRightText(String rightText) {
            params.rightText = rightText;
            return this;
        }

        public Builder setRightTextRes(int rightTextRes) {
            params.rightText = params.context.getString(rightTextRes);
            return this;
        }

        public Builder setSingleText(String singleText) {
            params.singleText = singleText;
            return this;
        }

        /**
         * 左下按钮事件
         */
        public Builder setLeftListener(View.OnClickListener leftListener) {
            params.leftListener = leftListener;
            return this;
        }

        /**
         * 右下按钮事件
         */
        public Builder setRightListener(View.OnClickListener rightListener) {
            params.rightListener = rightListener;
            return this;
        }

        /**
         * 单按钮事件
         */
        public Builder setSingleListener(View.OnClickListener singleListener) {
            params.singleListener = singleListener;
            return this;
        }


        /**
         * 设置两个按钮还是一个按钮
         *
         * @param singleButton true只显示一个按钮，false显示两个按钮
         */
        public Builder setSingleButton(boolean singleButton) {
            params.singleButton = singleButton;
            return this;
        }

        /**
         * 右下按钮文字的颜色
         */
        public Builder setRightTextColor(int rightTextColor) {
            params.rightTextColor = rightTextColor;
            return this;
        }

        /**
         * 左下按钮文字的颜色
         */
        public Builder setLeftTextColor(int leftTextColor) {
            params.leftTextColor = leftTextColor;
            return this;
        }

        /**
         * 中间按钮文字的颜色
         */
        public Builder setSingleTextColor(int singleTextColor) {
            params.singleTextColor = singleTextColor;
            return this;
        }

        /**
         * 是否可以取消弹框
         */
        public Builder setCancelable2(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * 是否使用SpannableString作为内容
         */
        public Builder setSpannable(boolean spannable) {
            params.spannable = spannable;
            return this;
        }

        /**
         * 监听弹框消失事件
         */
        public Builder setListener(DismissListener listener) {
            params.listener = listener;
            return this;
        }

        /**
         * 是否避免相同tag的弹框重复显示
         */
        public Builder setShowOnce(boolean showOnce) {
            params.showOnce = showOnce;
            return this;
        }

        /**
         * Dedupe key used when showOnce is true. The empty default turns dedupe off even if
         * showOnce is set.
         */
        public Builder setTag(String tag) {
            params.tag = tag;
            return this;
        }

        /**
         * Only the left button honours this flag. The right and single buttons always dismiss.
         */
        public Builder setDismissOnLeftClick(boolean dismissOnLeftClick){
            params.dismissOnLeftClick = dismissOnLeftClick;
            return this;
        }

        /**
         * 设置标题是否加粗
         */
        public Builder setBoldTitle(boolean isBold) {
            params.boldTitle = isBold;
            return this;
        }

        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog();
            dialog.setDialogParams(params);
            return dialog;
        }
    }

    /**
     * Holds every dialog setting in public fields. -1 in the color and background fields means
     * "not set, keep the layout's value".
     */
    public static class DialogParams {

        /**
         * Used only by the Builder's *TextRes setters to look up strings.
         */
        public final Context context;
        public String title;
        public String message;
        public SpannableString spannableMessage;

        public View.OnClickListener leftListener;

        public View.OnClickListener rightListener;

        public View.OnClickListener singleListener;

        public String leftText;
        public String rightText;
        public String singleText;
        public boolean cancelable = false;
        public boolean singleButton = false;
        public int rightTextColor = -1;
        public int leftTextColor = -1;
        public int singleTextColor = -1;
        public boolean spannable = false;
        public int backgroundRes = -1;
        public boolean showOnce = false;
        public String tag = "";
        public boolean dismissOnLeftClick = true;
        public DismissListener listener;
        public int gravity = Gravity.CENTER_HORIZONTAL;
        public boolean boldTitle = false;

        public DialogParams(Context context) {
            this.context = context;
        }

    }
}
