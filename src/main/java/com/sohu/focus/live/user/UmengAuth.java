/*
 * Runs third-party login and logout through the Umeng share API from a single enum instance.
 * umengLogin and umengLogout create the shared API on first use, remember the calling activity
 * weakly and hand umAuthListener to Umeng. A successful WeChat authorization reaches
 * loginForWechat, which signs the token and openid and calls the server. The server reply either
 * completes login on a LoginNativeActivity or opens the bind-mobile screen. release() drops the
 * cached API so the next call starts it again.
 */
package com.sohu.focus.live.user;

import android.app.Activity;
import android.os.Bundle;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.share.ShareConfig;
import com.sohu.focus.live.user.model.WeChatModel;
import com.sohu.focus.live.user.request.WeChatLoginRequest;
import com.sohu.focus.live.user.view.FocusBindMobileFragment;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.util.SignUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public enum UmengAuth {
    INSTANCE;

    /**
     * Matched against the action argument that Umeng passes to each listener callback.
     */
    private static final int ACTION_LOGIN = 0;
    private static final int ACTION_LOGOUT = 1;
    /**
     * Replaced on every login or logout call, so the server reply from loginForWechat reaches only
     * the most recent caller.
     */
    private WeakReference<Activity> myActivityRef;

    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only login completions act, logout completions are ignored, and only WEIXIN goes on
            // to the server login.
            if (action == ACTION_LOGIN) {
                ToastUtil.show("授权成功");
                // only the keys are logged, the values hold the access token
                Logger.getInstance().log("data。。。。", data.keySet().toString());
                if (platform == SHARE_MEDIA.WEIXIN) {
                    loginForWechat(data);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The not-installed message is checked first, for both actions, before the per-action
            // error toasts.
            if (t.getMessage().contains("没有安装应用")) {
                ToastUtil.show("未安装该应用");
            } else {
                if (action == ACTION_LOGOUT) {
                    ToastUtil.show("微信登出失败");
                } else if (action == ACTION_LOGIN) {
                    ToastUtil.show("授权失败");
                }
            }
            Logger.getInstance().log("data", "" + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show("关闭授权");
            Logger.getInstance().log("data", "关闭授权");
        }
    };

    /**
     * Shared by umengLogin and umengLogout, which call it only while ShareApiHolder.shareApi is
     * null.
     */
    private void init() {
        UMShareAPI.init(FocusApplication.getInstance(), ShareConfig.appKey);
        ShareApiHolder.shareApi = UMShareAPI.get(FocusApplication.getInstance());
    }

    /**
     * 友盟登陆
     */
    public void umengLogin(final Activity activity, SHARE_MEDIA sharedMedia) {
        if (ShareApiHolder.shareApi == null) {
            init();
        }
        myActivityRef = new WeakReference<>(activity);
        ShareApiHolder.shareApi.doOauthVerify(activity, sharedMedia, umAuthListener);
    }

    /**
     * 友盟登出
     */
    public void umengLogout(Activity activity, SHARE_MEDIA sharedMedia) {
        if (ShareApiHolder.shareApi == null) {
            init();
        }
        myActivityRef = new WeakReference<>(activity);
        ShareApiHolder.shareApi.deleteOauth(activity, sharedMedia, umAuthListener);
    }

    /**
     * 根据微信授权返回的数据调用登录接口
     *
     * @param data 微信返回的数据
     */
    private void loginForWechat(Map<String, String> data) {
        Map<String, String> params = new HashMap<>();
        String accessToken = data.get("access_token");
        String openId = data.get("openid");
        params.put("accessToken", accessToken);
        params.put("source", "0");
        params.put("appId", ShareConfig.appId);
        params.put("openId", openId);

        String sourceStr = "source=0";
        String appIdStr = "appId=" + ShareConfig.appId;
        String accessTokenStr = "accessToken=" + accessToken;
        String openIdStr = "openId=" + openId;

        // The order is fixed and has no separators. With token T and openid O this gives
        // "accessToken=Tsource=0appId=" plus the app id, then "openId=O".
        String sigData = accessTokenStr + sourceStr + appIdStr + openIdStr;
        String sign = SignUtils.sign(sigData);
        params.put("sign", sign);

        WeChatLoginRequest request = new WeChatLoginRequest();
        request.setParams(params);
        RequestManager.getInstance().execute(request, new HttpCallback<WeChatModel>() {

            @Override
            public void onSuccess(WeChatModel data, String msg) {
                if (data == null) return;
                if (data.getData() == null) return;
                // Nothing happens when the body or its data is missing, the activity is gone, or
                // the caller was not a LoginNativeActivity.
                if (myActivityRef.get() == null) return;
                if (!(myActivityRef.get() instanceof LoginNativeActivity)) return;
                Map<String, String> cookieMap = new HashMap<>();
                cookieMap.put("ppinf", data.getData().getPpinf());
                cookieMap.put("pprdig", data.getData().getPprdig());

                // A mobile number on the account completes login at once. Without one, the cookies
                // are saved with the false flag and the user is sent to bind a phone.
                if (StringUtils.isNotEmpty(data.getData().getMobile())) {
                    AccountManager2.getInstance().saveCookies(cookieMap);
                    ((LoginNativeActivity) myActivityRef.get()).onLoginSucceed(true);
                } else {
                    AccountManager2.getInstance().saveCookies(cookieMap, false);
                    // The bind-mobile fragment gets both cookie values as arguments, so both must
                    // be non-empty; otherwise login fails with a toast.
                    if (StringUtils.isNotEmpty(data.getData().getPpinf()) && StringUtils.isNotEmpty(data.getData().getPprdig())) {
                        FocusBindMobileFragment fragment = new FocusBindMobileFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_ppinf", data.getData().getPpinf());
                        bundle.putString("extra_pprdig", data.getData().getPprdig());
                        fragment.setArguments(bundle);
                        ((LoginNativeActivity) myActivityRef.get()).addFragment(fragment, FocusBindMobileFragment.Companion.getTag(), true);
                    } else {
                        ToastUtil.show("登录失败");
                        Logger.getInstance().log("token is null!");
                    }
                }
            }

            @Override
            public void onFailure(WeChatModel data, String msg) {
                // A failure with a body shows the server's message; a null body is ignored
                // silently.
                if (data == null) return;
                ToastUtil.show(data.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("登录失败");
                Logger.getInstance().log("data", "" + e);

            }
        });
    }

    /**
     * Clearing shareApi makes the next umengLogin or umengLogout call init() again.
     */
    private void release() {
        if (myActivityRef != null) myActivityRef = null;
        UMShareAPI.get(FocusApplication.getInstance()).release();
        ShareApiHolder.shareApi = null;
    }
}
