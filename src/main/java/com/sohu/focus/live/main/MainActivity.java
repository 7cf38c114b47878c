package com.sohu.focus.live.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microquation.linkedme.android.LinkedME;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.listener.ThrottledClickListener;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.homepage.view.FocusHomePageFragment;
import com.sohu.focus.live.homepage.view.PrivacyDialog;
import com.sohu.focus.live.im.listener.UnreadCountListener;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.live.home.view.LiveFeedHostFragment;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.videopublish.picker.VideoCoverCache;
import com.sohu.focus.live.live.videopublish.view.VideoPublishActivity;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.view.BlurDialogFragment;
import com.sohu.focus.live.me.view.FreezeActivity;
import com.sohu.focus.live.me.view.MeFragment;
import com.sohu.focus.live.me.view.authentication.AuthResultActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.push.HWConnectActivity;
import com.sohu.focus.live.push.PushContent;
import com.sohu.focus.live.push.parser.PushContentParser;
import com.sohu.focus.live.share.ShareConfig;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.upgrade.ApkUpgrader;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.CreateLivingRoomManager;
import com.sohu.focus.live.user.CreateLivingRoomManager.PreCreateCallbackBase;
import com.sohu.focus.live.user.CreateLivingRoomManager.PreCreateHandler;
import com.sohu.focus.live.user.CreateLivingRoomManager.PreCreateView;
import com.sohu.focus.live.user.LivingProtocolWebViewActivity;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.util.UpgradeUtil;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.FixedFragmentTabHost;
import com.sohu.focus.live.widget.floating.PlayerFloatingView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends HWConnectActivity implements UnreadCountListener, ChangeTabListener, PreCreateView {
    public static final String EXTRA_BACK_TO_MAIN = "back";
    public static final String EXTRA_APPLET_ID = "EXTRA_APPLET_ID";
    public static final String EXTRA_APPLET_PATH = "EXTRA_APPLET_PATH";
    public static final String EXTRA_JUMP_TO_APPLET = "EXTRA_JUMP_TO_APPLET";

    public static final String RX_EVENT_REFRESH_UNREAD_COUNT = "refresh_unread";
    public static final String RX_EVENT_CLEAR_UNREAD_COUNT = "clear_unread";
    public static final String RX_EVENT_DECREASE_UNREAD_COUNT = "decrease";

    public static final int ME_FRAGMENT_REQUEST = 0x1;
    public static final int INTEREST_FRAGMENT_REQUEST = 0x2;
    public static final int IM_FRAGMENT_REQUEST = 0x3;
    public static final int ME_FRAGMENT_GO_MAIN_REQUEST = 0x64;
    @SuppressWarnings("unused")
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final int MSG_QUIT = 0x99;
    ApkUpgrader upgradeHandler = new ApkUpgrader(this);
    MessageHandler myHandler = new MessageHandler();
    PreCreateHandler preCreateHandler = new PreCreateHandler(this, this);
    CreateLivingRoomManager createLivingRoomMgr = new CreateLivingRoomManager();
    @SuppressWarnings("unused")
    @BindView(R.id.tabs)
    public FixedFragmentTabHost mTabHost;
    public IMSdkUtils unreadPresenter;
    @SuppressWarnings("unused")
    TextView tab1Txt;
    @SuppressWarnings("unused")
    TextView tab2Txt;
    @SuppressWarnings("unused")
    TextView tab3Txt;
    @SuppressWarnings("unused")
    TextView tab4Txt;
    @SuppressWarnings("unused")
    TextView imUnreadTxt;
    @SuppressWarnings("unused")
    ImageView icon1;
    @SuppressWarnings("unused")
    ImageView icon2;
    @SuppressWarnings("unused")
    ImageView icon3;
    @SuppressWarnings("unused")
    ImageView icon4;
    @SuppressWarnings("unused")
    ImageView boomButton;
    private LiveRoomLauncher mPresenter;
    private LayoutInflater mLayoutInflater;
    private int[] mImageViewArray = new int[]{R.drawable.tab_home, R.drawable.tab_live, R.drawable.tab_im, R.drawable.tab_user};
    private String[] mTextviewArray = new String[]{"", "", "", ""};
    private String[] mTabTags = new String[]{"home", "live", "im", "me"};
    private volatile boolean isOnCreatePrecreate = false;
    private boolean singleBackPressed = false;
    private int cityId;//lbs

    public static void naviToMain(Context context, String above) {
        Postcard postcard = ARouter.getInstance()
                .build("/main/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (StringUtils.isNotEmpty(above))
            postcard.withString(MainActivity.EXTRA_BACK_TO_MAIN, above);
        postcard.navigation(context);
    }

    private void setSystemStatusBarState() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemStatusBarState();
        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        showAll(savedInstanceState);
        CityHolder.hasReadPrivacy.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (!value) {
                    PreferenceHelper.getInstance().putBoolean("PREFERENCE_HAS_READ_PRIVACY", true);
                    new PrivacyDialog.Builder(MainActivity.this).create().show(getSupportFragmentManager(), "PrivacyDialog");
                }
            }
        });
        if(getIntent().getBooleanExtra(EXTRA_JUMP_TO_APPLET, false)){
            String appletID =  getIntent().getStringExtra(EXTRA_APPLET_ID);
            String path = getIntent().getStringExtra(EXTRA_APPLET_PATH);
            if(appletID!=null){
                IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), ShareConfig.WX_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = appletID;
                if(path!=null && path.trim().length()>0){
                    req.path = path;
                }
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        }
    }

    private void showAll(Bundle savedInstanceState) {
        KernelApplication.getApp().registerNetStatus();
        mPresenter = new LiveRoomLauncher(this);
        if (savedInstanceState != null) {
            for (String tag : mTabTags) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null && !fragment.isDetached()) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }
        initFragments();
        initTabs();
        UpgradeUtil.INSTANCE.requestApk(this, 1, upgradeHandler);
        PreCreateCallback preCreateCallback = new PreCreateCallback(this);
        preCreateHandler.setCallback(preCreateCallback);
        showLiveDialogOrNot();
        LinkedME.getInstance().setImmediate(true);
        initUnreadNum();
        cityId = LocationManager.INSTANCE.getCurrentCityId();
        PlayerFloatingView.getInstance().release();
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        super.dispatchRxEvent(event);
        if (event.getTag().equals(RX_EVENT_REFRESH_UNREAD_COUNT)) {
            if (unreadPresenter != null) {
                unreadPresenter.refreshUnreadCount("1");
            }
        } else if (event.getTag().equals(RX_EVENT_CLEAR_UNREAD_COUNT)) {
            if (unreadPresenter != null) {
                unreadPresenter.clearUnreadCount();
            }
        } else if (event.getTag().equals(RX_EVENT_DECREASE_UNREAD_COUNT)) {
            if (unreadPresenter != null) {
                unreadPresenter.decreaseUnreadCount((Integer) event.getEvents().get(RX_EVENT_DECREASE_UNREAD_COUNT));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTabHost.getTabWidget().setEnabled(true);
        LinkedME.getInstance().setImmediate(true);
        if (unreadPresenter != null) {
            unreadPresenter.refreshUnreadCount("1");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTabHost.getTabWidget().setEnabled(false);
    }

    private void initUnreadNum() {
        unreadPresenter = new IMSdkUtils();
        unreadPresenter.setUnreadCountListener(this);
        unreadPresenter.startListening();
    }

    private void initFragments() {
        mFragments.add(new FocusHomePageFragment());
        mFragments.add(new LiveFeedHostFragment());
        mFragments.add(new ConversationFragment());
        mFragments.add(new MeFragment());
    }

    private void initTabs() {
        mLayoutInflater = LayoutInflater.from(this);

        mTabHost.setup(this, getSupportFragmentManager(), R.id.fragment_container);

        int count = mFragments.size();

        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabTags[i]).setIndicator(getTabItemView(i));
            mTabHost.addTab(tabSpec, mFragments.get(i).getClass(), null);
            mTabHost.getTabWidget().setDividerDrawable(null);
        }
        mTabHost.getTabWidget().getChildTabViewAt(0).setOnClickListener(homepageClickListener);
        mTabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(liveClickListener);
        mTabHost.getTabWidget().getChildTabViewAt(2).setOnClickListener(imClickListener);
        mTabHost.getTabWidget().getChildTabViewAt(3).setOnClickListener(meClickListener);
    }

    private void showThirdShareOrNot() {
        if (Intent.ACTION_VIEW.equals(this.getIntent().getAction())) {
            Uri uri = this.getIntent().getData();
            if (uri != null && uri.getScheme() != null
                    && (uri.getScheme().toLowerCase().equals("sohufocuslive") || uri.getScheme().toLowerCase().equals(ShareConfig.WX_APP_ID))
                    && !uri.toString().contains("linkedme")) {
                String cmd = uri.getQueryParameter("cmd");
                String roomID = uri.getQueryParameter("liveroomID");
                if (StringUtils.isNotEmpty(roomID)) {
                    enterLiveRoomForWeb(roomID);
                }
            }
        }
    }

    private void checkIntent() {
        checkPushActivity();
        showThirdShareOrNot();
    }

    private void enterLiveRoomForWeb(String roomID) {
        Map<String, String> params = new HashMap<>();
        params.put("id", roomID);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(params);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object roomModel, String msg) {
                handleRoomSuccess((RoomModel) roomModel, msg);
            }

            @Override
            public void onError(Object roomModel, String msg) {
                handleRoomError((RoomModel) roomModel, msg);
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show(getString(R.string.get_room_detail_error));
            }

            public void handleRoomSuccess(RoomModel roomModel, String msg) {
                if (roomModel != null && roomModel.getData() != null
                        && roomModel.getData().getLiveroom() != null) {
                    mPresenter.launch(roomModel.getData(), 3);
                } else {
                    ToastUtil.show(getString(R.string.get_room_detail_error));
                }
            }

            public void handleRoomError(RoomModel roomModel, String msg) {
                if (roomModel != null) {
                    ToastUtil.show(roomModel.getMsg());
                }
            }
        });
    }

    private void showLiveDialogOrNot() {
        if (isNeedJumpToRapidCertification()) {
            return;
        }
        if (AccountManager.INSTANCE.isLogin()) {
            isOnCreatePrecreate = true;
            createLivingRoomMgr.preCreate(preCreateHandler);
        } else {
            checkIntent();
        }
    }

    private boolean isNeedJumpToRapidCertification() {
        if (getIntent() != null && getIntent().getAction() != null
                && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null && uri.getScheme() != null && uri.getScheme().toLowerCase().equals("sohufocuslive")) {
                String cmd = uri.getQueryParameter("cmd");
                if (StringUtils.isNotEmpty(cmd) && cmd.equals("")) {
                    Intent newIntent = new Intent(this, PublisherRapidCertificationActivity.class);
                    newIntent.setAction(getIntent().getAction());
                    newIntent.setData(getIntent().getData());
                    startActivity(newIntent);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        KernelApplication.getApp().unRegisterNetStatus();
        // Request Cancel
        RequestManager.getInstance().cancel(TAG);
        if (mPresenter != null) {
            mPresenter = null;
        }
        if (preCreateHandler != null) {
            preCreateHandler.release();
            preCreateHandler = null;
        }
        if (unreadPresenter != null) {
            unreadPresenter.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ME_FRAGMENT_REQUEST) {
                changeTo(4);
            } else if (requestCode == INTEREST_FRAGMENT_REQUEST) {
                changeTo(1);
            } else if (requestCode == IM_FRAGMENT_REQUEST) {
                changeTo(3);
            } else if (requestCode == 400) {
                try {
                    Intent it = new Intent(this, VideoPublishActivity.class);
                    String path = data.getData().getPath();
                    File dest = FileUtils.getFile(path);
                    String videoPath = dest.getAbsolutePath();
                    if (StringUtils.isEmpty(videoPath)) {
                        ToastUtil.show("");
                        return;
                    }
                    it.putExtra("video_path", videoPath);

                    it.putExtra("video_cover_path", VideoCoverCache.getCoverPathMap().get(videoPath));
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(videoPath);
                    long duration = NumberUtils.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0L);
                    String formattedDuration = TimeUtils.formatDuration(duration / 1000);
                    it.putExtra("video_duration", formattedDuration);
                    startActivity(it);
                } catch (Exception e) {
                    Logger.getInstance().error("choose bad video");
                    ToastUtil.show("");
                }
            } else if (requestCode == ME_FRAGMENT_GO_MAIN_REQUEST) {
                changeTo(0);
            }else if(requestCode == 1001){
                if(data == null)
                    return;
                CitiesModel.City city = (CitiesModel.City)data.getSerializableExtra("extra_city");
                if (city != null && StringUtils.isNotEmpty(city.getDesc()) && city.getId() > 0) {
                    if(cityId != city.getId()){
                        cityId = city.getId();
                        if (getSupportFragmentManager().findFragmentByTag(mTabTags[0]) != null) {
                            ((FocusHomePageFragment)getSupportFragmentManager().findFragmentByTag(mTabTags[0])).refreshDataCauseChangeCity(city);
                        }
                    }

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

            if (mTabHost.getCurrentTab() != 0) {

                changeTo(0);

            } else {
                if (!singleBackPressed) {
                    ToastUtil.show(getString(R.string.finish_message));
                    singleBackPressed = true;
                    myHandler.sendEmptyMessageDelayed(MSG_QUIT, 2000);
                } else {
                    finish();
                    FocusApplication.getInstance().releaseAndExit();
                }
            }
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private View getTabItemView(int index) {
        View view;
        if (index == 0) {
            view = mLayoutInflater.inflate(R.layout.tab_button1, null);
            tab1Txt = view.findViewById(R.id.tab_text);
            tab1Txt.setText(mTextviewArray[index]);
            tab1Txt.setTextColor(getResources().getColor(R.color.standard_red));
            icon1 = view.findViewById(R.id.tab_icon);
            icon1.setImageResource(mImageViewArray[index]);
            view.findViewById(R.id.tab_layout).setOnClickListener(homepageClickListener);
        } else if (index == 1) {
            view = mLayoutInflater.inflate(R.layout.tab_button1, null);
            tab2Txt = view.findViewById(R.id.tab_text);
            tab2Txt.setText(mTextviewArray[index]);
            icon2 = view.findViewById(R.id.tab_icon);
            icon2.setImageResource(mImageViewArray[index]);
            view.findViewById(R.id.tab_layout).setOnClickListener(liveClickListener);
        } else if (index == 2) {
            view = mLayoutInflater.inflate(R.layout.tab_im, null);
            tab3Txt = view.findViewById(R.id.tab_text);
            tab3Txt.setText(mTextviewArray[index]);
            imUnreadTxt = view.findViewById(R.id.tab_unread_text);
            icon3 = view.findViewById(R.id.tab_icon);
            icon3.setImageResource(mImageViewArray[index]);
            view.findViewById(R.id.tab_layout).setOnClickListener(imClickListener);

        } else if (index == 3) {
            view = mLayoutInflater.inflate(R.layout.tab_button1, null);
            tab4Txt = view.findViewById(R.id.tab_text);
            tab4Txt.setText(mTextviewArray[index]);
            icon4 = view.findViewById(R.id.tab_icon);
            icon4.setImageResource(mImageViewArray[index]);
            view.findViewById(R.id.tab_layout).setOnClickListener(meClickListener);
        } else {
            view = mLayoutInflater.inflate(R.layout.tab_button, null);
            boomButton = view.findViewById(R.id.tab_icon);
            boomButton.setImageResource(R.drawable.icon_tab_create);
            boomButton.setOnClickListener(boomClickListener);
            boomButton.setOnLongClickListener(boomClickListener2);
        }
        return view;
    }

    @Override
    public void changeTo(int tabIndex) {

        if (mTabHost.getCurrentTab() == 2) {
            if (tabIndex != 3 && getSupportFragmentManager().findFragmentByTag(mTabTags[2]) != null) {
                ((ConversationFragment) getSupportFragmentManager().findFragmentByTag(mTabTags[2])).refreshCache();
            }
        }

        tab1Txt.setTextColor(getResources().getColor(R.color.standard_text_gray));
        tab2Txt.setTextColor(getResources().getColor(R.color.standard_text_gray));
        tab3Txt.setTextColor(getResources().getColor(R.color.standard_text_gray));
        tab4Txt.setTextColor(getResources().getColor(R.color.standard_text_gray));
        if (tabIndex == 0) {
            tab1Txt.setTextColor(getResources().getColor(R.color.standard_red));
            ((FocusHomePageFragment) getSupportFragmentManager().findFragmentByTag(mTabTags[0])).resume();
        }else {
            ((FocusHomePageFragment) getSupportFragmentManager().findFragmentByTag(mTabTags[0])).pause();
        }
        if (tabIndex == 1) {
            tab2Txt.setTextColor(getResources().getColor(R.color.standard_red));
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }
        if (tabIndex == 2) {
            tab3Txt.setTextColor(getResources().getColor(R.color.standard_red));
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }
        if (tabIndex == 3) {
            tab4Txt.setTextColor(getResources().getColor(R.color.standard_red));
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.color_dbdce2_30);
        }
        mTabHost.setCurrentTab(tabIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("");
            return;
        }
        switch (requestCode) {
            case 16:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("");
                    UpgradeUtil.INSTANCE.startDownloadApk();
                } else {
                    ToastUtil.show("");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void checkPushActivity() {
        Intent intent = getIntent();
        if (StringUtils.isNotEmpty(intent.getStringExtra("push_message"))) {
            Logger.getInstance().debug("" + intent.getExtras().containsKey("push_message"));
            pushJumpActivity(intent.getStringExtra("push_message"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String back = intent.getStringExtra(EXTRA_BACK_TO_MAIN);
        if (StringUtils.isNotEmpty(back)) {
            Logger.getInstance().debug(TAG, "back to main");
            if (back.equals("home")) {
                changeTo(0);
            } else if (back.equals("back_live_pop_create")) {
                changeTo(1);
                BlurDialogFragment.showBlur(this.getSupportFragmentManager(), null);
            } else if (back.equals("live")) {
                changeTo(1);
            }
            return;
        }
        setIntent(intent);
        showLiveDialogOrNot();
    }

    private void pushJumpActivity(String content) {
        PushContent pushContent = PushContentParser.parse(content);
        if (pushContent != null) {
            Logger.getInstance().debug("\u4e3b\u9875\u8df3\u8f6c\u5f00\u59cb\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
            switch (pushContent.getType()) {
                case 1:
                    mPresenter.showStatus(pushContent.getStatus(), pushContent.getMsg());
                    break;
                case 2:
                    mPresenter.launch(pushContent.getLiveroomId(), 2);
                    break;
                case 3:
                    if (AccountManager.INSTANCE.isLogin()) {
                        mPresenter.launch(pushContent.getLiveroomId(), 3);
                    } else {
                        mPresenter.launch(pushContent.getLiveroomId(), 3);
                    }
                    break;
                case 5:
                    mPresenter.showStatus(pushContent.getStatus(), pushContent.getMsg());
                    break;
                case 6:
                    if (AccountManager.INSTANCE.isLogin()) {
                        mPresenter.launch(pushContent.getLiveroomId(), 3);
                    } else {
                        mPresenter.launch(pushContent.getLiveroomId(), 3);
                    }
                    break;
                case 7:
                    NaviBuildData naviBuildData = new NaviBuildData();
                    naviBuildData.pid = pushContent.getBuildingId();
                    FocusBuildDetailActivity.Companion.naviToBuildDetail(mContext,naviBuildData);
                    break;
                case 8:
                    WebViewParams webViewParams = new WebViewParams.Builder()
                            .url(pushContent.getUrl())
                            .build();
                    FocusWebViewActivity.naviToWebView(mContext, webViewParams);
                    break;
                default:
                    break;
            }
        }
        getIntent().putExtra("push_message", "");
    }

    @Override
    public void onUpdateCount(long count) {
        if (count > 0) {
            imUnreadTxt.setVisibility(View.VISIBLE);
            imUnreadTxt.setText(count > 99 ? "99+" : count + "");
        } else {
            imUnreadTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPreCreateSuccess() {

    }

    @Override
    public void onPreCreateError() {

    }

    @Override
    public void onContinuePublish() {

    }

    private final class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_QUIT) {
                singleBackPressed = false;
            }
        }
    }

    /**
     * 切换到homepage fragment
     */
    private View.OnClickListener homepageClickListener = new ThrottledClickListener(1) {

        @Override
        public void onThrottledClick(View v) {
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (mTabHost.getCurrentTab() != 0) {
                changeTo(0);
            } else {
                if (getSupportFragmentManager().findFragmentByTag(mTabTags[0]) != null) {
                    FocusHomePageFragment fragment = (FocusHomePageFragment) getSupportFragmentManager().findFragmentByTag(mTabTags[0]);
                    if (fragment != null)
                        fragment.scrollToTop();
                }
            }
            MobclickAgent.onEvent(MainActivity.this, "tab_tuijian");
        }
    };
    /**
     * 切换到直播Fragment
     */
    private View.OnClickListener liveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(MainActivity.this, "tab_zhibo");
            if (mTabHost.getCurrentTab() != 1) {
                changeTo(1);
            } else {
                if (getSupportFragmentManager().findFragmentByTag(mTabTags[1]) != null) {
                    LiveFeedHostFragment fragment = (LiveFeedHostFragment) getSupportFragmentManager().findFragmentByTag(mTabTags[1]);
                    if (fragment != null)
                        fragment.scrollToTop();
                }
            }
        }
    };
    /**
     * 切换到聊天Fragment
     */
    private View.OnClickListener imClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!AccountManager.INSTANCE.isLogin()) {
                AccountManager.INSTANCE.startLogin(MainActivity.this);
            } else {
                MobclickAgent.onEvent(MainActivity.this, "tab_weiliao");
                if (mTabHost.getCurrentTab() != 2) {
                    changeTo(2);
                } else {
                    if (getSupportFragmentManager().findFragmentByTag(mTabTags[2]) != null) {
                        ((ConversationFragment) getSupportFragmentManager().findFragmentByTag(mTabTags[2])).scrollToTop();
                    }
                }
            }
        }
    };

    /**
     * 切换到用户中心Fragment
     */
    private View.OnClickListener meClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(MainActivity.this, "1014");
            changeTo(3);
        }
    };

    private View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // nothing
        }
    };

    /**
     * 弹出录制对话框事件监听
     */
    private View.OnClickListener boomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MobclickAgent.onEvent(MainActivity.this, "plus");
            isOnCreatePrecreate = false;
            ActionGuard.guard(21, 60, new ActionCallback() {
                @Override
                public void onAction() {
                    BlurDialogFragment.showBlur(MainActivity.this.getSupportFragmentManager(), null);
                }
            });
        }
    };

    /**
     * 弹出录制对话框事件监听
     */
    private View.OnLongClickListener boomClickListener2 = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mTabHost.getCurrentTab() == 1) {
                MobclickAgent.onEvent(MainActivity.this, "plus");
                isOnCreatePrecreate = false;
                BlurDialogFragment.showBlur(MainActivity.this.getSupportFragmentManager(), null, false);
                return true;
            } else {
                boomClickListener.onClick(v);
                return false;
            }
        }
    };

    private static class PreCreateCallback extends PreCreateCallbackBase {

        WeakReference<MainActivity> activityRef;

        PreCreateCallback(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCreateSuccess() {
            if (activityRef.get() != null) {
                if (activityRef.get().isOnCreatePrecreate) {
                    activityRef.get().isOnCreatePrecreate = false;
                    activityRef.get().checkIntent();
                } else {
                    BlurDialogFragment.showBlur(activityRef.get().getSupportFragmentManager(), null);
                }
            }
        }

        @Override
        public void onFrozen() {
            if (activityRef.get() != null) {
                if (!activityRef.get().isOnCreatePrecreate) {
                    Intent intent = new Intent(activityRef.get(), FreezeActivity.class);
                    activityRef.get().startActivity(intent);
                } else {
                    activityRef.get().checkIntent();
                }
            }
        }

        @Override
        public void onAuthResult(int code, String msg) {
            if (activityRef.get() != null) {
                if (!activityRef.get().isOnCreatePrecreate) {
                    if (code == 100106) {
                        PublisherRapidCertificationActivity.naviToRapidCert(activityRef.get());
                    } else {
                        Intent intent = new Intent(activityRef.get(), AuthResultActivity.class);
                        intent.putExtra("authResultCode", code);
                        intent.putExtra("authResultMsg", msg);
                        activityRef.get().startActivity(intent);
                    }
                } else {
                    activityRef.get().checkIntent();
                }
            }
        }

        @Override
        public void onProtocolRequired() {
            if (activityRef.get() != null) {
                if (!activityRef.get().isOnCreatePrecreate) {
                    Intent intent = new Intent(activityRef.get(), LivingProtocolWebViewActivity.class);
                    intent.putExtra("web_url", AppUrls.getLivingProtocolUrl());
                    intent.putExtra("", activityRef.get().getString(R.string.live_protocol_str));
                    intent.putExtra("protocol_confirm", true);
                    activityRef.get().startActivity(intent);
                } else {
                    activityRef.get().checkIntent();
                }
            }
        }
    }
}
