/*
 * A home-page dialog fragment offering a login reward. initView switches the preference flag off,
 * so shouldShowLoginReward returns false from then on. The login button shows a reward
 * CommonDialog right away if the user is logged in. Otherwise it starts LoginNativeActivity for
 * result and shows the reward dialog when the login returns RESULT_OK. The reward dialog's right
 * button runs a CreditTask and opens the URL it returns in CreditWebViewActivity. Umeng events
 * record the popup, the close and each reward button.
 */
package com.sohu.focus.live.credit.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.credit.CreditTask;
import com.sohu.focus.live.credit.CreditTaskListener;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.webview.ui.CreditWebViewActivity;
import com.umeng.analytics.MobclickAgent;

public class ToLoginRewardDialog extends BaseDialogFragment {

    @BindView(R.id.toLogin)
    View toLogin;
    @BindView(R.id.cancel)
    View cancel;

    /**
     * 首页是否该显示这个dialog
     *
     * @return 是否显示dialog
     */
    public static boolean shouldShowLoginReward() {
        // The key is shared with initView. The default of true means the dialog is due until it
        // has been initialized once.
        return PreferenceHelper.getInstance().getBoolean("preference_show_tologinreward_dialog", true);
    }

    @Override
    protected void initView() {
         // The flag is written as soon as the view initializes, so the dialog counts as shown even
         // if the user only taps cancel.
         PreferenceHelper.getInstance().putBoolean("preference_show_tologinreward_dialog", false);
        MobclickAgent.onEvent(getActivity(), "homepage_popup");
    }

    /**
     * Clicks are wired through the ButterKnife annotations below and the generated binding, so
     * nothing is set here.
     */
    protected void initListeners() {

    }

    @Override
    protected void initDefaultData() {

    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_login_reward;
    }

    @Override
    protected boolean getDialogOverBound() {
        return false;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return false;
    }

    @OnClick(R.id.toLogin)
    void toLogin() {
        if (AccountManager.INSTANCE.isLogin()) {
            showRewardDialog();
        } else {
            Intent intent = new Intent(getActivity(), LoginNativeActivity.class);
            // The request code 65281 must match the case in onActivityResult, or the reward dialog
            // will not appear after login.
            startActivityForResult(intent, 65281);
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        MobclickAgent.onEvent(getActivity(),"homepage_popup_close");
        dismiss();
    }

    private void showRewardDialog() {
        new CommonDialog.Builder(getContext())
                .setMessage("恭喜获得 30 积分")
                .setCancelable2(false)
                .setSingleButton(false)
                .setLeftText("我知道了")
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "popup_close");
                    }
                })
                .setRightText("前往使用")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "popup_get");
                        // Each tap creates a new CreditTask. A failure does nothing, and a success
                        // opens the returned URL with the application context, because this
                        // fragment has already been dismissed by then.
                        CreditTask creditTask = new CreditTask();
                        creditTask.attachView(new CreditTaskListener() {
                            @Override
                            public void onFailed() {

                            }

                            @Override
                            public void onSuccess(String url) {
                                WebViewParams.Builder builder = new WebViewParams.Builder();
                                builder.canShare(false).url(url);
                                WebViewParams params = builder.build();
                                CreditWebViewActivity.start(FocusApplication.getApp(), params);
                            }
                        });
                        creditTask.start(1);
                    }
                })
                .build().show(getFragmentManager(), "credit reward");
        // Dismissing right after showing makes the reward dialog replace this one.
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled login or any other request code shows nothing and leaves this dialog open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 65281:
                    showRewardDialog();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        // Before super.onResume, the window is dimmed to 0.6 behind the dialog and given a
        // transparent background. This assumes getDialog() is non-null at this point.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        super.onResume();
    }
}
