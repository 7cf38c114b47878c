/*
 * Keeps the signed-in user's state for the app as an enum singleton: the cached profile, web login
 * detection from cookies, and login to the IM service. The profile is restored from private
 * SharedPreferences on first use, replaced by requestUserInfo and wiped by logout; while it is
 * null, the getters return fallbacks. IM login either reuses credentials cached in IMAccountInfo
 * or requests new ones, then calls IMClient.login with this enum as the callback, so
 * onWrapperSuccess and onWrapperFailed set the final status. checkIMStatus schedules a deferred
 * check on a main-thread handler, which either logs in again or calls a weakly held listener's
 * onImOffline.
 */
package com.sohu.focus.live.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.im.client.IMClient;
import com.sohu.focus.live.im.login.IMLoginHelper;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.im.session.IMSessionHelper;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.PrefsJsonUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.model.IMLoginModel;
import com.sohu.focus.live.live.chat.request.IMLoginRequest;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.push.PushInitializer;
import com.sohu.focus.live.push.request.PushUrlRequest;
import com.sohu.focus.live.push.sync.PushContentParser;
import com.sohu.focus.live.user.model.RefreshCookieModel;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.user.request.RefreshCookieRequest;
import com.sohu.focus.live.user.request.UserInfoRequest;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 账号管理
 */
public enum AccountManager implements IMWrapperCallback{
    /**
     * The constructor runs on first access to INSTANCE and reads preferences through
     * FocusApplication.getInstance(), so the application object must exist by then.
     */
    INSTANCE;

    public static final int NET_ERROR_MSG = -1;
    private static final String USER_INFO_PREFS = "focus_live_user";
    private static final String USER_INFO_KEY = "user_info";
    private static final String TAG = AccountManager.class.getSimpleName();
    private static final int IM_HANDLER_CHECK = 100;
    private final SharedPreferences userInfoPrefs;
    /**
     * Held weakly so this singleton does not keep a registered screen alive. Each checkIMStatus
     * call replaces it and unBindCallback empties it.
     */
    private WeakReference<ImLoginStatusListener> imLoginStatusListener;

    /**
     * Null means no cached profile; every getter below then returns a fallback instead of
     * throwing.
     */
    private UserInfoModel.UserInfoData userInfo;

    /**
     * Starts true and changes only through setRealtor. It is separate from isRealtorRole, which
     * reads the profile's role list.
     */
    private boolean isRealtor = true;

    AccountManager() {
        userInfoPrefs = FocusApplication.getInstance().getSharedPreferences(USER_INFO_PREFS, Context.MODE_PRIVATE);
        if (userInfoPrefs.contains(USER_INFO_KEY)) {
            UserInfoModel.UserInfoData data = PrefsJsonUtils.getObject(userInfoPrefs, USER_INFO_KEY, UserInfoModel.UserInfoData.class);
            // If getObject returns null, the profile stays unset rather than being overwritten
            // with null.
            if (data != null) {
                this.userInfo = data;
            }
        }
    }

    /**
     * Replies on resultHandler with 0 after the profile is stored, or with NET_ERROR_MSG on any
     * failure; a null handler means no reply. Any pending request with the same tag is cancelled
     * first, so only the latest call can deliver. The cancel also comes before the login check, so
     * a call made while logged out still drops a pending request.
     */
    public void requestUserInfo(final Handler resultHandler) {
        RequestManager.getInstance().cancel("userinfo");
        if (!isLogin()) {
            return;
        }

        UserInfoRequest userInfoRequest = new UserInfoRequest();
        userInfoRequest.setTag("userinfo");
        RequestManager.getInstance().execute(userInfoRequest, new HttpCallback<UserInfoModel>() {
            @Override
            public void onError(Throwable throwable) {
                if (resultHandler != null) {
                    resultHandler.sendEmptyMessage(NET_ERROR_MSG);
                }
            }

            @Override
            public void onFailed(UserInfoModel userInfoModel, String s) {
                if (userInfoModel != null) {
                    ToastUtil.show(userInfoModel.getMsg());
                }
                if (resultHandler != null) {
                    resultHandler.sendEmptyMessage(NET_ERROR_MSG);
                }
            }

            @Override
            public void onSuccess(UserInfoModel userInfoModel, String s) {
                // A success without data counts as a failure: the handler gets NET_ERROR_MSG and
                // the server message is shown. With data, prefs are written before the field, so a
                // restart sees the same profile.
                if (userInfoModel.getData() != null) {
                    PrefsJsonUtils.putObject(userInfoPrefs, USER_INFO_KEY, userInfoModel.getData());
                    userInfo = userInfoModel.getData();
                    if (resultHandler != null) {
                        resultHandler.sendEmptyMessage(0);
                    }
                } else {
                    if (resultHandler != null) {
                        resultHandler.sendEmptyMessage(NET_ERROR_MSG);
                    }
                    ToastUtil.show(userInfoModel.getMsg());
                }
            }
        });
    }

    /**
     * The old identity's logout is sent with no callback and is not awaited; the credential
     * request starts right away.
     */
    public void changeIMAccount() {
        IMClient.getInstance().logout(IMAccountInfo.INSTANCE.getIdentify(), null);
        loginIMByRequest();
    }

    public void loginIMByRequest() {
        // Status 36 is set before the request. Every path that cannot reach IMClient.login sets
        // 33, the value the handler check treats as needing a new login.
        IMAccountInfo.INSTANCE.setStatus(36);
        IMLoginRequest imLoginRequest = new IMLoginRequest();
        imLoginRequest.setTag(TAG);
        RequestManager.getInstance().execute(imLoginRequest, new HttpCallback<IMLoginModel>() {
            @Override
            public void onError(Throwable throwable) {
                IMAccountInfo.INSTANCE.setStatus(33);
            }

            @Override
            public void onFailed(IMLoginModel imLoginModel, String s) {
                if (imLoginModel != null) {
                    Logger.getInstance().error(TAG, "get im login failed : " + imLoginModel.getMsg());
                }
                IMAccountInfo.INSTANCE.setStatus(33);
            }

            @Override
            public void onSuccess(IMLoginModel imLoginModel, String s) {
                if (imLoginModel != null && imLoginModel.getData() != null) {
                    IMLoginModel.IMLoginUnit unit = imLoginModel.getData();
                    IMAccountInfo.INSTANCE.saveAccountType(unit.getAccountType());
                    IMAccountInfo.INSTANCE.saveAppId(unit.getSdkAppId());
                    IMAccountInfo.INSTANCE.saveUserSig(unit.getUserSig());
                    IMAccountInfo.INSTANCE.saveIdentify(unit.getIdentifier());
                    IMAccountInfo.INSTANCE.saveIsGuest(unit.isIsGuest());
                    // Without the two web login cookies, the IM identifier is registered in the
                    // common request params and the app is marked as not logged in.
                    if (!isLogin()) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("", IMAccountInfo.INSTANCE.getIdentify());
                        AccountManager2.getInstance().setCommonParams(map);
                        LoginStateManager.getInstance().setLoggedIn(false);
                    }
                    // The identifier and signature come straight from the response, while the
                    // account type is read back from IMAccountInfo after being saved above. The
                    // result arrives in onWrapperSuccess or onWrapperFailed.
                    IMClient.getInstance().login(unit.getIdentifier(), unit.getUserSig(), IMAccountInfo.INSTANCE.getAccountType(), AccountManager.INSTANCE);
                    PushContentParser.onLoginSuccess(FocusApplication.getInstance());
                } else {
                    IMAccountInfo.INSTANCE.setStatus(33);
                }
            }
        });
    }

    //检测im的状态
    public void checkIMStatus(ImLoginStatusListener listener) {
        // Removing the pending message before posting merges quick repeated calls into one check,
        // run 50ms after the last call and reported to the newest listener.
        imLoginStatusListener =  new WeakReference<>(listener);
        imHandler.removeMessages(IM_HANDLER_CHECK);
        imHandler.sendEmptyMessageDelayed(IM_HANDLER_CHECK, 50);
    }

    //自动登录im
    public void loginIMByCache() {
        // Does nothing once IM is logged in. A non-blank cached signature is reused directly;
        // otherwise fresh credentials are fetched.
        if (!IMAccountInfo.INSTANCE.isLoginIM()) {
            if (StringUtils.isNotBlank(IMAccountInfo.INSTANCE.getUserSig())) {
                IMAccountInfo.INSTANCE.setStatus(36);
                IMClient.getInstance().login(IMAccountInfo.INSTANCE.getIdentify(), IMAccountInfo.INSTANCE.getUserSig(),
                        IMAccountInfo.INSTANCE.getAccountType(), AccountManager.INSTANCE);
            } else {
                loginIMByRequest();
            }
        }
    }

    /**
     * Network errors are ignored and a failed response is only logged, so the profile refresh
     * happens only on success. There, requestUserInfo runs with a null handler whether or not new
     * cookie data arrived.
     */
    public void refreshCookie() {
        RefreshCookieRequest refreshCookieRequest = new RefreshCookieRequest();
        RequestManager.getInstance().execute(refreshCookieRequest, new HttpCallback<RefreshCookieModel>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFailed(RefreshCookieModel refreshCookieModel, String s) {
                Logger.getInstance().error("refresh cookie err : " + (refreshCookieModel != null ? refreshCookieModel.getMsg() : "no reason"));
            }

            @Override
            public void onSuccess(RefreshCookieModel refreshCookieModel, String s) {
                if (refreshCookieModel != null && StringUtils.isNotEmpty(refreshCookieModel.getData())) {
                    //必须先进行清除再同步新的cookie
                    AccountManager2.getInstance().clearCookies();
                    AccountManager2.getInstance().syncCookies(refreshCookieModel.getData());
                }
                requestUserInfo(null);
            }
        });
    }

    public UserInfoModel.UserInfoData getUserData() {
        return userInfo;
    }

    public ArrayList<String> getAccreditRoleTypeList() {
        if (userInfo == null) {
            return null;
        }

        return userInfo.getAccreditRoleTypeList();
    }

    /**
     * Falls back to the IM identifier when no profile is cached, so the result can be non-empty
     * for a user who is not logged in.
     */
    public String getUserId() {
        if (userInfo == null) {
            return IMAccountInfo.INSTANCE.getIdentify();
        }

        return userInfo.getId();
    }

    public String getUserName() {

        if (userInfo == null) {
            return "";
        }

        return userInfo.getUserName();
    }

    /**
     * Falls back to the app's default nick name string resource rather than an empty string.
     */
    public String getNickName() {
        if (userInfo == null) {
            return FocusApplication.getInstance().getString(R.string.default_nick_name);
        }

        return userInfo.getNickName();
    }

    public String getUserAvatar() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getAvatar();
    }

    public String getUserMobile() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getMobile();
    }

    public String getUserTitle() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getTitle();
    }

    public int getUserGender() {
        if (userInfo == null) {
            return 0;
        }
        return userInfo.getGender();
    }

    public String getUserCity() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getCityStr();
    }

    public String getUserProvince() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getProvinceStr();
    }

    public String getUserJob() {
        if (userInfo == null) {
            return "";
        }
        return userInfo.getJob();
    }

    /**
     * True when the role list holds any one of the three role codes; false when no profile is
     * cached.
     */
    public boolean isRealtorRole() {
        if (userInfo == null) {
            return false;
        }

        return userInfo.getAccreditRoleTypeList().contains("30000") || userInfo.getAccreditRoleTypeList().contains("20000")
                || userInfo.getAccreditRoleTypeList().contains("10000");
    }

    /**
     * The order matters here. The profile is wiped from prefs and memory first, so the getters
     * return fallbacks at once. Cookies for the push URL are removed, then all cookies. Every
     * request is cancelled before loginIMByRequest, so the new IM credential request is not
     * cancelled along with the rest. The Umeng logout for SHARE_MEDIA.WEIXIN runs only when an
     * activity is given.
     */
    public void logout(Activity activity, final boolean showSuccessToast) {
        if (activity != null) {
            UmengAuth.INSTANCE.umengLogout(activity, SHARE_MEDIA.WEIXIN);
        }
        userInfoPrefs.edit().clear().apply();
        userInfo = null;
        IMClient.getInstance().logout(IMAccountInfo.INSTANCE.getIdentify(), new IMWrapperCallback() {
            @Override
            public void onWrapperSuccess() {
                PushInitializer.onImLogoutSuccess(FocusApplication.getInstance());
            }
            @Override
            public void onWrapperFailed(int code, String errorMsg) {

            }
        });

        AccountManager2.getInstance().getCookieJar().removeCookies(HttpUrl.parse(new PushUrlRequest("").getUrl()));

        AccountManager2.getInstance().clearCookies();

        // The callback posts clean_success on RxBus. It clears the login-state flag only while the
        // app is in the background.
        PushContentParser.onLogout(FocusApplication.getInstance(), new ImLoginStatusListener() {
            @Override
            public void onImOffline() {
                RxBus.getInstance().post("clean_success");
                if (showSuccessToast) {
                    ToastUtil.show("");
                }

                if (!StringUtils.isAppForeground(FocusApplication.getInstance())) {
                    LoginStateManager.getInstance().setLoggedIn(false);
                }
            }
        });

        RequestManager.getInstance().cancelAll();
        IMSdkUtils.clear();
        loginIMByRequest();
    }

    /**
     * Counts the cookies for ApiConfig.BASE_URL that are named ppinf or pprdig and have a
     * non-blank value, and requires exactly two. One of each gives 2 and true; a blank pprdig
     * gives 1 and false. Null or unnamed cookies are skipped.
     */
    public boolean isLogin() {
        //先检查本地缓存的cookie
        HttpUrl url = HttpUrl.parse(ApiConfig.BASE_URL);
        List<Cookie> cookies = AccountManager2.getInstance().getCookieJar().getCookieStore().getCookies(url);
        int hasLoginCookieCount = 0;
        if (StringUtils.isNotEmpty(cookies)) {
            for (Cookie cookie : cookies) {
                if (cookie == null || !StringUtils.isNotBlank(cookie.name())) {
                    continue;
                }

                if (cookie.name().equals("ppinf") || cookie.name().equals("pprdig")) {
                    if (StringUtils.isNotBlank(cookie.value())) {
                        hasLoginCookieCount++;
                    }
                }
            }
        }

        return hasLoginCookieCount == 2;
    }

    //登录
    public void startLogin(Activity activity) {
        // Uses request code 10086 for the result.
        startLogin(activity, 10086);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added because a plain Context may not be an activity, and starting
     * an activity from one requires a new task.
     */
    public void startLogin(Context cxt) {
        ARouter.getInstance().build("/main/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(cxt);
    }

    /**
     * Passes a request code so the calling activity receives the result. SINGLE_TOP and CLEAR_TOP
     * reuse an existing login screen instead of stacking another.
     */
    public void startLogin(Activity activity, int requestCode) {
        ARouter.getInstance().build("/main/login").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(activity, requestCode);
    }

    /**
     * Runs on the main looper. Status 33 triggers loginIMByCache, and status 34 or 35 calls
     * onImOffline on the listener if it is still reachable. Any other status is left alone.
     */
    private Handler imHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == IM_HANDLER_CHECK) {
                if (IMAccountInfo.INSTANCE.getStatus() == 33) {
                    Logger.getInstance().info("lib_im", "check im logout, reLogin");
                    loginIMByCache();
                } else if (IMAccountInfo.INSTANCE.getStatus() == 34 || IMAccountInfo.INSTANCE.getStatus() == 35) {
                    if (imLoginStatusListener != null && imLoginStatusListener.get() != null) {
                        imLoginStatusListener.get().onImOffline();
                    }
                    Logger.getInstance().info("lib_im", "check im offline, logout and reLogin");
                }
            }
        }
    };

    /**
     * Initialises the session and login helpers and sets status 32. It registers the IM identifier
     * as a common param when there is no web login, then tells the push layer.
     */
    @Override
    public void onWrapperSuccess() {
        IMSessionHelper.getInstance().init();
        IMLoginHelper.init();
        IMAccountInfo.INSTANCE.setStatus(32);
        if (!isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("", IMAccountInfo.INSTANCE.getIdentify());
            AccountManager2.getInstance().setCommonParams(map);
        }
        PushInitializer.onImLoginSuccess(FocusApplication.getInstance());
    }

    @Override
    public void onWrapperFailed(int code, String errorMsg) {
        // Code 6208 goes to IMClient.handleForceOffline and leaves the status as it was. 6013 also
        // shows a debug-only toast. Every code except 6208 ends in status 33, so the next check
        // logs in again.
        if (code == 6208) {
            IMClient.getInstance().handleForceOffline();
        } else if (code == 6013) {
            if (LogSettings.isDebug) {
                ToastUtil.show("");
            }
            IMAccountInfo.INSTANCE.setStatus(33);
        } else {
            IMAccountInfo.INSTANCE.setStatus(33);
        }
    }

    /**
     * Clears the referent but keeps the reference, so an already queued check finds null and skips
     * the callback.
     */
    public void unBindCallback() {
        if (imLoginStatusListener != null) {
            imLoginStatusListener.clear();
        }
    }

    public interface ImLoginStatusListener {
        void onImOffline();
    }

    public boolean isRealtor() {
        return isRealtor;
    }

    public void setRealtor(boolean realtor) {
        isRealtor = realtor;
    }
}
