/*
 * Acts as the launch screen and decides where the app goes next. A duplicate launcher instance
 * finishes at once. Otherwise initData logs the app open, initialises IM, refreshes the login
 * cookie and prepares an ad request. routeOrLoadAd sends first-run users to the guide or the city
 * picker, or else requests ads under a 2-second timeout. The response, error or timeout that
 * arrives first drives the next step, guarded by timedOut; a usable ad is shown with a skip
 * countdown, and the other exits end in finishSplash, which opens the main page.
 */
package com.sohu.focus.live.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.report.BuriedPointReporter;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.network.PvReporter;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.im.session.IMSessionHelper;
import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernal.log.core.printer.FilePrinter;
import com.sohu.focus.live.kernel.log.core.printer.buffer.LogBuffer;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.tencent.rtmp.TXLiveBase;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    private Subscription adSubscription;
    private AdRequest adRequester;

    @BindView(R.id.advertising_img)
    ImageView img;

    @BindView(R.id.m_skip)
    TextView mSkip;

    @BindView(R.id.skip_layout)
    FrameLayout mSkipLayout;

    private CountDownTimer skipTimer;
    private CountDownTimer timeoutTimer;
    /**
     * Set only by the timeout timer. Once it is true, a late ad response or error is ignored, so
     * neither can open the main page a second time.
     */
    private transient volatile boolean timedOut = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemStatusBarState();
        super.onCreate(savedInstanceState);
        // When the task already has activities and the launcher icon starts another splash on top,
        // this copy finishes immediately instead of running the flow again.
        if (!isTaskRoot() && getIntent() != null) {
            String action = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        initData();
        routeOrLoadAd();
    }

    private void initData() {
        if (!KernelApplication.getApp().isRunOnEmulator()) {
            logAppOpen();
        }
        IMSessionHelper.getInstance().init();
        Logger.getInstance().log(TAG, "open data : " + getIntent().getDataString());
        prefetchAdvertisement();
        if (AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.refreshCookie();
        }

        // The request is configured here but only sent from the last branch of routeOrLoadAd.
        adRequester = new AdRequest();
        adRequester.setChannelId(141);
    }

    private void setSystemStatusBarState() {
        boolean isFullScreen = DeviceUtils.isFullScreen();
        int uiOptions = isFullScreen ? (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) :
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void prefetchAdvertisement() {
        if (AccountManager.INSTANCE.isLogin()) {
            new BuriedPointReporter().report();
        }
    }

    private void openMainPage() {
        Postcard postcard = ARouter.getInstance().build("/main/main");
        // A push payload given to the splash is forwarded to the main page under the same extra
        // key.
        String message = getIntent().getStringExtra("push_message");
        if (StringUtils.isNotEmpty(message)) {
            postcard.withString("push_message", message);
        }
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // finish runs in onArrival, so the splash stays until navigation has reached the main
        // page.
        postcard.navigation(this, new com.alibaba.android.arouter.facade.callback.NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    private void logAppOpen() {
        if (FocusApplication.getInstance() != null) {
            FilePrinter printer = KernelApplication.getApp().getGlobalPrinter();
            if (printer != null) {
                String sdkVersion = TXLiveBase.getSDKVersionStr();
                // The SDK version and push registration id are appended only while the shared
                // buffer has no "sdk" yet, so later opens in the same process don't append them
                // again.
                if (StringUtils.isNotEmpty(sdkVersion) && !LogBuffer.buffer.toString().contains("sdk")) {
                    LogBuffer.buffer.append(" | sdk | ")
                            .append(sdkVersion);
                    LogBuffer.buffer.append(" | jid | ").append(StringUtils.nullToEmpty(JPushInterface.getRegistrationID(FocusApplication.getInstance())));
                }
                printer.print(2, "openApp", LogBuffer.buffer.toString());
            }
        }
    }

    /**
     * Overriding without calling super means the back key has no effect on the splash.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @OnClick(R.id.skip_layout)
    void skip() {
        // finishSplash opens the main page; the skip timer is then cancelled so its onFinish
        // cannot open it a second time.
        finishSplash();
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    private void routeOrLoadAd() {
        // The guide flag is cleared by OneGuideActivity, so the guide branch runs until the guide
        // has been shown once. The city flag is checked next with the same default of true.
        if (PreferenceHelper.getInstance().getBoolean("preference_first_enter_guide", true)) {
            Postcard postcard = ARouter.getInstance().build("/main/guide");
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.navigation(this, new com.alibaba.android.arouter.facade.callback.NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else if (PreferenceHelper.getInstance().getBoolean("preference_first_choose_city", true)) {
            Postcard postcard = ARouter.getInstance().build("/main/city");
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.navigation(this, new com.alibaba.android.arouter.facade.callback.NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        } else {
            adRequester.setCityId(FocusApplication.getInstance().getCurrentCityId());
            adRequester.setTag(TAG);
            // The timeout starts before the request is sent, so a request that never answers still
            // ends the splash after 2 seconds.
            startTimeoutTimer();
            adRequester.setSilent(true);
            Retrofit retrofit = ApiFactory.createRetrofit(adRequester);
            // Network work runs on the io scheduler, and results are delivered on the main thread,
            // where the timers and views are used.
            adSubscription = adRequester.request(retrofit.create(AdService.class))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            // After a timeout, onFinish has already opened the main page, so a
                            // later error does nothing.
                            if (!timedOut) {
                                cancelTimeoutTimer();
                                finishSplash();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            handleAdMap((Map<String, NewAdModel>) o);
                        }

                        public void handleAdMap(Map<String, NewAdModel> adModelMap) {
                            if (!timedOut) {
                                cancelTimeoutTimer();
                                NewAdModel preloadedAdEntity = null;
                                NewAdModel splashAdEntity = null;
                                if (adModelMap != null) {
                                    // Looks up the two candidate ads by their keys. A null map
                                    // leaves both candidates null, which leads to finishSplash.
                                    preloadedAdEntity = adModelMap.get("102008");
                                    splashAdEntity = adModelMap.get("222390");
                                }
                                showAdIfAvailable(preloadedAdEntity, splashAdEntity);
                            }
                        }
                    });
        }
    }

    private void showAdIfAvailable(NewAdModel preloadedAdEntity, NewAdModel splashAdEntity) {
        NewAdModel selectAdEntity;
        // An ad counts only with a non-empty image URL. When both ads qualify, Math.random() > 0.5
        // picks the preloaded one about half the time.
        if (preloadedAdEntity != null && !TextUtils.isEmpty(preloadedAdEntity.getImageUrl())
                && splashAdEntity != null && !TextUtils.isEmpty(splashAdEntity.getImageUrl())) {
            // 预请求和大首页ABTEST，50%

            if (Math.random() > 0.5) {
                selectAdEntity = preloadedAdEntity;
            } else {
                selectAdEntity = splashAdEntity;
            }
        } else if (preloadedAdEntity != null && !TextUtils.isEmpty(preloadedAdEntity.getImageUrl())) {
            // 预请求

            selectAdEntity = preloadedAdEntity;
        } else if (splashAdEntity != null && !TextUtils.isEmpty(splashAdEntity.getImageUrl())) {
            // 大首页

            selectAdEntity = splashAdEntity;
        } else {
            // 都没有

            selectAdEntity = null;
        }
        // The identity check tags the chosen ad with its key. When nothing was chosen, the check
        // below returns before the key is used.
        final String channelId = selectAdEntity == preloadedAdEntity ? "102008" : "222390";
        // A shown ad also needs a link URL; without one the splash moves straight on to the main
        // page.
        if (selectAdEntity == null || TextUtils.isEmpty(selectAdEntity.getImageUrl()) || TextUtils.isEmpty(selectAdEntity.getLinkUrl())) {
            finishSplash();
            return;
        }

        // 展示广告

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        final NewAdModel clickAd = selectAdEntity;
        Glide.with(this)
                .load(clickAd.getImageUrl())
                .into(img);

        AdStatistics.reportExposure(FocusApplication.getInstance().getCurrentCityId() + "", channelId);
        //pv
        if (selectAdEntity.getPvLinkList() != null) {
            // Each impression tracking link is reported once for this display.
            for (String pvLink : selectAdEntity.getPvLinkList()) {
                PvReporter.report(pvLink);
            }
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click opens the ad link, reports the click, cancels the countdown so it cannot
                // open the main page, and finishes the splash without opening the main page.
                FocusWebViewActivity.naviToWebView(SplashActivity.this, new WebViewParams.Builder()
                        .url(clickAd.getLinkUrl())
                        .build());
                AdStatistics.reportClick(FocusApplication.getInstance().getCurrentCityId() + "", channelId);
                //click
                if (clickAd.getClickLinkList() != null) {
                    for (String clickLink : clickAd.getClickLinkList()) {
                        PvReporter.report(clickLink);
                    }
                }
                if (skipTimer != null) {
                    skipTimer.cancel();
                    skipTimer = null;
                }
                finish();
            }
        });
        mSkip.setVisibility(View.VISIBLE);
        mSkipLayout.setVisibility(View.VISIBLE);
        startSkipCountdown();
    }

    private void cancelTimeoutTimer() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    private void startTimeoutTimer() {
        // onFinish fires after 2000 ms; the 1000 ms ticks do nothing.
        timeoutTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (!timedOut) {
                    timedOut = true;
                    // Cancels the in-flight ad request registered under TAG before moving on.
                    RequestManager.getInstance().cancel(TAG);
                    finishSplash();
                }
            }
        }.start();
    }

    private void startSkipCountdown() {
        // The label starts at 3 so it shows a value before the first tick.
        String showMsg = "跳过 " + "<font color='#ff4d4d'>" + 3 + "</font>" + " s";
        mSkip.setText(Html.fromHtml(showMsg));
        // Runs 4000 ms with 500 ms ticks. millisUntilFinished / 1000 truncates, so 3999 shows 3
        // and 1500 shows 1. The label counts down to 0 before onFinish opens the main page.
        skipTimer = new CountDownTimer(4000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                String textColor = "<font color='#ff4d4d'>" + millisUntilFinished / 1000 + "</font>";
                String showMsg = "跳过 " + textColor + " s";
                mSkip.setText(Html.fromHtml(showMsg));
            }

            @Override
            public void onFinish() {
                finishSplash();
            }
        }.start();
    }

    private void finishSplash() {
        // Shared exit for timeout, error, skip, countdown end and the no-ad case.
        openMainPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers and the subscription, so no callback can open the main page after
        // destruction.
        cancelTimeoutTimer();
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        if (adSubscription != null && !adSubscription.isUnsubscribed()) {
            adSubscription.unsubscribe();
            adSubscription = null;
        }
    }
}
