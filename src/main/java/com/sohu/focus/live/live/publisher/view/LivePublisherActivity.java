/*
 * Runs a live broadcast from the phone camera. It reads room parameters from the launching Intent,
 * asks for camera and then microphone permission, starts the camera preview, and swaps a preview
 * panel fragment for a publish panel fragment when broadcasting begins. Push SDK events arrive in
 * onPushEvent, are reported to the server and become warnings, reconnect prompts or a fatal error
 * dialog. IM messages, bus events and share callbacks all act on the current panel and the chat
 * manager. mLock is true from onStop until the next onResumeFragments; while it is set, panel
 * swaps wait in shouldStartPublish and selected push errors wait in pushErrCache.
 */
package com.sohu.focus.live.live.publisher.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.ErrorDialogFragment;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.debug.DebugFloatingView;
import com.sohu.focus.live.debug.DebugHelper;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.chat.model.UserShutUp;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.publisher.LiveErrorReporter;
import com.sohu.focus.live.live.publisher.contract.LivePublisherControl;
import com.sohu.focus.live.live.publisher.request.BuildingDataRequest;
import com.sohu.focus.live.live.publisher.request.LotteryListRequest;
import com.sohu.focus.live.live.publisher.request.PushErrorReportRequest;
import com.sohu.focus.live.live.publisher.request.RoomBriefRequest;
import com.sohu.focus.live.live.publisher.manager.PusherManager;
import com.sohu.focus.live.live.publisher.model.CreateRoomParams;
import com.sohu.focus.live.live.publisher.model.LiveBuildingModel;
import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.live.publisher.model.LiveLotteryListModel;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.PermissionUtil;
import com.sohu.focus.live.util.SystemSettingUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class LivePublisherActivity extends FocusBaseFragmentActivity implements ImLogicManager.ImCallback,
        LivePublisherControl, PusherManager.PusherListener, ITXLivePushListener {

    /**
     * These are the fragment tags for the preview and publish panels. initPanel looks them up
     * after recreation to reattach the existing panel. PUSH_TAG serves only as a log tag for push
     * and room status records.
     */
    public static final String PUBLISH_TAG = "publish";
    public static final String PREVIEW_TAG = "preview";
    public static final String PUSH_TAG = "push_stream";

    private static final String TAG = "LivePublisherActivity";

    /**
     * Created in initView and fed from onTouchEvent. PinchZoomListener turns its accumulated scale
     * into camera zoom steps. It is set to null in onDestroy.
     */
    private ScaleGestureDetector mScaleDetector;

    private String mRoomId;
    private String mPushUrl;
    private String mScheduledTime;
    private String mScreenType;
    /**
     * Comes from the "is_preview" extra. When true, begin shows a PreviewFragment built from
     * "create_params"; otherwise initPanel picks the panel. roomStatus equal to 2 is one of the
     * conditions for the scheduled countdown preview.
     */
    private boolean isPreview;
    private int roomStatus;

    /**
     * Set when the user accepts the reconnect prompt. While it is set, startPushStream pauses the
     * video view; event 1002 in dealPushError resumes the view and clears the flag.
     */
    private boolean isReConnect;
    private boolean mBeautyOn = true;
    /**
     * true means the back camera. It is stored through setBackCamera, and initPublishParams passes
     * its negation to setFrontCamera. switchMirror works only while it is false.
     */
    private boolean isSwitchCamera = true;
    private boolean mMirrorOn = false;
    private boolean mFlashOn = false;
    /**
     * Set by onStop. onResume clears it and resumes the pusher and background music, but only when
     * no cached push errors are waiting.
     */
    private boolean mPausing;
    /**
     * true from onStop until the next onResumeFragments. While it is set, preparePublish defers
     * the panel swap, onPushEvent caches selected errors instead of handling them, and
     * showPermissionDialog shows nothing.
     */
    private final AtomicBoolean mLock = new AtomicBoolean(false);

    /**
     * The panel currently shown. In the shown code it is a PreviewFragment, a PublishFragment or
     * null, and many methods branch on which one it is.
     */
    private FocusBaseFragment panelFragment;
    /**
     * Found or added under the tag "saved_params_fragment", so its camera, beauty and live status
     * values outlive a recreation. preparePublish sets live status 1 and showRoomDetailFragment
     * sets 4; onCreate returns early on 4.
     */
    private SaveParamsFragment mSaveParamsFragment;

    private TXCloudVideoView mTXCloudVideoView;
    private ErrorDialogFragment mErrorDialogFragment;
    /**
     * A single config object is reused for the whole activity. Its settings reach the pusher
     * through the setConfig calls in initPublishParams, switchDefinition, switchCamera and
     * switchMirror. Values such as the mirror type therefore carry over when reConnect builds a
     * new pusher.
     */
    private final TXLivePushConfig mTXPushConfig = new TXLivePushConfig();

    private RoomModel.RoomData mLiveRoomData;

    private ImLogicManager mImLogicMgr;
    private PusherManager mPusherMgr;
    private CommonDialog mNetStatusDialog;

    private LivePusherViewModel livePusherViewModel;

    /**
     * Holds push errors received while mLock is set, keyed by event code. putIfAbsent keeps the
     * first message for each code. onResume drains the map, and showNetConnectFailedDialog also
     * uses key -1307 to queue a second network prompt.
     */
    private final ConcurrentHashMap<Integer, String> pushErrCache = new ConcurrentHashMap<>();
    /**
     * A running log of push event codes, each appended as "code | ". It is sent and reset whenever
     * a reported event arrives in onPushEvent.
     */
    private String errorMsg = "";

    // 采集模块（预览&推流）
    private TXLivePusher mTXLivePusher;

    /**
     * Every terminal callback (result, error, cancel) dismisses progress and ends in
     * shareToStartPush. A share started from the preview panel therefore moves on to broadcasting
     * whatever its outcome.
     */
    protected UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // During a broadcast, viewers receive a chat message saying the host is sharing and
            // will be right back.
            if (panelFragment instanceof PublishFragment && mImLogicMgr != null) {
                mImLogicMgr.sendTextMessage("主播正在分享，马上回来");
            }

            // For these three platforms the swap to the publish panel is queued for
            // onResumeFragments instead of being started from the share callbacks.
            if (panelFragment instanceof PreviewFragment) {
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ||
                        platform == SHARE_MEDIA.SINA) {
                    shouldStartPublish = true;
                }
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgress();
            // Compares the enum name. The favourites toast uses the platform value itself as its
            // prefix.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.show(platform  + " 收藏成功啦");
            } else {
                ToastUtil.show(getString(R.string.share_success));
            }
            shareToStartPush(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.show(getSharePlatName(platform) + "分享失败，请确认应用是否安装正确");
            dismissProgress();
            shareToStartPush(platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgress();
            shareToStartPush(platform);
        }
    };

    /**
     * Pauses the pusher while the phone rings or a call is active, and resumes it afterwards. It
     * is registered in onCreate and removed in onDestroy.
     */
    final CallStateListener listener = new CallStateListener(this);

    private final BeautyParams beautyParams = new BeautyParams();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These flags keep the screen on and turn it on while broadcasting. The translucent status
        // bar is applied only where immersive mode is supported.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (DeviceUtils.supportsImmersiveMode()) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // requestWindowFeature has to run before any content is set, so the window is prepared
        // before setContentView. initDefaultData reads the Intent extras even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        initDefaultData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_publisher);
        ButterKnife.bind(this);
        livePusherViewModel = new ViewModelProvider(this).get(LivePusherViewModel.class);

        // The shared progress dialog cannot be dismissed by back or an outside tap. It stays up
        // until dismissProgress is called, for example from the share callbacks or
        // showRoomDetailFragment.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        mImLogicMgr = new ImLogicManager();
        mImLogicMgr.setCallback(this);
        initView();
        setUmShareListener(umShareListener);

        initSaveParamsFragment();

        /* 页面重建后，标记为恢复状态 */
        if (savedInstanceState != null) {
            // A saved state means the activity was recreated. initPanel then reattaches the panel
            // found by tag instead of building a new one.
            isRestartState = true;
        }

        // Live status 4 is set when the end-of-broadcast detail dialog is shown. A recreated
        // activity in that state skips the pusher manager, the permission chain, the call listener
        // and the debug hook.
        if (mSaveParamsFragment.getLiveStatus() == 4) {
            return;
        }
        // The manager's status-change results come back through onChangeLiveStatus. The permission
        // chain then runs camera, then microphone, then begin, and a denial at either step stops
        // and finishes.
        mPusherMgr = PusherManager.getInstance();
        mPusherMgr.setListener(this);
        /* 校验摄像头权限 */
        checkCameraPermission();

        ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE))
                .listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

        if (DebugHelper.isEnabled()) {
            DebugFloatingView.getInstance().addListener(liveDebug);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // After onStop, onResumeFragments is the point where fragment transactions are allowed
        // again. The lock is therefore released here and a deferred preparePublish runs once.
        mLock.set(false);
        if (mImLogicMgr != null) {
            mImLogicMgr.setCallback(this);
        }

        if (shouldStartPublish) {
            preparePublish();
            shouldStartPublish = false;
        }
    }

    /**
     * Set whenever a panel swap is wanted while mLock is set, and by the share start for three
     * platforms. onResumeFragments consumes it once.
     */
    private boolean shouldStartPublish = false;

    /**
     * 专门处理各种分享结束后走推流的环节
     */
    private void shareToStartPush(SHARE_MEDIA platform) {
        // While the activity is stopped and the preview is shown, the three platforms only mark
        // the swap as pending. Other platforms call preparePublish, which sees the lock and defers
        // in the same way. A stopped activity showing the publish panel does nothing here. A
        // running activity calls preparePublish at once.
        if (mLock.get()) {
            if (panelFragment instanceof PreviewFragment) {
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE ||
                        platform == SHARE_MEDIA.SINA) {
                    shouldStartPublish = true;
                } else {
                    preparePublish();
                }
            }
        } else {
            preparePublish();
        }
    }

    /**
     * Finds the holder by tag. Only a newly created holder receives the current back-camera and
     * beauty defaults, so values saved before a recreation take precedence over the field
     * initialisers.
     */
    private void initSaveParamsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        /* 检查该fragment是否存在 */
        mSaveParamsFragment = (SaveParamsFragment) fm.findFragmentByTag("saved_params_fragment");
        if (mSaveParamsFragment == null) {
            /* 如果为空，则创建该fragment并且初始化数据 */
            mSaveParamsFragment = new SaveParamsFragment();
            // The commit runs later, but the setters act on the instance directly, so they do not
            // wait for the add to finish.
            fm.beginTransaction().add(mSaveParamsFragment, "saved_params_fragment").commit();
            mSaveParamsFragment.setBackCamera(isSwitchCamera);
            mSaveParamsFragment.setBeautyOn(mBeautyOn);
        } else {
            /* 表示该fragment已经保存了需要的参数，可以自行判定是否需要使用 */
            Logger.getInstance().debug(TAG
                , "saveFragment not null， live status = " + mSaveParamsFragment.getLiveStatus());
        }
    }

    @Override
    public void onResume() {
        // The IM manager is refreshed on every resume. Push work then follows one of two paths:
        // replaying cached errors, or resuming the view and the paused pusher.
        super.onResume();

        if (mImLogicMgr != null) {
            mImLogicMgr.refresh();
        }

        // Errors cached while the activity was stopped are handled now, in map iteration order,
        // and each is removed after handling. On this path the video view and pusher are not
        // resumed here, so the replayed errors decide what happens next. isForceRePush is also
        // raised.
        if (pushErrCache.size() != 0) {
            Iterator<Map.Entry<Integer, String>> iterator = pushErrCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, String> entry = iterator.next();

                isForceRePush = true;
                Logger.getInstance().info(TAG, "has push err cache, deal code : " + entry.getKey() + "  msg : "
                        + entry.getValue());
                dealPushError(entry.getKey(), entry.getValue());
                // Removal goes through the iterator. ConcurrentHashMap iterators do not throw if
                // onPushEvent adds entries during the loop.
                iterator.remove();
            }
        } else {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onResume();
            }

            /* 暂停后的恢复操作 */
            if (mPausing) {
                mPausing = false;
                /* 本地推流 */
                if (mTXLivePusher != null) {
                    mTXLivePusher.resumePusher();
                    mTXLivePusher.resumeBGM();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Only the background music and the video view pause here. The pusher itself is paused in
        // onStop, so a partly covered screen keeps streaming.
        super.onPause();

        if (mImLogicMgr != null) {
            mImLogicMgr.setCallback(this);
        }

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }

        if (mTXLivePusher != null) {
            mTXLivePusher.pauseBGM();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // mPausing tells onResume to resume the pusher. mLock holds back panel swaps, error
        // handling and permission dialogs until onResumeFragments.
        mPausing = true;
        mLock.set(true);

        if (mImLogicMgr != null) {
            mImLogicMgr.refresh();
        }

        if (mTXLivePusher != null) {
            mTXLivePusher.pausePusher();
        }
    }

    /**
     * 功能：校验摄像头权限
     */
    private void checkCameraPermission() {
        // A grant moves on to the microphone check. A denial stops preview and push and finishes
        // without a dialog. onRequestPermissionsResult covers request codes 17 and 18 with the
        // same next steps but shows a settings dialog on denial.
        PermissionUtil.requestPermission(this, Manifest.permission.CAMERA, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                Logger.getInstance().debug(TAG, "摄像头授权成功！开始获取麦克风授权~");
                checkAudioPermission();
            }

            @Override
            public void onDenied() {
                Logger.getInstance().info(TAG, "摄像头授权失败！退出页面~");
                if (mTXCloudVideoView != null) {
                    mTXCloudVideoView.onPause();
                }
                stopPublish();
                finish();
            }
        });
    }

    /**
     * 功能：校验麦克风权限
     */
    private void checkAudioPermission() {
        PermissionUtil.requestPermission(this, Manifest.permission.RECORD_AUDIO, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                Logger.getInstance().debug(TAG, "麦克风授权成功！即将开始初始化推流~");
                begin();
            }

            @Override
            public void onDenied() {
                Logger.getInstance().info(TAG, "麦克风授权失败！退出页面~");
                if (mTXCloudVideoView != null) {
                    mTXCloudVideoView.onPause();
                }
                stopPublish();
                finish();
            }
        });
    }

    /**
     * Runs only after both permissions are granted, so the camera preview starts before any panel
     * exists. In preview mode the create parameters are required; without them a toast shows,
     * "finish" is posted on the bus and the activity closes.
     */
    private void begin() {
        initPublishParams();
        if (isPreview) /* 进入预览页面 */ {
            Bundle bundle = new Bundle();
            CreateRoomParams params = (CreateRoomParams) getIntent()
                                    .getSerializableExtra("create_params");
            if (params == null) {
                ToastUtil.show("创建失败！");
                closeCurrentActivity();
                return;
            }
            bundle.putBoolean("flash_on", mFlashOn);
            bundle.putBoolean("beauty_on", mBeautyOn);
            bundle.putString("room_id", mRoomId);
            bundle.putSerializable("create_params", params);

            panelFragment = PreviewFragment.newInstance(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.panel, panelFragment, PREVIEW_TAG).commitAllowingStateLoss();
        } else {
            initPanel();
        }
    }

    @Override
    protected void dealPushEvent(RxEvent rxEvent) {
        // This override and dealPrecreate both answer with the same toast, which tells the user a
        // broadcast is already running and to try again after it ends.
        Logger.getInstance().log("收到rxEvent，处理event");

        ToastUtil.showLong("您正在直播中，请结束后再试");
    }

    @Override
    protected void dealPrecreate(RxEvent rxEvent) {
        Logger.getInstance().log("收到rxEvent，处理event");

        ToastUtil.showLong("您正在直播中，请结束后再试");
    }

    @Override
    protected void dispatchRxEvent(RxEvent rxEvent) {
        // Routes bus events by tag. Most branches need a room id and the IM manager before
        // sending. Building and lottery items are first checked with the server; news and
        // interaction items go straight to chat as JSON.
        String event = rxEvent.getTag();
        if (event.equals("tag_building_list_data")) {
            LiveBuildingListVO buildingListVO = (LiveBuildingListVO) rxEvent.getEvents().get("tag_building_list_data");

            if (StringUtils.isNotEmpty(mRoomId)) {
                if (mImLogicMgr != null) {
                    getCanPushBuildingData(buildingListVO.id);
                }
            }
        } else if (event.equals("tag_news_info")) {
            LiveNewsListModel.LiveNewsInfoData newsInfoData =
                    (LiveNewsListModel.LiveNewsInfoData) rxEvent.getEvents().get("tag_news_info");
            String newsInfoString = StringUtils.toJson(newsInfoData);

            if (StringUtils.isNotEmpty(mRoomId) && StringUtils.isNotEmpty(newsInfoString)) {
                if (mImLogicMgr != null) {
                    mImLogicMgr.sendNewsMessage(mRoomId, newsInfoString, newsInfoData.getId() + "");
                }
            }
        } else if (event.equals("tag_interaction_list_data")) {
            LiveInteractionListModel.LiveInteractionData interactionData =
                    (LiveInteractionListModel.LiveInteractionData) rxEvent.getEvents().get("tag_interaction_list_data");
            String interactionString = StringUtils.toJson(interactionData);

            if (StringUtils.isNotEmpty(mRoomId) && StringUtils.isNotEmpty(interactionString)) {
                if (mImLogicMgr != null) {
                    mImLogicMgr.sendInteractionMessage(mRoomId, interactionString, interactionData.getId() + "");
                }
            }
        } else if (event.equals("tag_por_avatar")) {
            SimpleUserInfo info = (SimpleUserInfo) rxEvent.getEvents().get("event_avatar_info");
            showAvatarInfo(info);
        } else if (event.equals("speak")) {
            // If neither "shut_up" nor "you_can_speak" holds text, the message is still sent, with
            // nothing set on the UserShutUp.
            UserShutUp userShutUp = new UserShutUp();
            if (StringUtils.isNotEmpty((String) rxEvent.getEvents().get("shut_up"))) {
                userShutUp.setUserId((String) rxEvent.getEvents().get("shut_up"));
                userShutUp.setCanSpeak("0");
            } else if (StringUtils.isNotEmpty((String) rxEvent.getEvents().get("you_can_speak"))) {
                userShutUp.setUserId((String) rxEvent.getEvents().get("you_can_speak"));
                userShutUp.setCanSpeak("1");
            }
            String userShutUpString = StringUtils.toJson(userShutUp);
            if (mImLogicMgr != null) {
                mImLogicMgr.sendShutUpMessage(userShutUpString);
            }
        } else if (event.equals("tag_lottery_list")) {
            LotteryData lottery = (LotteryData) rxEvent.getEvents().get("tag_lottery_list");
            String lotteryString = StringUtils.toJson(lottery);

            if (StringUtils.isNotEmpty(mRoomId) && StringUtils.isNotEmpty(lotteryString)) {
                if (mImLogicMgr != null) {
                    getCanPushLottery(mRoomId, lottery);
                }
            }
        }
    }

    // 推送抽奖
    private void getCanPushLottery(String roomId, final LotteryData currentLottery) {
        // Cancelling by tag first means only the latest lottery check can report back. Repeated
        // taps therefore produce at most one dialog.
        RequestManager.getInstance().cancel("getLiveLotteryList");
        LotteryListRequest request = new LotteryListRequest(1, roomId);
        request.setTag("getLiveLotteryList");
        RequestManager.getInstance().execute(request, new HttpCallback<LiveLotteryListModel>() {
            @Override
            public void onSuccess(LiveLotteryListModel data, String msg) {
                handleLotteryList(data, msg);
            }

            @Override
            public void onFailure(Throwable cause) {
                Logger.getInstance().debug(TAG, "获取抽奖列表出错");
            }

            @Override
            public void onError(LiveLotteryListModel result, String msg) {
                showLotteryMsg(result, msg);
            }

            public void showLotteryMsg(LiveLotteryListModel data, String msg) {
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
            }

            public void handleLotteryList(LiveLotteryListModel data, String msg) {
                // A null model, null data, or an empty or null lottery list ends the check without
                // any feedback.
                if (data == null || data.getData() == null || !StringUtils.isNotEmpty(data.getData()
                                .getLiveLotteryList())) {
                    return;
                }
                // isPushingDeleted starts true and is cleared only when the current lottery's id
                // is found in the list. Its absence from the list is treated as deleted.
                boolean isPushingDeleted = true;
                boolean isCanPush = false;
                boolean isPushing = false;
                boolean isOver = false;
                // Other lotteries only set isPushing, and only with status 2. For the current
                // lottery, status 2 or 3 ends the loop, so lotteries after it are not checked.
                // Example: [current status 3, other status 2] yields only isOver, while [other
                // status 2, current status 3] yields both, and isPushing wins.
                for (LotteryData lotteryList : data.getData().getLiveLotteryList()) {
                    if (!StringUtils.isEqual(lotteryList.getId(), currentLottery.getId())) {
                        /* 其他抽奖活动正在进行中 */
                        if (lotteryList.getStatus() == 2) {
                            isPushing = true;
                        }
                        continue;
                    }

                    /* 此时该抽奖活动存在，可以进行以下检查 */
                    isPushingDeleted = false;
                    if (lotteryList.getStatus() == 2) {
                        isCanPush = true;
                        break;
                    }
                    if (lotteryList.getStatus() == 3) {
                        isOver = true; /* 无法推送 */
                        break;
                    }
                }
                // Precedence runs in this order: another lottery already running, then the current
                // one ended, then re-send when it is already status 2, then the deleted toast. Any
                // other outcome asks for confirmation before sending.
                if (isPushing) {
                    new CommonDialog.Builder(LivePublisherActivity.this)
                            .setMessage("请等待当前活动结束\n再推送其他评论活动")
                            .setSingleButton(true)
                            .setSingleText("知道了")
                            .setSingleTextColor(0xff037aff)
                            .setCancelable2(false)
                            .build()
                            .show(getSupportFragmentManager(), "hasOngoingDialog");
                } else if (isOver) {
                    new CommonDialog.Builder(LivePublisherActivity.this)
                            .setMessage("评论抽奖已结束\n请推送其他活动")
                            .setSingleButton(true)
                            .setSingleText("知道了")
                            .setSingleTextColor(0xff037aff)
                            .setCancelable2(false)
                            .build()
                            .show(getSupportFragmentManager(), "isOverDialog");
                } else if (isCanPush) {
                    mImLogicMgr.sendLotteryMessage(mRoomId, "" + currentLottery.getId());
                } else if (isPushingDeleted) {
                    ToastUtil.show("活动已删除");
                } else {
                    new CommonDialog.Builder(LivePublisherActivity.this)
                            .setMessage("是否确定推送当前抽奖")
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mImLogicMgr.sendLotteryMessage(mRoomId, "" + currentLottery.getId());
                                }
                            })
                            .setRightTextColor(0xff037aff)
                            .setLeftTextColor(0xff037aff)
                            .setCancelable2(false)
                            .build()
                            .show(getSupportFragmentManager(), "confirmDialog");
                }
            }
        });
    }

    // 推送楼盘
    private void getCanPushBuildingData(long buildingId) {
        // Fetches building details for the room. On success it transforms them and sends them to
        // chat as JSON together with the VO's pid. Failures show a toast. Unlike the lottery
        // check, this request is not cancelled by tag.
        BuildingDataRequest dataRequest = new BuildingDataRequest();
        dataRequest.setBuildingId(String.valueOf(buildingId));
        dataRequest.setRoomId(mRoomId);

        RequestManager.getInstance().execute(dataRequest, new HttpCallback<LiveBuildingModel>() {
            @Override
            public void onFailure(Throwable cause) {
                ToastUtil.show("获取楼盘详情出错");
            }

            @Override
            public void onSuccess(LiveBuildingModel info, String msg) {
                handleBuildingData(info, msg);
            }

            @Override
            public void onError(LiveBuildingModel info, String msg) {
                handleBuildingError(info, msg);
            }

            public void handleBuildingData(LiveBuildingModel info, String msg) {
                if (info == null || info.getData() == null) {
                    return;
                }
                LiveBuildingListVO buildingListVO = info.getData().transform();
                String buildingListString = StringUtils.toJson(buildingListVO);
                if (StringUtils.isNotEmpty(mRoomId) && StringUtils.isNotEmpty(buildingListString)) {
                    if (mImLogicMgr != null) {
                        mImLogicMgr.sendBuildingMessage(mRoomId, buildingListString, buildingListVO.pid);
                    }
                }
            }

            public void handleBuildingError(LiveBuildingModel info, String msg) {
                // Code 110007 gets a fixed deleted-content toast. Other error models show the
                // server message, and a null model shows nothing.
                if (info != null && info.getCode() == 110007) {
                    ToastUtil.show("内容已删除");
                } else if (info != null) {
                    ToastUtil.show(info.getMsg());
                }
            }
        });
    }

    /**
     * 功能：从Intent中读取房间号、屏幕类型、是否预览、计划直播时间、房间状态以及推流地址
     */
    private void initDefaultData() {
        // Missing extras become empty strings, screen type "1", preview false and room status 0.
        // An empty scheduled time later makes initPanel close the activity when that check is
        // reached.
        mRoomId = StringUtils.nullToEmpty(getIntent().getStringExtra("room_id"));
        mScreenType = StringUtils.defaultIfEmpty(getIntent().getStringExtra("screen_type"), "1");
        isPreview = getIntent().getBooleanExtra("is_preview", false);
        mScheduledTime = StringUtils.nullToEmpty(getIntent().getStringExtra("room_schedule_time"));
        roomStatus = getIntent().getIntExtra("room_status", 0);
        mPushUrl = StringUtils.nullToEmpty(getIntent().getStringExtra("publish_url"));
    }

    /**
     * The root listener returns false, so it consumes nothing. Touches that no child takes still
     * reach onTouchEvent and the pinch detector.
     */
    private void initView() {
        ((RelativeLayout) findViewById(R.id.live_publisher_root)).setOnTouchListener((v, event) -> false);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.live_publisher_video_view);
        viewNetWorkReconnectBg = findViewById(R.id.viewNetWorkReconnectBg);
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new PinchZoomListener());
    }

    /**
     * 功能：设置推流上的各项配置，并开启本地视频预览
     */
    public void initPublishParams() {
        // The pusher and its base config are built only when none exists, including after
        // reConnect sets it to null. Definition, view visibility, beauty levels and camera preview
        // are applied again on every call.
        if (mTXLivePusher == null) {
            Logger.getInstance().debug(TAG, "TXLivePusher初始化开始~");
            mTXLivePusher = new TXLivePusher(this);
            mTXLivePusher.setPushListener(this);
            /* 设置推流清晰度以及相关清晰度的码率、方向、最大推流码率 */
            mTXPushConfig.setCustomModeType(0);
            // The portrait branch of setPusherScreenMode calls setRenderRotation, so it has to run
            // after the pusher is created.
            mTXPushConfig.setVideoFPS(20); /* 固定FPS */
            mTXPushConfig.enableNearestIP(true); /* 设置LVB直播加速 */
            setPusherScreenMode(); /* 设置推流横竖屏方向 */
            mTXPushConfig.setHardwareAcceleration(2);

            // The pause image depends on mScreenType, which must be settled by the time the pusher
            // is first built.
            mTXPushConfig.setPauseImg(getBitmapForPause()); /* 设置背景图片 */
            mTXPushConfig.setPauseFlag(3);
            if (mSaveParamsFragment != null) {
                // The camera side comes from the holder, so a recreated or rebuilt pusher keeps
                // the camera that was in use.
                isSwitchCamera = mSaveParamsFragment.isBackCamera();
                mTXPushConfig.setFrontCamera(!isSwitchCamera);
            }
            /* 设置自动聚焦 */
            mTXPushConfig.setTouchFocus(false);
            /* 设置降噪 */
            mTXPushConfig.enableANS(true);
            /* 设置回声消除 */
            mTXPushConfig.enableAEC(false);
            // The config is applied here, and switchDefinition below applies it again after
            // setting resolution and bitrate.
            mTXLivePusher.setConfig(mTXPushConfig);
            /* 美颜滤镜 */
            Bitmap bmp = decodeResource(getResources(), R.drawable.beauty_filter_white);
            /* 设置美颜滤镜 */
            mTXLivePusher.getBeautyManager().setFilter(bmp);
        }
        /* 设置默认清晰度 */
        switchDefinition(1);
        // switchDefinition(1) has already stored the default quality and reapplied the config. The
        // view is made visible before the preview is started on it.
        mTXCloudVideoView.setVisibility(View.VISIBLE);
        // Beauty is restored from the holder. When it is off, no beauty call is made here.
        if (mSaveParamsFragment != null) {
            mBeautyOn = mSaveParamsFragment.isBeautyOn();
            /* 设置默认美颜程度 */
            if (mBeautyOn) { /* 恢复原先美颜状态 */
                mTXLivePusher.getBeautyManager().setBeautyStyle(0);
                mTXLivePusher.getBeautyManager().setBeautyLevel(8);
                mTXLivePusher.getBeautyManager().setWhitenessLevel(8);
            }
        }
        Logger.getInstance().debug(TAG, "初始化完成，准备展示播放View，开始准备推流");
        mTXLivePusher.startCameraPreview(mTXCloudVideoView);
    }

    @SuppressWarnings("deprecation")
    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        try {
            resources.openRawResource(id, value).close();
        } catch (IOException ignored) {
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    /**
     * Set in onCreate after a recreation and cleared by initPanel once it has reattached the
     * panel.
     */
    private boolean isRestartState = false;

    /**
     * 功能：初始化不同直播状态下的Fragment（预览、推流）
     */
    private void initPanel() {
        // Reached only from begin when isPreview is false.
        boolean isSchedulePublish = false;
        /* 重建后，检查上一次直播状态，返回到上次留存页面上 */
        if (isRestartState) {
            // After recreation the FragmentManager has already restored the panels, so they are
            // looked up by tag rather than created. Live status 1 means broadcasting had started,
            // and preparePublish then only records the status again. If no fragment is found,
            // panelFragment stays null.
            Logger.getInstance().debug(TAG, "is restart check live status");
            if (mSaveParamsFragment.getLiveStatus() == 1) {
                FocusBaseFragment fragment = (FocusBaseFragment)
                        getSupportFragmentManager().findFragmentByTag(PUBLISH_TAG);
                if (fragment != null) {
                    panelFragment = fragment;
                    Logger.getInstance().debug(TAG, "set panel publish");
                }
                preparePublish();
            } else {
                FocusBaseFragment fragment = (FocusBaseFragment) getSupportFragmentManager()
                        .findFragmentByTag(PREVIEW_TAG);
                if (fragment != null) {
                    panelFragment = fragment;
                    Logger.getInstance().debug(TAG, "set panel preview");
                }
            }
            isRestartState = false;
            return;
        }

        if (StringUtils.isEmpty(mScheduledTime)) {
            ToastUtil.show("预告时间不能为空！");
            closeCurrentActivity();
            return;
        }

        // An unparseable time becomes 0. Example: a scheduled time five minutes ahead leaves about
        // 300000 ms, and with roomStatus 2 the countdown PreviewFragment receives that value. A
        // time less than a second ahead, or one in the past, falls through to the publish branch.
        long scheduledTime = NumberUtils.parseLong(mScheduledTime, 0L);
        long scheduledRemainTime = scheduledTime - System.currentTimeMillis();
        if (scheduledRemainTime > 1000 && scheduledTime > 1000 &&
                roomStatus == 2) {
            isSchedulePublish = true;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (isSchedulePublish) {
            Bundle bundle = new Bundle();
            bundle.putLong("remain_time", scheduledRemainTime);
            bundle.putBoolean("flash_on", mFlashOn);
            bundle.putBoolean("beauty_on", mBeautyOn);
            bundle.putString("room_id", mRoomId);
            bundle.putString("publish_url", mPushUrl);

            panelFragment = PreviewFragment.newInstance(bundle);
            fragmentTransaction.replace(R.id.panel, panelFragment, PREVIEW_TAG)
                    .commitAllowingStateLoss();
            MobclickAgent.onEvent(this, "17");
        } else if (mSaveParamsFragment.getLiveStatus() == 1
                || !isPreview) {
            // initPanel is reached only with isPreview false, so this branch runs whenever the
            // countdown branch does not. The publish panel is assigned first, so the
            // preparePublish call that follows finds a PublishFragment and only records live
            // status 1.
            Bundle bundle = new Bundle();
            bundle.putSerializable("room_data", mLiveRoomData);
            bundle.putString("screen_type", mScreenType);
            bundle.putString("room_id", mRoomId);
            bundle.putBoolean("flash_on", mFlashOn);
            bundle.putBoolean("beauty_on", mBeautyOn);

            panelFragment = PublishFragment.newInstance(bundle);
            fragmentTransaction.replace(R.id.panel, panelFragment, PUBLISH_TAG)
                    .commitAllowingStateLoss();
            preparePublish();
            MobclickAgent.onEvent(this, "16");
        }
    }

    @Override
    public void joinRoom() {
        // The chat room id comes from updatePushParams through the view model. Before that call,
        // or when the id is empty, nothing is joined.
        if (StringUtils.isNotEmpty(livePusherViewModel.getChatRoomId())) {
            mImLogicMgr.joinGroup(livePusherViewModel.getChatRoomId());
        }
    }

    @Override
    public void switchBeauty() {
        // The choice is toggled and saved to the holder before it is applied, so a recreation
        // keeps it. On uses style 0 with smoothing and whitening at 8; off uses style 1 with both
        // at 0. Both branches update whichever panel is shown.
        mBeautyOn ^= true;
        if (mSaveParamsFragment != null) {
            mSaveParamsFragment.setBeautyOn(mBeautyOn);
        }
        if (mBeautyOn) {
            mTXLivePusher.getBeautyManager().setBeautyStyle(0);
            mTXLivePusher.getBeautyManager().setBeautyLevel(8);
            mTXLivePusher.getBeautyManager().setWhitenessLevel(8);

            if (panelFragment instanceof PreviewFragment) {
                ((PreviewFragment) panelFragment).changeBeauty(mBeautyOn);
            } else if (panelFragment instanceof PublishFragment) {
                ((PublishFragment) panelFragment).changeBeautyView(mBeautyOn);
            }
            ToastUtil.show("您已开启美颜");
        } else {
            mTXLivePusher.getBeautyManager().setBeautyStyle(1);
            mTXLivePusher.getBeautyManager().setBeautyLevel(0);
            mTXLivePusher.getBeautyManager().setWhitenessLevel(0);
            ToastUtil.show("您已关闭美颜");
            if (panelFragment instanceof PreviewFragment) {
                ((PreviewFragment) panelFragment).changeBeauty(mBeautyOn);
            } else if (panelFragment instanceof PublishFragment) {
                ((PublishFragment) panelFragment).changeBeautyView(mBeautyOn);
            }
        }
    }

    @Override
    public void switchCamera() {
        // Moving to the front camera (isSwitchCamera false) sets local mirror type 2 and reapplies
        // the config. If the flash was on, it is turned off first, and mFlashOn flips only if that
        // call succeeds.
        isSwitchCamera ^= true;
        if (mSaveParamsFragment != null) {
            mSaveParamsFragment.setBackCamera(isSwitchCamera);
        }
        if (!isSwitchCamera) {
            mTXPushConfig.setLocalVideoMirrorType(2);
            mTXLivePusher.setConfig(mTXPushConfig);
            if (mFlashOn && mTXLivePusher.turnOnFlashLight(false)) {
                mFlashOn ^= true;
                ToastUtil.show(getString(R.string.close_flash_success));
            }
        }
        mTXLivePusher.switchCamera();
    }

    @Override
    public void switchFlash() {
        // The SDK call decides the outcome. On failure the state is unchanged and a failure toast
        // shows, and the same toast appears even when trying to turn the flash off. Only on
        // success is mFlashOn flipped and the panel icon updated.
        if (!mTXLivePusher.turnOnFlashLight(!mFlashOn)) {
            ToastUtil.show(getString(R.string.open_flash_fail));
            return;
        }

        /* 控制闪光灯开启与关闭 */
        mFlashOn ^= true;
        if (mFlashOn) {
            ToastUtil.show(getString(R.string.open_flash_success));

            if (panelFragment instanceof PreviewFragment) {
                ((PreviewFragment) panelFragment).changeFlash(mFlashOn);
            } else if (panelFragment instanceof PublishFragment) {
                ((PublishFragment) panelFragment).changeFlashView(mFlashOn);
            }
        } else {
            ToastUtil.show(getString(R.string.close_flash_success));

            if (panelFragment instanceof PreviewFragment) {
                ((PreviewFragment) panelFragment).changeFlash(mFlashOn);
            } else if (panelFragment instanceof PublishFragment) {
                ((PublishFragment) panelFragment).changeFlashView(mFlashOn);
            }
        }
    }

    @Override
    public void switchMirror() {
        if (mTXLivePusher == null || mTXCloudVideoView == null) {
            return;
        }
        // Allowed only on the front camera; on the back camera a toast asks the user to switch.
        // Each call flips the mirror type between 2 and 0 and the pusher mirror with it, then
        // reapplies the config.
        if (isSwitchCamera) {
            ToastUtil.show(getString(R.string.open_mirror_please));
        } else {
            if (mMirrorOn) {
                mTXPushConfig.setLocalVideoMirrorType(2);
                mTXLivePusher.setMirror(false);
            } else {
                mTXPushConfig.setLocalVideoMirrorType(0);
                mTXLivePusher.setMirror(true);
            }
            mTXLivePusher.setConfig(mTXPushConfig);
            mMirrorOn ^= true;
        }
    }

    @Override
    public void preparePublish() { /* 开启直播准备阶段的段落 */
        // Live status 1 is recorded before the lock check, so even a deferred start counts as
        // started if the activity is recreated. Only a PreviewFragment panel is replaced; with any
        // other panel the method just records the status.
        mSaveParamsFragment.setLiveStatus(1);
        /* 如果当前Activity已经不能接受Fragment的事务了，则直接跳出方法，不能进行事务处理 */
        if (mLock.get()) {
            shouldStartPublish = true;
            return;
        }
        if (panelFragment instanceof PreviewFragment) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();

            Bundle bundle = new Bundle();
            bundle.putSerializable("room_data", mLiveRoomData);
            bundle.putString("screen_type", mScreenType);
            bundle.putString("room_id", mRoomId);
            bundle.putBoolean("flash_on", mFlashOn);
            bundle.putBoolean("beauty_on", mBeautyOn);

            /* 如果当前Activity已经不能接受Fragment的事务了，则直接跳出方法，不能进行事务处理 */
            if (mLock.get()) {
                shouldStartPublish = true;
                return;
            }

            // Uses plain commit. The lock checks above keep this line from running after onStop
            // has set mLock.
            panelFragment = PublishFragment.newInstance(bundle);
            fragmentTransaction.replace(R.id.panel, panelFragment, PUBLISH_TAG).commit();
            MobclickAgent.onEvent(this, "16");
        }
    }

    @Override
    public void startPushStream() {
        // Starts pushing to mPushUrl as last set, either from the Intent extra or by
        // updatePushParams. During a reconnect the video view is paused first and is resumed when
        // event 1002 arrives.
        Logger.getInstance().debug(TAG, "通过判断是否为重新连接来进行推流");
        /* 重连时先暂停视频渲染界面 */
        if (isReConnect) {
            Logger.getInstance().info(TAG, "是重连，暂停播放View");
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
        }
        if (mTXLivePusher != null) {
            Logger.getInstance().info(TAG, "TXLivePush不为空，开始推流~");
            mTXLivePusher.startPusher(mPushUrl);
        }
    }

    @Override
    public void finishPublish() { /* 点击退出当前的直播页面的操作 */
        showConfirmDialog("当前正在直播，确定结束直播？", false);
    }

    @Override
    public void shareForPublish(SHARE_MEDIA platform, String shareUrl) {
        shareLiveRoom(platform, shareUrl);
    }

    @Override
    public void exit() {
        // Stops locally and finishes without quitRoom, so the room status is not changed on the
        // server, unlike the confirm dialog path.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        stopPublish();
        finish();
    }

    @Override
    public void updatePushParams(RoomModel info) {
        // Room data is accepted only with status 1 or 2; anything else ends with the error dialog.
        // Accepted data supplies the push URL, room id, screen type and schedule time, and is
        // copied into the view model that joinRoom and showAvatarInfo read.
        if (info == null || info.getData() == null || info.getData().getLiveroom() == null) {
            Logger.getInstance().info(PUSH_TAG, "room model is null");
            showErrorAndQuit("直播失败，请重新发起直播");
            return;
        }
        Logger.getInstance().debug(TAG, "获取房间详情成功，开始使用数据渲染页面");
        if (info.getData().getLiveroom().getStatus() != 1
                && info.getData().getLiveroom().getStatus() != 2) {
            Logger.getInstance().info(PUSH_TAG, info.getData().getLiveroom().getId() + "room status err : "
                    + info.getData().getLiveroom().getStatus());
            showErrorAndQuit("直播失败，请重新发起直播");
            return;
        }

        mLiveRoomData = info.getData().getLiveroom();
        mPushUrl = mLiveRoomData.getHostRtmpUrl();
        mRoomId = mLiveRoomData.getId();
        mScreenType = mLiveRoomData.getType();
        mScheduledTime = mLiveRoomData.getScheduledTime();

        livePusherViewModel.setRoomId(mLiveRoomData.getId());
        livePusherViewModel.setChatRoomId(mLiveRoomData.getChatroomId());
        livePusherViewModel.setPushUrl(mLiveRoomData.getHostRtmpUrl());
        livePusherViewModel.setMuteStatus(mLiveRoomData.getMuteStatus());

        if (TextUtils.isEmpty(mPushUrl) || !mPushUrl.trim().toLowerCase().startsWith("rtmp://")) {
            Logger.getInstance().info(PUSH_TAG, "push url err : " + StringUtils.nullToEmpty(mPushUrl));
            showErrorAndQuit("直播失败，请重新发起直播");
        }
    }

    @Override
    public void switchDefinition(int definition) {
        // Definitions 0, 1 and 2 map to resolution constants 13, 1 and 2 with bitrates 1100, 1300
        // and 1900. Any other value is stored in the view model but leaves the config unchanged.
        // The pusher must already exist, since setConfig is called on it without a check.
        livePusherViewModel.setDefinition(definition);

        switch (definition) {
            case 0:
                mTXPushConfig.setVideoResolution(13);
                mTXPushConfig.setVideoBitrate(1100);
                break;
            case 1:
                mTXPushConfig.setVideoResolution(1);
                mTXPushConfig.setVideoBitrate(1300);
                break;
            case 2:
                mTXPushConfig.setVideoResolution(2);
                mTXPushConfig.setVideoBitrate(1900);
                break;

            default:
                break;
        }

        mTXLivePusher.setConfig(mTXPushConfig);
    }

    /**
     * Screen type "2" selects the landscape waiting image and anything else the portrait one,
     * decoded as ARGB_8888.
     */
    private Bitmap getBitmapForPause() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        if ("2".equals(mScreenType)) {
            return BitmapFactory.decodeResource(getResources(),
                    R.drawable.bg_live_waiting_land, options);
        }
        return BitmapFactory.decodeResource(getResources(), R.drawable.bg_live_waiting_port,
                options);
    }

    /**
     * 功能：根据屏幕类型[横屏 | 竖屏]设置推流画面的方向
     */
    private void setPusherScreenMode() {
        Logger.getInstance().debug(TAG, "设置播放View横竖屏角度状态~");
        // Screen type "2" means landscape here and in getBitmapForPause; every other value,
        // including the default "1", is portrait.
        if ("2".equals(mScreenType)) {
            /* 对应在横屏时 */
            mTXPushConfig.setHomeOrientation(0);
        } else {
            /* 对应在竖屏时 */
            mTXLivePusher.setRenderRotation(0);
            mTXPushConfig.setHomeOrientation(1);
        }
    }

    /**
     * Can run repeatedly, since it only checks for a pusher and clears state. The listener is
     * removed before stopPusher, so events raised while stopping do not reach onPushEvent. The
     * pusher object itself is kept, which is why reConnect sets it to null separately to force a
     * rebuild.
     */
    public void stopPublish() {
        if (mTXLivePusher != null) {
            mTXLivePusher.stopCameraPreview(true);
            mTXLivePusher.stopScreenCapture();
            mTXLivePusher.setPushListener(null);
            mTXLivePusher.stopPusher();
        }

        if (mTXPushConfig != null) {
            mTXPushConfig.setPauseImg(null);
        }
    }

    /**
     * 退出直播页面
     */
    public void closeCurrentActivity() {
        // Posts "finish" on the bus for any subscribers, then finishes this activity.
        RxBus.getInstance().post("finish");
        finish();
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        // Every event is logged and appended to errorMsg. Reporting happens first, then either
        // caching while stopped or handling through dealPushError.
        String msg = param.getString("EVT_MSG");

        Log.d(TAG, "onPushEvent: " + event);
        Logger.getInstance().info(PUSH_TAG, "receive event: " + event + ", " + msg);

        // Example: an unlisted event E followed by 1002 sends a type 1 report with "E | 1002 |
        // end" and resets the log. A listed failure code is reported the same way with type -1.
        errorMsg += event + " | ";

        /* 上报推流事件记录 */
        switch (event) {
            case 1002:
                reportPushError(1, errorMsg + "end");
                errorMsg = "";
                break;
            case 1107:
            case -1309:
            case -1308:
            case -1307:
            case -1306:
            case -1305:
            case -1304:
            case -1303:
            case -1302:
            case -1301:
            case 1101:
            case 1102:
            case 1103:
            case 1104:
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
                reportPushError(-1, errorMsg + "end");
                errorMsg = "";
                break;
            default:
                break;
        }

        // While the activity is stopped, only events -1307, 1102 and 1002 are kept for onResume.
        // Every other event is dropped after being logged and reported.
        if (mLock.get()) {
            Logger.getInstance().info(PUSH_TAG, "LivePublisherActivity is OnStop, cache push event : " + event);

            if (event == -1307
                    || event == 1102
                    || event == 1002) {
                pushErrCache.putIfAbsent(event, param.getString("EVT_MSG"));
            }
            return;
        }

        dealPushError(event, param.getString("EVT_MSG"));
    }

    /**
     * Maps codes to UI: 1101 and 1102 warn about the network, -1307 shows the panel's network
     * error, and 3005 checks the room on the server. -1311, -1302 and -1301 show the microphone or
     * camera settings dialog, and the other listed negative codes end the broadcast. Unlisted
     * codes are only logged.
     */
    private void dealPushError(int errCode, String msg) {
        Logger.getInstance().error(PUSH_TAG, "roomId : " + StringUtils.nullToEmpty(mRoomId)
                + "  uid :" + StringUtils.nullToEmpty(AccountManager.INSTANCE.getUserId())
                + "get push error : id " + errCode + ", msg " + msg);
        switch (errCode) {
            // Hides the network warning and reconnect background. When a reconnect was under way,
            // the panel also gets a success alert and the paused video view resumes.
            case 1002: /* 隐藏网络警告，重连时恢复播放View */
                ((PublishFragment) panelFragment).hideNetworkWarning();
                viewNetWorkReconnectBg.setVisibility(View.GONE);
                if (isReConnect) {
                    if (panelFragment instanceof PublishFragment) {
                        ((PublishFragment) panelFragment).addSysAlert("重连成功，请继续直播");
                    }
                    mTXCloudVideoView.onResume();
                    isReConnect = false;
                }
                break;
            case 3005:
                getRoomStatus();
                break;
            case 1101:
                ToastUtil.showLong("当前网络不好，观众端可能会卡顿，请移动位置或者关闭其它上网设备");
                break;
            case 1102:
                // The reconnect background and warning appear only when the publish panel is
                // current.
                if (panelFragment instanceof PublishFragment) {
                    viewNetWorkReconnectBg.setVisibility(View.VISIBLE);
                    ((PublishFragment) panelFragment).showNetworkWarning();
                }
                break;
            case -1311:
            case -1302:
                showPermissionDialog("麦克风尚未开启，想要有声音，需前往【设置-示例应用】并打开麦克风", true);
                break;
            case -1310:
            case -1309:
            case -1308:
                showErrorAndQuit("无法采集视频信息，请重新发起直播");
                break;
            case -1307:
                if (panelFragment instanceof PublishFragment) {
                    ((PublishFragment) panelFragment).showNetworkError();
                }
                break;
            case -1306:
                showErrorAndQuit("暂不支持您的音频采样率，请修改后重新发起直播");
                break;
            case -1305:
                showErrorAndQuit("暂不支持您的视频分辨率，请修改后重新发起直播");
                break;
            case -1304:
                showErrorAndQuit("音频编码失败，请重新发起直播");
                break;
            case -1303:
                showErrorAndQuit("视频编码失败，请重新发起直播");
                break;
            case -1301:
                showPermissionDialog("摄像头尚未开启，想要有画面，需前往【设置-示例应用】并打开摄像头", true);
                break;
            default:
                break;
        }
    }

    /**
     * 检查房间状态
     */
    private void getRoomStatus() {
        // Needs a room id. Status 7 ends the broadcast with the platform-rules message, and any
        // other status except 1 with the closed message. Status 1, missing data, error responses
        // and request failures leave the broadcast running.
        if (!StringUtils.isNotEmpty(mRoomId)) {
            return;
        }
        Logger.getInstance().info(PUSH_TAG, "roomId : " + StringUtils.nullToEmpty(mRoomId)
                + "  uid :" + StringUtils.nullToEmpty(AccountManager.INSTANCE.getUserId())
                + "push disconnect, check room status");
        HashMap<String, String> para = new HashMap<>();
        para.put("id", mRoomId);

        RoomBriefRequest request = new RoomBriefRequest();
        request.setParams(para);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomBriefUnit>() {
            @Override
            public void onSuccess(RoomBriefUnit briefUnit, String msg) {
                handleRoomStatus(briefUnit, msg);
            }

            @Override
            public void onFailure(Throwable cause) {
                // ignore
            }

            @Override
            public void onError(RoomBriefUnit info, String msg) {
                handleRoomStatusError(info, msg);
            }

            public void handleRoomStatus(RoomBriefUnit info, String msg) { /* 如果房间状态是异常的，直接报错结束直播 */
                if (info != null && info.getData() != null
                        && info.getData().getLiveroom() != null
                        && info.getData().getLiveroom().getStatus() == 7) {
                    Logger.getInstance().info(PUSH_TAG, "roomId : " + StringUtils.nullToEmpty(mRoomId)
                            + "  uid :" + StringUtils.nullToEmpty(AccountManager.INSTANCE.getUserId()) + " close by server");
                    showErrorAndQuit("您的直播不符合平台规范已被关闭");
                } else if (info != null && info.getData() != null
                        && info.getData().getLiveroom() != null
                        && info.getData().getLiveroom().getStatus() != 1) {
                    Logger.getInstance().info(PUSH_TAG, "roomId : " + StringUtils.nullToEmpty(mRoomId)
                            + "  uid :" + StringUtils.nullToEmpty(AccountManager.INSTANCE.getUserId()) + " close by someone");
                    showErrorAndQuit("您的直播已被关闭");
                }
            }

            public void handleRoomStatusError(RoomBriefUnit info, String msg) {

            }
        });
    }

    @Override
    public void onGroupDelete() {
    }

    @Override
    public void onSendMsgCallback(int code, TIMMessage msg) {
    }

    @Override
    public void onJoinGroupCallback(int code, String info) {
        // Only logs when called while the activity is stopped; the join result is not otherwise
        // acted on.
        if (mLock != null && mLock.get()) {
            Logger.getInstance().info(TAG, "LivePublisherActivity is OnStop, don't deal receiveMsg!");
        }
    }

    /**
     * Type 8 with content "admin" and type 9 end the broadcast with different messages, and type
     * 13 with text shows that text as a toast. Every message, these included, is also passed to
     * the publish panel when it is current.
     */
    @Override
    public void onReceiveMsg(int type, MessageInfo msg) {
        /* 直播被关闭[主动关闭 | 非法关闭] */
        if (type == 8
                && TextUtils.equals(msg.getMsgContent(), "admin")) {
            showErrorAndQuit("您的直播已被关闭");
        }
        if (type == 9) {
            showErrorAndQuit("您的直播不符合平台规范已被关闭");
        }
        if (type == 13
                && StringUtils.isNotEmpty(msg.getMsgContent())) {
            dealPusherWarningMessage(msg.getMsgContent());
        }

        if (panelFragment instanceof PublishFragment) {
            ((PublishFragment) panelFragment).dealIMMessage(type, msg);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Releases the panel, video view, push, manager listener, IM, network dialog and requests
        // tagged with TAG. It then unregisters the phone listener and clears its weak reference.
        super.onDestroy();

        if (panelFragment != null) {
            panelFragment.release();
        }

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }

        stopPublish();

        if (mPusherMgr != null) {
            mPusherMgr.setListener(null);
        }

        if (mImLogicMgr != null) {
            mImLogicMgr.release();
        }

        if (mNetStatusDialog != null && mNetStatusDialog.isVisible()) {
            mNetStatusDialog.dismiss();
        }
        mNetStatusDialog = null;

        RequestManager.getInstance().cancel(TAG);

        mScaleDetector = null;

        /* 清除监听器中持有的activity引用 */
        ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE))
                .listen(listener, PhoneStateListener.LISTEN_NONE);
        listener.clearActivityRef();
    }

    /**
     * On confirm it posts "finish", shows the non-cancelable progress, stops pushing and ends the
     * room through quitRoom. The cancel button does nothing, and the dialog itself cannot be
     * dismissed otherwise.
     */
    public void showConfirmDialog(String message, Boolean isCancelAble) {
        new CommonDialog.Builder(this)
                .setMessage(message)
                .setLeftText("取消")
                .setRightText("确定")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxBus.getInstance().post("finish");
                        showProgress();
                        stopPublish();
                        quitRoom();
                    }
                })
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable2(false)
                .build()
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * 开始重新连接服务器
     */
    public void reConnect() {
        /* 先停止界面的推流预览和推流 */
        stopPublish();
        /* localPush置为空，然后再次初始化状态，等待开启直播 */
        mTXLivePusher = null;
        // Setting the pusher to null made initPublishParams build a fresh one with the existing
        // config and restart the preview. Pushing then restarts to the same URL with isReConnect
        // still set.
        initPublishParams();
        isForceRePush = false;
        startPushStream();
    }

    /**
     * 功能：弹出网络错误，是否进行重连的对话框
     */
    public void showNetConnectFailedDialog() {
        // Shows one prompt at a time. A second error while the prompt is visible is cached as
        // -1307, and the dismiss listener shows the prompt again if that entry is still present.
        // The dialog is built once and reused. "Yes" reconnects with a chat alert; "No" stops and
        // closes.
        Logger.getInstance().info(PUSH_TAG, "roomId : " + StringUtils.nullToEmpty(mRoomId)
                + "  uid :" + StringUtils.nullToEmpty(AccountManager.INSTANCE.getUserId())
                + "get net error, show dialog!");
        if (mNetStatusDialog != null && mNetStatusDialog.isVisible()) { /* 如果dialog在显示中，缓存该错误后退出函数 */
            Logger.getInstance().info(PUSH_TAG, "get net error, cache error!");
            pushErrCache.putIfAbsent(-1307, "");
            return;
        }

        if (mNetStatusDialog == null) { /* 如果dialog为空，则进行创建 */
            mNetStatusDialog = new CommonDialog.Builder(this)
                    .setMessage(getString(R.string.net_error_reconnect_or_not))
                    .setRightText("是")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isReConnect = true;
                            if (panelFragment instanceof PublishFragment) {
                                ((PublishFragment) panelFragment).addSysAlert("重新连接中，观众看不到画面，请稍候");
                            }
                            reConnect();
                        }
                    })
                    .setLeftText("否")
                    .setLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxBus.getInstance().post("finish");
                            mTXCloudVideoView.onPause();
                            stopPublish();
                            closeCurrentActivity();
                        }
                    })
                    .setListener(new CommonDialog.DismissListener() {
                        @Override
                        public void onDismissed() {
                            // Re-opens the prompt only when another -1307 was queued while it was
                            // on screen.
                            if (pushErrCache.size() > 0 && pushErrCache.containsKey(-1307)) {
                                showNetConnectFailedDialog();
                            }
                        }
                    })
                    .setCancelable2(false)
                    .build();
        }
        mNetStatusDialog.show(getSupportFragmentManager(), TAG);

        if (pushErrCache.size() > 0) {
            pushErrCache.remove(-1307);
        }
        // Showing removes any queued -1307, so each prompt consumes one queued error, and each
        // showing reports -1307 with the room id.
        LiveErrorReporter.reportError(mRoomId, -1307);
    }

    /**
     * 功能：在点击头像的时候，展示个人信息对话框
     */
    private void showAvatarInfo(SimpleUserInfo userInfo) {
        // Clicks within 800 ms of the previous one are ignored. The user, chat room id and room id
        // go into an activity-scoped view model before the dialog is shown.
        boolean canClick = !ClickThrottle.isFastClick(100 * 8);
        if (canClick) {
            new ViewModelProvider(this).get(AccountInfoDialogViewModel.class)
                    .setData(userInfo, livePusherViewModel.getChatRoomId(), livePusherViewModel.getRoomId(), true);
            new AccountInfoDialog().show(getSupportFragmentManager(), "accountInfoDialog");
        }
    }

    /**
     * 功能：退出直播间并结束直播
     */
    public void quitRoom() {
        // Releases IM and the publish panel, then asks PusherManager to change the room's live
        // status with value 1. The outcome arrives in onChangeLiveStatus.
        if (mImLogicMgr != null) { /* 清理IM系统 */
            mImLogicMgr.release();
        }
        if (panelFragment instanceof PublishFragment) {
            panelFragment.release();
        }
        if (mPusherMgr != null) {
            mPusherMgr.changeLiveStatus(mRoomId, 1);
        }
    }

    /**
     * 功能：权限设置对话框展示，用于权限不足时的弹框提示语
     */
    private void showPermissionDialog(String message, final boolean isCameraPermission) {
        // Always logs, but shows nothing while the activity is stopped. The single button opens
        // the app settings and finishes. With isCameraPermission true it also posts "finish" on
        // the bus first; push errors pass true and permission results pass false.
        Logger.getInstance().error(PUSH_TAG, "roomId : " + StringUtils.nullToEmpty(mRoomId) + "  uid :" + StringUtils.nullToEmpty(AccountManager.INSTANCE.getUserId()) + "  " + message);
        if (mLock.get()) {
            return;
        }
        new CommonDialog.Builder(this)
                .setMessage(message)
                .setSingleText("前往")
                .setSingleButton(true)
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isCameraPermission) {
                            RxBus.getInstance().post("finish");
                        }
                        SystemSettingUtil.openAppSettings(LivePublisherActivity.this);
                        finish();
                    }
                }).setCancelable2(false)
                .build()
                .show(getSupportFragmentManager(), TAG);
    }

    /**
     * 功能：停止推流，并显示错误信息
     *
     * @param errorMsg 展示给用户的错误信息
     */
    private void showErrorAndQuit(final String errorMsg) {
        // Stops everything and shows the error dialog once per activity instance. Later calls keep
        // the first message and only log, but each call still reports -1 to the server.
        // commitAllowingStateLoss lets the dialog be added after state is saved, and an exception
        // is reported instead of thrown.
        Logger.getInstance().error(TAG, "finish liveroom abnormal, msg " + errorMsg);
        mTXCloudVideoView.onPause();
        stopPublish();
        if (panelFragment instanceof PublishFragment) {
            ((PublishFragment) panelFragment).hideNetworkWarning();
        }
        viewNetWorkReconnectBg.setVisibility(View.GONE);
        if (mErrorDialogFragment == null) {
            mErrorDialogFragment = new ErrorDialogFragment();
            Logger.getInstance().info(TAG, "show err dialog");
            Bundle bundle = new Bundle();
            bundle.putString("errorMsg", errorMsg);
            mErrorDialogFragment.setArguments(bundle);
            mErrorDialogFragment.setCancelable(false);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!mErrorDialogFragment.isAdded()) {
                try {
                    transaction.add(mErrorDialogFragment, "loading");
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    LiveErrorReporter.reportException(e);
                }
            }
        } else {
            Logger.getInstance().info(TAG, "has show err dialog");
        }
        LiveErrorReporter.reportError(mRoomId, -1);
    }

    /* 接收到退出应用的广播后，停止推流 */
    @Override
    public void onReceiveExitMsg(String msg) {
        super.onReceiveExitMsg(msg);
        Logger.getInstance().debug(TAG, "publisher broadcastReceiver receive exit app msg");
        // Stops video and push without finishing the activity.
        mTXCloudVideoView.onPause();
        stopPublish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches not consumed by child views arrive here, and the scale detector sees them
        // before the default handling.
        mScaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * maxScale of -1 marks that the camera limits have not been read yet. scaleFactor
         * accumulates across gestures and is never reset, so a new pinch continues from where the
         * last one left off. lastZoom starts at 0, so the first computed zoom is always applied.
         */
        private int lastZoom;
        private int maxZoom;
        private final int minZoom = 1;
        private int maxScale = -1;
        private int confirmedZoom = minZoom;
        private float scaleFactor = 1.0f;
        private float scaleStep = 0.5f; // 放大步数

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (mTXLivePusher == null) {
                return true;
            }
            /* 调焦放大效果 */
            if (maxScale == -1) {
                // Limits are read on the first scale event. Cameras with more than 20 zoom steps
                // get a gesture range of 10 and a fine step. Those with more than 5 steps get
                // range 5 with step 0.5. Smaller cameras use their step count as the range with
                // the default step 0.5.
                maxZoom = mTXLivePusher.getMaxZoom();
                if (maxZoom > 20) {
                    maxScale = 10;
                    scaleStep = 0.015523f;
                } else if (maxZoom > 5) {
                    maxScale = 5;
                    scaleStep = 0.5f;
                } else {
                    maxScale = maxZoom;
                }
                Logger.getInstance().debug("camera_scale", "maxZoom = " + maxZoom + ", maxScale = " + maxScale);
            }

            scaleFactor *= detector.getScaleFactor();
            Logger.getInstance().debug("camera_scale", "scaleFactor = " + scaleFactor);
            // When the factor is within one step of either end, it snaps to zoom 1 or to the
            // maximum zoom. Example with maxZoom 8 (range 5, step 0.5): a factor of 1.2 gives zoom
            // 1, 4.7 gives 8, and 3.0 maps to round(3 × 8 / 4) = 6.
            if (scaleFactor >= 1 && scaleFactor <= maxScale) { /* 放大逻辑处理（调焦） */
                /* 当前的缩放因子与两端的差距不足一个步长时，直接取两端的值 */
                if (scaleFactor - 1 < scaleStep) {
                    confirmedZoom = minZoom;
                } else if (maxScale - scaleFactor < scaleStep) {
                    confirmedZoom = mTXLivePusher.getMaxZoom();
                } else {
                    confirmedZoom = Math.round(scaleFactor * mTXLivePusher.getMaxZoom() / (maxScale - 1));
                }
                Logger.getInstance().debug("camera_scale", "confirmScale = " + confirmedZoom);
                // An unchanged zoom is skipped. lastZoom moves only when setZoom reports success,
                // so a failed step is tried again on the next event.
                if (confirmedZoom == lastZoom) {
                    return true;
                }
                if (mTXLivePusher.setZoom(confirmedZoom)) {
                    lastZoom = confirmedZoom;
                }
            } else {/* 超出缩放范围 */
                // Clamping the accumulated factor means reversing a pinch at either end takes
                // effect at once, instead of first undoing the overshoot.
                if (scaleFactor < 1) { /* 如果是缩小到头后，重置比例因子到1 */
                    scaleFactor = 1;
                } else { /* 放大到头 */
                    scaleFactor = maxScale;
                }
            }
            return true;
        }
    }

    /**
     * Static, holding the activity only through a weak reference, so the telephony registration
     * does not keep a strong reference to it. Ringing and off-hook both pause the pusher; idle
     * resumes it.
     */
    static class CallStateListener extends PhoneStateListener {

        WeakReference<LivePublisherActivity> activityRef;

        public CallStateListener(LivePublisherActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK: /* 通话状态 */
                    if (activityRef.get() != null && activityRef.get().mTXLivePusher != null) {
                        activityRef.get().mTXLivePusher.pausePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: /* 响铃状态 */
                    if (activityRef.get() != null && activityRef.get().mTXLivePusher != null) {
                        activityRef.get().mTXLivePusher.pausePusher();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE: /* 响铃&通话状态结束 */
                    if (activityRef.get() != null && activityRef.get().mTXLivePusher != null) {
                        activityRef.get().mTXLivePusher.resumePusher();
                    }
                    break;
            }
        }

        /**
         * Called from onDestroy after the listener has been unregistered.
         */
        public void clearActivityRef() {
            if (activityRef.get() != null) {
                activityRef.clear();
            }
        }
    }

    /**
     * Only the publish panel asks for confirmation. The preview, or no panel at all, exits at once
     * without quitRoom.
     */
    @Override
    public void onBackPressed() {
        /* 如果当前是预览页面，则直接退出
         * 如果当前是开播界面，则是关闭开播的逻辑 */
        if (panelFragment instanceof PreviewFragment) {
            exit();
        } else if (panelFragment instanceof PublishFragment) {
            showConfirmDialog("当前正在直播，确定结束直播？", false);
        } else {
            exit();
        }
    }

    @Override
    public void onChangeLiveStatus(int status) {
        // Receives the status-change result from quitRoom. A value of 1 only logs; anything else
        // shows the close-failed toast.
        if (status == 1) {
            Logger.getInstance().log("anchor exist!");
        } else {
            ToastUtil.show(getString(R.string.close_room_fail));
        }
    }

    @Override
    public void showRoomDetailFragment(RoomModel.RoomData roomData) {
        // Dismisses the progress from the stop flow, and null data just closes the activity.
        // Otherwise it shows the non-cancelable detail dialog and sets live status 4, which makes
        // a recreated activity skip the pusher setup in onCreate.
        dismissProgress();

        if (roomData == null) {
            closeCurrentActivity();
            return;
        }

        /* 显示直播数据详情对话框 */
        PublisherDetailDialogFragment dialog = new PublisherDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("hear_count", roomData.getLikeCount() + "");
        bundle.putString("total_count", roomData.getTotalAudienceCount() == 0 ? "0" : roomData.getTotalAudienceCount() + "");
        bundle.putString("gold_count", roomData.getGiftGold());
        bundle.putString("room_id", roomData.getId());
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");

        if (mSaveParamsFragment != null) {
            mSaveParamsFragment.setLiveStatus(4);
        }
    }

    private void dealPusherWarningMessage(String msg) {
        ToastUtil.show(msg);
    }

    public static class BeautyParams {

        public int beautyLevel = 8;
        public int whitenessLevel = 8;
        public int beautyStyle = 2;
        public int ruddyLevel = 0;
    }

    @Override
    public void onNetStatus(Bundle status) {
        // Logs the SDK's periodic statistics at verbose level and acts on none of them.
        Logger.getInstance().verbose(TAG, "Current status, CPU使用率:" + status.getString("CPU_USAGE")
                + ", RES:" + status.getInt("VIDEO_WIDTH")
                + "*" + status.getInt("VIDEO_HEIGHT")
                + ", SPD:" + status.getInt("NET_SPEED")
                + "Kbps" + ", FPS:" + status.getInt("VIDEO_FPS")
                + ", ARA音频码率:" + status.getInt("AUDIO_BITRATE")
                + "Kbps" + ", VRA视频码率:" + status.getInt("VIDEO_BITRATE") + "Kbps");
    }

    private void reportPushError(int errorType, String errorLog) {
        // The device string reads "Android-<sdk> | <model> | <user id>", for example "Android-30 |
        // <model> | <user id>". Both callbacks ignore the outcome.
        PushErrorReportRequest request = new PushErrorReportRequest(errorType, errorLog, "Android-" + Build.VERSION.SDK_INT + " | " + Build.MODEL + " | " + AccountManager.INSTANCE.getUserId());
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String msg) {
            }

            @Override
            public void onFailure(Throwable cause) {
            }
        });
    }

    /**
     * Set true when onResume replays cached errors and false at the start of each reConnect.
     */
    volatile boolean isForceRePush = false;

    private View viewNetWorkReconnectBg;

    /**
     * Registered in onCreate only when debug mode is enabled. It switches the video view's log
     * overlay on and off.
     */
    private final DebugFloatingView.DebugListener liveDebug = new DebugFloatingView.DebugListener() {
        @Override
        public void onActivate() {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.showLog(true);
            }
        }

        @Override
        public void onDeactivate() {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.showLog(false);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result, for example from an interrupted request, is treated as cancelled: it
        // goes only to the fragment that asked, which hears it as a denial.
        if (grantResults == null || grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Request codes 17 and 18 handle camera and microphone. A camera grant leads to the
        // microphone check, and a microphone grant leads to begin. A denial stops preview and push
        // and shows the settings dialog 200 ms later with isCameraPermission false, so no "finish"
        // is posted. Other codes go to the base class.
        switch (requestCode) {
            case 17:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkAudioPermission();
                } else {
                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.onPause();
                    }
                    stopPublish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPermissionDialog("摄像头尚未开启，想要有画面，需前往【设置-示例应用】并打开摄像头", false);
                        }
                    }, 200);
                }
                break;
            case 18:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    begin();
                } else {
                    if (mTXCloudVideoView != null) {
                        mTXCloudVideoView.onPause();
                    }
                    stopPublish();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showPermissionDialog("麦克风尚未开启，想要有声音，需前往【设置-示例应用】并打开麦克风", false);
                        }
                    }, 200);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
