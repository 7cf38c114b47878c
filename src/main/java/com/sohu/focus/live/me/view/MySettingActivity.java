/*
 * Settings screen offering version and upgrade, the privacy and service pages, cache clearing,
 * blacklist, permissions, profile editing and logout. onCreate binds the layout, subscribes to
 * string events on RxBus and sets up the title and the progress dialog. It then runs init to show
 * or hide the rows that need a login, and checkVersion, whose callback reveals the new-version
 * tag. onClick dispatches taps by view id. Logout shows progress and hands off to AccountManager;
 * the screen only moves on when CLEAN_COOKIE_SUCCESS arrives on the bus while it is in the
 * foreground. onDestroy ends the subscription.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.databinding.ActivityMeSettingBinding;
import com.sohu.focus.live.debug.DebugHelper;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.upgrade.ApkUpgrader;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.CacheUtil;
import com.sohu.focus.live.util.UpgradeUtil;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import rx.Subscription;

public class MySettingActivity extends FocusBaseFragmentActivity {
    private ActivityMeSettingBinding binding;
    public static final String TAG = "MySettingActivity";
    /**
     * The bus event that completes the logout flow on this screen.
     */
    public static final String CLEAN_COOKIE_SUCCESS = "clean_success";
    /**
     * Kept so registerRxBus does not subscribe twice and onDestroy can unsubscribe.
     */
    private Subscription rxBusSubscription;

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_me_setting);
        binding.setAc(this);
        registerRxBus();

        this.binding.title.resetToDefault();
        binding.title.getBg().setBackgroundColor(getResources().getColor(R.color.white));
        // progress is inherited. Making it non-cancelable keeps the user from dismissing it while
        // logout runs, and logout replaces this 正在退出 ("exiting") message before showing it.
        progress.setCancelable(false);
        progress.setMessage("正在退出...");
        binding.title.setBackListener(view -> MySettingActivity.this.finish());
        // The debug panel is only wired up when DebugHelper reports it is enabled.
        if (DebugHelper.isEnabled()) {
            DebugHelper.getInstance().setupDebugView(binding.rlDebug,R.id.swDebug,this,binding.slParam,binding.tvAndroidPraram);
        }
        init();
        checkVersion();
    }

    private void init() {
        // The version name plus the URL suffix is substituted into the version_str format.
        binding.tvVersionName.setText(String.format(getString(R.string.version_str), StringUtils.getVersionName(this) + AppUrls.getVersionSuffix()));
        // Logout, blacklist and account rows exist only for a logged-in user; init runs once from
        // onCreate.
        if (AccountManager.INSTANCE.isLogin()) {
            binding.tvLogout.setVisibility(View.VISIBLE);
            binding.rlBlacklist.setVisibility(View.VISIBLE);
            binding.rlAccountSetting.setVisibility(View.VISIBLE);
        } else {
            binding.tvLogout.setVisibility(View.GONE);
            binding.rlBlacklist.setVisibility(View.GONE);
            binding.rlAccountSetting.setVisibility(View.GONE);
        }
    }

    public void checkVersion() {
        UpgradeUtil.UpdateCallback callback = new UpgradeUtil.UpdateCallback() {
            @Override
            public void onResult(boolean hasNewVersion) {
                Log.d(TAG, "hasNewVersion: " + hasNewVersion);
                // The tag is only ever made visible here, never hidden, so a false result leaves
                // the layout's default visibility.
                if (hasNewVersion) {
                    MySettingActivity.this.binding.tvVersionTag.setVisibility(View.VISIBLE);
                }
            }
        };
        UpgradeUtil.INSTANCE.checkApk(this, callback);
    }

    public void onClick(View view) {
        // Ids not listed fall to default and are ignored.
        switch (view.getId()) {
            case R.id.clVersion:
                requestApk();
                break;
            case R.id.rlPrivacyProto:
                showPrivacy();
                break;
            case R.id.rlUserPorto:
                showUserProto();
                break;
            case R.id.rlAboutWe:
                showProduct();
                break;
            case R.id.rlClearCache:
                clearCache();
                break;
            case R.id.tvLogout:
                logout();
                break;
            case R.id.rlBlacklist:
                blacklist();
                break;
            case R.id.rlSysPermission:
                jumpPermissionActivity();
                break;
            case R.id.rlAccountSetting:
                jumpEditProfileActivity();
                break;
            default:
                break;
        }
    }

    private void jumpPermissionActivity(){
        startActivity(new Intent(MySettingActivity.this,MyPermissionActivity.class));
    }
    private void jumpEditProfileActivity() {
        // Logged in: opens the profile editor with the current user data and records the
        // gerenzhuye_bianji analytics event; otherwise starts login instead.
        if (AccountManager.INSTANCE.isLogin()) {
            Intent intent = new Intent(this, EditProfileActivity.class);
            intent.putExtra("user", AccountManager.INSTANCE.getUserData());
            startActivity(intent);
            MobclickAgent.onEvent(this, "gerenzhuye_bianji");
        } else {
            AccountManager.INSTANCE.startLogin(this);
        }
    }

    void requestApk() {
        ApkUpgrader callBack = new ApkUpgrader(this);
        // An ApkUpgrader tied to this activity is the callback for this request.
        UpgradeUtil.INSTANCE.requestApk(this, 2, callBack);
    }

    void showProduct() {
        startActivity(new Intent(MySettingActivity.this, MySettingProductActivity.class));
    }

    void showPrivacy() {
        FocusWebViewActivity.naviToWebView(this, new WebViewParams.Builder()
                .canShare(false)
                .title(getString(R.string.focus_privacy_policy))
                .url(AppUrls.getPrivacyPolicyUrl())
                .build());
    }

    void showUserProto() {
        FocusWebViewActivity.naviToWebView(this, new WebViewParams.Builder()
                .canShare(false)
                .title(getString(R.string.focus_service_protocol))
                .url(AppUrls.getServiceProtocolUrl())
                .build());
    }

    void clearCache() {
        // Only the right button (确定, "confirm") clears the cache and shows the success toast; the
        // left button and an outside touch just close the dialog.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setMessage("确定清理缓存？")
                .setRightText("确定")
                .setLeftText("取消")
                .setShowOnce(true)
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheUtil.clearAllCache(MySettingActivity.this);
                        ToastUtil.show("缓存清理成功");
                    }
                })
                .setCancelable2(true)
                .build();
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Returns early for a null, missing or non-directory path; otherwise calls delete on each
     * direct child, and File.delete returns false rather than removing a non-empty subdirectory.
     */
    private static void deleteDir(File path) {
        if (path == null || !path.exists() || !path.isDirectory()) {
            return;
        }
        for (File file : path.listFiles()) {
            file.delete();
        }
    }

    void logout() {
        // Confirming shows the progress dialog and starts AccountManager's logout; the follow-up
        // arrives later as CLEAN_COOKIE_SUCCESS on the bus.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setMessage("是否退出登录？")
                .setRightText("确定")
                .setLeftText("取消")
                .setShowOnce(true)
                .setTag ("log_out")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progress.setMessage("正在退出登录...");
                        MySettingActivity.this.showProgress();
                        AccountManager.INSTANCE.logout(MySettingActivity.this, true);
                    }
                })
                .setCancelable2(true)
                .build();
        dialog.show(getSupportFragmentManager(), TAG);
    }

    void blacklist() {
        startActivity(new Intent(MySettingActivity.this, MyBlacklistActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only while the subscription is still active.
        if (null != rxBusSubscription && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        if (handler != null) {
            // Drops pending callbacks and messages whose token is this activity, then releases the
            // handler.
            handler.removeCallbacksAndMessages(this);
            handler = null;
        }
    }

    private void registerRxBus() {
        // Subscribes only when there is no live subscription, so repeated calls keep a single
        // listener.
        if (null == rxBusSubscription || rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription = RxBus.getInstance()
                    .subscribe(String.class, new RxBus.RxEventListener(){

                        @Override
                        public void onEvent(Object event) {
                            // The subscription was made for String.class, which is what this cast
                            // relies on.
                            handleEvent((String) event);
                        }

                        public void handleEvent(String event) {
                            // Any other string is ignored. When the activity is not in the
                            // foreground the event is dropped too, leaving the progress dialog up
                            // and skipping navigation to the main screen's home tab.
                            if (event.equals(CLEAN_COOKIE_SUCCESS)) {
                                if (isForeground){
                                    dismissProgress();
                                    MainActivity.naviToMain(MySettingActivity.this, "home");
                                }
                            }
                        }
                    });
        }
    }

}
