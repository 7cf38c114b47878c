/*
 * Blocking privacy-notice dialog with a tappable policy link and bolded terms. initView adds a red
 * link over the policy title that opens the privacy policy page, and bolds the content text from
 * its "3、" marker to the end. Both buttons simply dismiss, and the overridden dismiss marks the
 * privacy notice as read. The Builder creates the dialog and attaches a context holder.
 */
package com.sohu.focus.live.homepage.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.ClickableLinkSpan;
import com.sohu.focus.live.widget.LinkMovementHelper;

/**
 * 隐私弹窗
 *
 */
public class PrivacyDialog extends BaseDialogFragment {

    @BindView(R.id.privacy_content)
    TextView privacy_content;
    @BindView(R.id.privacy_click)
    TextView privacy_click;
    @BindView(R.id.privacy_negative)
    TextView privacy_negative;
    @BindView(R.id.privacy_positive)
    TextView privacy_positive;
    private DialogParams mDialogParams;

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        // Not cancelable, so the user can only close it through one of the two buttons.
        return false;
    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @Override
    protected void initDefaultData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        SpannableString spannableString2 = new SpannableString("请查看完整版《隐私政策》");
        // The span covers characters 6 to 12, which is the 《隐私政策》 part of the 12-character prompt.
        // The link opens the policy in a non-shareable web view.
        spannableString2.setSpan(new ClickableLinkSpan(getResources().getColor(R.color.standard_text_red)) {
            @Override
            public void onClick(View widget) {
                WebViewParams params = new WebViewParams.Builder().canShare(false)
                        .title(getString(R.string.focus_privacy_policy))
                        .url(AppUrls.getPrivacyPolicyUrl()).build();
                FocusWebViewActivity.naviToWebView(getActivity(), params);
            }
        }, 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacy_click.setText(spannableString2);
        // Without a link movement method the ClickableLinkSpan would receive no clicks.
        privacy_click.setMovementMethod(LinkMovementHelper.getInstance());

        String string = getResources().getString(R.string.privacy_dialog_content);
        SpannableString spannableString = new SpannableString(string);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The content string must contain "3、". Otherwise indexOf returns -1 and setSpan throws.
        spannableString.setSpan(styleSpan, string.indexOf("3、"), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacy_content.setText(spannableString);

        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    @OnClick(R.id.privacy_negative)
    void privacy_negative_click() {
        dismiss();
    }

    @OnClick(R.id.privacy_positive)
    void privacy_positive_click() {
        dismiss();
    }

    /**
     * Every dismissal path sets CityHolder.hasReadPrivacy to true after the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        CityHolder.hasReadPrivacy.setValue(true);

    }

    public void setDialogParams(DialogParams dialogParams) {
        mDialogParams = dialogParams;
    }

    /**
     * Holds the context passed to the Builder and is attached to the dialog by create().
     */
    static public class DialogParams {

        public final Context context;

        public DialogParams(Context context) {
            this.context = context;
        }
    }

    public static class Builder {
        DialogParams params;

        public Builder(Context context) {
            params = new DialogParams(context);
        }

        /**
         * Each call returns a new dialog that shares the same DialogParams.
         */
        public PrivacyDialog create() {

            PrivacyDialog dialog = new PrivacyDialog();
            dialog.setDialogParams(params);
            return dialog;
        }
    }
}
