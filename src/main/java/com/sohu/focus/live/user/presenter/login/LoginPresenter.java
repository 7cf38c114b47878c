package com.sohu.focus.live.user.presenter.login;

import android.os.Bundle;

import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.model.LoginResultModel;
import com.sohu.focus.live.user.repository.LoginRepository;
import com.sohu.focus.live.user.request.ImageCodeSmsRequest;
import com.sohu.focus.live.user.request.RegisterRequest;
import com.sohu.focus.live.user.request.UserExistRequest;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.user.view.RetrievePasswordFirstStepFragment;
import com.sohu.focus.live.user.view.RetrievePasswordSecondStepFragment;

/**
 * The server calls of the older login fragments (BaseLoginFragment.getLoginPresenter), answered on
 * their LoginNativeActivity: a code sent after the image code comes back to the fragment as an
 * RxEvent under the fragment's tag, with login_get_sms_code_type "1" (SMS) or "2" (voice), or "3"
 * for a wrongly typed image code.
 */
public class LoginPresenter {

    private static final int WRONG_IMAGE_CODE = 100105;

    private final LoginNativeActivity activity;
    private final LoginRepository repository = new LoginRepository();

    public LoginPresenter(LoginNativeActivity activity) {
        this.activity = activity;
    }

    /**
     * Whether an account stands under the mobile number or user name, answered in onUserExist.
     */
    public void checkAccount(String account, final int status) {
        RequestManager.getInstance().execute(new UserExistRequest(account), new HttpCallback<HttpResult<Boolean>>() {
            @Override
            public void onSuccess(HttpResult<Boolean> result, String msg) {
                activity.onUserExist(Boolean.TRUE.equals(result.getData()), status);
            }
        });
    }

    public void checkPhoneNumber(String mobile, int status) {
        checkAccount(mobile, status);
    }

    /**
     * Sends a code to the mobile for the scene ("1" registering, "2" logging in, "3" binding, "4" retrieving) by SMS
     * (type "1") or voice (type "2") once the image code is right.
     */
    public void requestVerifyCode(String imgKey, String imgCode, final String tag, String mobile, String scene,
                                  final String type) {
        activity.showOrHideProgress(true);
        RequestManager.getInstance().execute(new ImageCodeSmsRequest(imgKey, imgCode, mobile, scene, type),
                new HttpCallback<HttpResult<Object>>() {
                    @Override
                    public void onSuccess(HttpResult<Object> result, String msg) {
                        activity.showOrHideProgress(false);
                        postCodeEvent(tag, type);
                    }

                    @Override
                    public void onFailure(HttpResult<Object> result, String msg) {
                        activity.showOrHideProgress(false);
                        ToastUtil.show(msg);
                        if (result != null && result.getCode() == WRONG_IMAGE_CODE) {
                            postCodeEvent(tag, "3");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        activity.showOrHideProgress(false);
                    }
                });
    }

    private void postCodeEvent(String tag, String type) {
        RxEvent event = new RxEvent();
        event.setTag(tag);
        event.addEvent("login_get_sms_code_type", type);
        RxBus.getInstance().post(event);
    }

    public void loginByMessage(String mobile, String code) {
        activity.showOrHideProgress(true);
        repository.loginWithMobile(mobile, code).observe(activity, model -> {
            activity.showOrHideProgress(false);
            if (model != null) {
                activity.onLoginSucceed(false);
            }
        });
    }

    public void loginByAccount(String account, String passwordMd5) {
        activity.showOrHideProgress(true);
        repository.loginWithPassword(account, passwordMd5).observe(activity, model -> {
            activity.showOrHideProgress(false);
            if (model != null) {
                activity.onLoginSucceed(true);
            }
        });
    }

    /**
     * Registers the mobile with its SMS code and a password; the new account is logged in.
     */
    public void register(String mobile, String code, String passwordMd5) {
        activity.showOrHideProgress(true);
        RequestManager.getInstance().execute(new RegisterRequest(mobile, code, passwordMd5), new HttpCallback<LoginResultModel>() {
            @Override
            public void onSuccess(LoginResultModel model, String msg) {
                activity.onRegisteredSucceed();
                activity.onLoginSucceed(false);
            }

            @Override
            public void onFailure(LoginResultModel model, String msg) {
                activity.showOrHideProgress(false);
                ToastUtil.show(msg);
            }

            @Override
            public void onFailure(Throwable e) {
                activity.showOrHideProgress(false);
            }
        });
    }

    public void bindMobile(final String mobile, String code, final String ppinf, final String pprdig) {
        activity.showOrHideProgress(true);
        repository.bindMobileNum(mobile, code, ppinf, pprdig).observe(activity, model -> {
            activity.showOrHideProgress(false);
            if (model == null) {
                return;
            }
            if (model.getCode() == BaseModel.CODE_SUCCESS) {
                activity.onBindMobileSucceed(ppinf, pprdig);
            } else if (model.getCode() == 100114 || model.getCode() == 100120) {
                activity.onBindMobileFailed(model.getMsg(), mobile);
            }
        });
    }

    /**
     * First step of retrieving a password: the mobile's SMS code is checked and the second step opens
     * with the token it gives.
     */
    public void checkRetrievePassword(String mobile, String code) {
        activity.showOrHideProgress(true);
        repository.retrievePasswordForCheckPhoneNum(mobile, code, "").observe(activity, model -> {
            activity.showOrHideProgress(false);
            if (model == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("login_retrieve_password_token", model.getData().getToken());
            RetrievePasswordSecondStepFragment fragment = new RetrievePasswordSecondStepFragment();
            fragment.setArguments(bundle);
            activity.addFragment(fragment, RetrievePasswordSecondStepFragment.TAG, true);
        });
    }

    /**
     * Second step: the new password (MD5) replaces the old one and both steps close.
     */
    public void resetPassword(String token, String passwordMd5) {
        activity.showOrHideProgress(true);
        repository.retrievePasswordForSubmitNew(token, passwordMd5).observe(activity, model -> {
            activity.showOrHideProgress(false);
            if (model != null) {
                activity.popFragment(RetrievePasswordFirstStepFragment.FRAGMENT_TAG);
            }
        });
    }
}
