/*
 * Hosts the native login flow as a stack of fragments in the root frame. It starts on either the
 * mobile-login or the bind-mobile fragment, adds later steps through addFragment, and receives
 * their results through the public on...Succeed/Failed callbacks. Password logins are watched
 * through the view model's LiveData. Older fragments reach the shared LoginPresenter and the
 * keyboard patch through getters on this activity. Successful password and bind-mobile logins both
 * end in onLoginSucceed, which refreshes account and IM state, sets RESULT_OK and finishes.
 */
package com.sohu.focus.live.user.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.report.BuriedPointReporter;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.uiframework.text.SpannableHelper;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.LoginStateManager;
import com.sohu.focus.live.user.presenter.login.LoginPresenter;
import com.sohu.focus.live.user.repository.LoginRepository;
import com.sohu.focus.live.user.viewmodel.LoginViewModel;
import com.sohu.focus.live.util.KeyboardPatch;

import java.util.HashMap;

/**
 * LoginNativeActivity:登录入口
 */

public class LoginNativeActivity extends FocusBaseFragmentActivity {

    private static final String TAG = "LoginNativeActivity";
    @BindView(R.id.login_native_root_layout)
    FrameLayout mRootLayout;
    @BindView(R.id.login_native_parent_layout)
    LinearLayout mParentLayout;
    /**
     * Keeps mParentLayout above the soft keyboard; it is built in initKeyboardPatch after binding
     * and is switched on only by the delayed runnable posted from inputFocusController.
     */
    private KeyboardPatch mKeyboardPatch;
    private LoginViewModel vm;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_native);
        // Binding must come before the title-margin step, initView and initKeyboardPatch, since
        // all of them touch mRootLayout or mParentLayout.
        ButterKnife.bind(this);
        // The root is padded by the status bar height only when the notch check is not -1 and the
        // tinter returns 512; otherwise the layout is left unpadded.
        if (NotchHelper.getNotchType(this) != -1) {
            if (new StatusBarTinter(this).setStatusBarColor(R.color.white) == 512) {
                initTitleMargin();
            }
        }
        presenter = new LoginPresenter(this);
        // The factory is needed because LoginViewModel takes a LoginRepository; ViewModelProvider
        // keeps the same instance for this activity across configuration changes.
        vm = new ViewModelProvider(this, new LoginViewModel.LoginViewModelFactory(new LoginRepository())).get(LoginViewModel.class);
        addObservers();
        setAutoHideKeyboard(true);
        initView();
        initKeyboardPatch();
    }

    private void addObservers() {
        // A null result only hides the progress; any non-null result counts as a password login
        // and runs onLoginSucceed(true).
        vm.getLoginWithPasswordLD().observe(this, loginResultModel -> {
            showOrHideProgress(false);
            if (loginResultModel == null) {
                return;
            }
            onLoginSucceed(true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRootLayout.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // With one entry (the first fragment, which initView puts on the back stack) or none, back
        // closes the activity instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            // Leaving while a bind-mobile fragment is attached clears the saved cookies and
            // re-runs the IM login before the pop.
            if (isHaveBindMpbileInStack()) {
                AccountManager2.getInstance().clearCookies();
                AccountManager.INSTANCE.loginIMByRequest();
            }
            try {
                getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                Logger.getInstance().error(e);
                finish();
            }

        }
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        // Forwards the event to every attached FocusBaseFragment; null entries and other fragment
        // types are skipped.
        if (StringUtils.isNotEmpty(getSupportFragmentManager().getFragments())) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && (fragment instanceof FocusBaseFragment)) {
                    ((FocusBaseFragment) fragment).dealRxEvent(event);
                }
            }
        }
    }


    private void initKeyboardPatch() {
        mKeyboardPatch = new KeyboardPatch(this, mParentLayout, (ViewGroup.MarginLayoutParams) mParentLayout.getLayoutParams());
    }

    private void initView() {
        // The extra "login_native_first_add_tag" picks the first screen: only a value equal to
        // FocusBindMobileFragment's tag opens bind-mobile, and a missing or other value opens
        // mobile login.
        if (getIntent().getStringExtra("login_native_first_add_tag") != null && getIntent().getStringExtra("login_native_first_add_tag").equals(FocusBindMobileFragment.Companion.getTag())) {
            addFragment(new FocusBindMobileFragment(), FocusBindMobileFragment.Companion.getTag(), true);
        } else {
            addFragment(new FocusLoginWithMobileFragment(), FocusLoginWithMobileFragment.Companion.getTAG(), true);
        }
    }

    private void loginMissionBuriedPointInit() {
        if (AccountManager.INSTANCE.isLogin()) {
            new BuriedPointReporter().report();
        }
    }

    /**
     * Fragments are added, not replaced, so earlier ones stay beneath. With isAddBackStack the tag
     * also names the back-stack entry that popFragment can target later. commitAllowingStateLoss
     * lets the commit run even after state is saved, at the cost of losing the change on restore.
     */
    public void addFragment(FocusBaseFragment fragment, String tag, boolean isAddBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.login_native_root_layout, fragment, tag);
        if (isAddBackStack) {
            transaction.addToBackStack(tag);//addToBackStack会保存执行的操作
        }
        transaction.commitAllowingStateLoss();
    }

    public void popFragment(String tag) {
        // Pops the named entry and everything above it. For example, popping the first
        // retrieve-password step also removes the second step stacked after it.
        getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public KeyboardPatch getKeyboardPatch() {
        return mKeyboardPatch;
    }

    /**
     * The older login fragments' server calls (BaseLoginFragment.getLoginPresenter), answered on this activity.
     */
    public LoginPresenter getPresenter() {
        return presenter;
    }

    /**
     * Told by the older login fragments' inputs when one gains focus (with the delay, in ms, after which the
     * content is kept above the keyboard) and when it loses it before that.
     */
    public InputFocusController getInputFocusController() {
        return inputFocusController;
    }

    public interface InputFocusController {
        void onInputFocused(int delayMillis);

        void onInputFocusCleared();
    }

    /**
     * One shared instance, so onInputFocusCleared can cancel exactly the callback that
     * onInputFocused posted.
     */
    private final Runnable enableKeyboardPatch = () -> mKeyboardPatch.enable();

    private final InputFocusController inputFocusController = new InputFocusController() {
        @Override
        public void onInputFocused(int delayMillis) {
            // For example, a delay of 300 turns the patch on 300 ms after focus, unless
            // onInputFocusCleared runs first.
            mParentLayout.postDelayed(enableKeyboardPatch, delayMillis);
        }

        @Override
        public void onInputFocusCleared() {
            mParentLayout.removeCallbacks(enableKeyboardPatch);
        }
    };

    private void initTitleMargin() {
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        mRootLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    public void showOrHideProgress(boolean isShow) {
        if (isShow) {
            showProgress();
        } else {
            dismissProgress();
        }
    }


    // 以下为登录的回调
    public void onLoginSucceed(boolean fromPwd) {
        // Only password logins show a toast; the bind-mobile path calls this with false.
        if (fromPwd) {
            ToastUtil.show("");
        }
        AccountManager2.getInstance().setLoginMark("");
        // 切换用户身份
        AccountManager.INSTANCE.changeIMAccount();
        AccountManager.INSTANCE.requestUserInfo(null);
        AccountManager2.getInstance().refresh();
        loginMissionBuriedPointInit();
        IMSdkUtils.init();
        // 更新登录状态
        LoginStateManager.getInstance().setLoggedIn(true);
        dismissProgress();
        // RESULT_OK tells the caller that login completed; exits through back press set no result
        // here.
        setResult(Activity.RESULT_OK);
        finish();
    }

    //找回密码第一步成功的回调
    public void onRetrievePasswordFirstStepSucceed(Bundle mbundle) {
        // The bundle from the first step is passed on unchanged as the arguments of the
        // second-step fragment, which is stacked on top.
        FocusBaseLoginFragment fragment = new FocusRetrievePwdSecondStepFragment();
        fragment.setArguments(mbundle);
        addFragment(fragment, FocusRetrievePwdSecondStepFragment.Companion.getTag(), true);
    }


    //找回密码第二步成功的回调
    public void onRetrievePasswordSecondStepSucceed() {
        // An inclusive pop to the first step's tag removes both retrieve-password steps and
        // returns to the fragment beneath them.
        popFragment(FocusRetrievePwdFirstStepFragment.Companion.getTAG());
    }

    //注册成功的回调
    public void onRegisteredSucceed() {
    }


    //绑定手机成功的回调
    public void onBindMobileSucceed(String ppinf, String pprdig) {
        // Both values must be non-blank. They are then saved as cookies and the non-password login
        // path runs. Otherwise an "update" event is posted on RxBus and the activity simply
        // closes.
        if (StringUtils.isNotBlank(ppinf) && StringUtils.isNotBlank(pprdig)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ppinf", ppinf);
            params.put("pprdig", pprdig);
            AccountManager2.getInstance().saveCookies(params, true);
            onLoginSucceed(false);
        } else {
            RxBus.getInstance().post("update");
            finish();
        }
    }

    //绑定手机失败的回调
    public void onBindMobileFailed(String message, String mobile) {
        // Shows the mobile number and the message in two colours. The left button posts a
        // "bind_phone_num_clear" event to subscribers, and the right button logs out and leaves
        // bind-mobile.
        new CommonDialog.Builder(this).setTitle(getString(R.string.login_dialog_prompt)).setSpannable(true)
                .setSpannableMessage(SpannableHelper.buildTwoColorText(mobile, message, getResources().getColor(R.color.standard_text_red),
                        getResources().getColor(R.color.login_dialog_text_color)))
                .setLeftText(getString(R.string.login_bind_mobile_changed_number)).setLeftTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setLeftListener(new View.OnClickListener() {//更换手机号
                    @Override
                    public void onClick(View view) {
                        RxEvent rxEvent = new RxEvent();
                        rxEvent.setTag("bind_phone_num_clear");
                        RxBus.getInstance().post(rxEvent);
                    }
                })
                .setRightText(getString(R.string.login_title_str)).setRightTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightListener(new View.OnClickListener() {//切换登录
                    @Override
                    public void onClick(View view) {
                        AccountManager.INSTANCE.logout(LoginNativeActivity.this, true);
                        // If bind-mobile is the only entry, popping it would leave an empty
                        // container, so a mobile-login fragment is added in its place; otherwise
                        // the pop shows the fragment beneath.
                        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                            popFragment(FocusBindMobileFragment.Companion.getTag());
                            addFragment(new FocusLoginWithMobileFragment(), FocusLoginWithMobileFragment.Companion.getTAG(), true);
                        } else {
                            popFragment(FocusBindMobileFragment.Companion.getTag());
                        }
                    }
                }).setCancelable2(true).build().show(getSupportFragmentManager(), CommonDialog.class.getSimpleName());
    }

    //用户是否存在的接口回调
    public void onUserExist(boolean exist, int status) {
        // status picks the receiver: 1 goes to FocusLoginWithMobileFragment and 2 to
        // FocusLoginWithPasswordFragment; any other value reaches neither.
        if (StringUtils.isNotEmpty(getSupportFragmentManager().getFragments())) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if ((fragment instanceof FocusLoginWithMobileFragment) && status == 1) {
                    ((FocusLoginWithMobileFragment) fragment).userExit(exist);
                }
                if ((fragment instanceof FocusLoginWithPasswordFragment) && status == 2) {
                    ((FocusLoginWithPasswordFragment) fragment).userExit(exist);
                }
            }
        }
    }

    /**
     * Checks the fragments attached to the manager rather than the back-stack entries, so any
     * attached FocusBindMobileFragment counts.
     */
    private boolean isHaveBindMpbileInStack() {
        if (StringUtils.isNotEmpty(getSupportFragmentManager().getFragments())) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FocusBindMobileFragment) {
                    return true;
                }
            }
        }
        return false;
    }

}
