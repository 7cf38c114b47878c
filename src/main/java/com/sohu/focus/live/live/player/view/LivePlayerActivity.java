/*
 * Hosts a single live or recorded video room: onCreate reads the PlayerPresenter.PlayerParams
 * passed in the intent, builds the control fragment, gesture and call listeners, and then asks the
 * server for the room detail. The reply chooses the live path or the on-demand path. Either path
 * fills in playerParams and starts the shared PlayerHub.controller. Player events, network changes
 * and RxBus messages then move the screen between loading, refresh and video states. The activity
 * and its control fragment both forward work to each other. playerParams is one mutable object
 * that this activity changes and hands to the controller. Mobile-data playback is held back by a
 * confirmation dialog together with PauseHandler, and the lifecycle callbacks register and release
 * the network bus, the phone listener and the controller.
 */
package com.sohu.focus.live.live.player.view;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkBus;
import com.sohu.focus.live.kernel.network.NetworkHelper;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.player.request.VodCountRequest;
import com.sohu.focus.live.live.player.gesture.SwipeController;
import com.sohu.focus.live.live.player.callback.LiveRoomListener;
import com.sohu.focus.live.live.player.listener.PlayerListener;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.floating.FloatWindowManager;
import com.sohu.focus.live.live.player.viewmodel.LivePlayerViewModel;
import com.sohu.focus.live.live.publisher.request.RoomBriefRequest;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.push.PushContent;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.ActionGuard;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Acts as the network-bus listener, the room listener the player UI reports to, and the
 * share-success hook registered in onCreate.
 */
public class LivePlayerActivity extends FocusBaseFragmentActivity implements NetworkBus.NetworkChangeListener,
        LiveRoomListener, BaseShareActivity.ShareSuccessHook {
    /**
     * ButterKnife binds these views in onCreate right after setContentView, so no code that
     * touches them may run before that call.
     */
    @BindView(R.id.flPlayer)
    FrameLayout flPlayer;
    @BindView(R.id.btnRefresh)
    Button btnRefresh;
    @BindView(R.id.live_play_control_layer)
    FrameLayout mControlLayerFL;
    @BindView(R.id.video_loading_area)
    LinearLayout bgView;
    @BindView(R.id.live_player_container)
    RelativeLayout playerContainer;
    @BindView(R.id.live_player_root)
    MyRootLayout rootLayout;
    @BindView(R.id.live_play_gestures_guide)
    LiveGesturesGuideLayout mGestureGuideLayout;
    /**
     * RxBus string events that registerRxBus matches by equality; the two PROFILE events save and
     * restore the anchor follow-prompt flag, and the others drive the control fragment.
     */
    public static final String PROFILE_START_SHOW_EVENT = "profile_start_show_event";
    public static final String TO_PAY_ATTENTION_ANCHOR = "to_pay_attention_anchor";
    public static final String TO_PAY_ATTENTION_BUILD = "to_pay_attention_build";
    public static final String TO_REFRESH_ANCHOR_STATE = "to_refresh_anchor_state";
    public static final String TO_REFRESH_BUILD_FOLLOW_STATE = "to_refresh_build_follow_state";
    public static final String TO_ADD_PAY_ATTENTION_MSG = "to_add_pay_attention_msg";
    public static final String PROFILE_END_SHOW_EVENT = "profile_end_show_event";
    /**
     * Created with the field initialisers, registered for call-state changes in onCreate and
     * unregistered in onDestroy.
     */
    final CallStateListener listener = new CallStateListener(this);
    /**
     * Holds the isPayAttentionAnchorShow value saved by PROFILE_START_SHOW_EVENT, so that
     * PROFILE_END_SHOW_EVENT can put it back.
     */
    private boolean oldPayAttentionShowState;
    /**
     * Delivers connection changes to onNetChanged while it is registered; registerNetStatus,
     * onResume, onPause and the teardown paths register and unregister it.
     */
    private NetworkBus netBus = new NetworkBus(this);
    /**
     * Set in onPause, so onResume re-registers netBus only when a pause came first; the first
     * resume after onCreate skips it because registerNetStatus already registered it.
     */
    private boolean netBusPaused;
    private LoadingDialog progressDialog;
    /**
     * Both stay 0 until the first non-zero size report, so onScreenSize runs its body only once
     * per activity.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private NetworkHelper networkHelper;
    private SwipeController swipeController;
    /**
     * Taken from the intent and then changed by onLiving, onVod, toggleScreenMode, updatePlayUrl
     * and the RxBus handler; the same object is given to the controller through attachView and
     * setParams.
     */
    private PlayerPresenter.PlayerParams playerParams;
    private Subscription rxBusSubscription;
    private CommonDialog mobileDialog;
    /**
     * Only the "continue" button of the mobile-data dialog sets this, and nothing resets it, so
     * one confirmation allows mobile playback for the rest of the activity's life.
     */
    private boolean isAllowPlayWithMobileNet = false;
    /**
     * Created at the end of onCreate by registerNetStatus; it runs the delayed "pause because of
     * network" step that checkUserConnectionStatus schedules.
     */
    private PauseHandler pauseHandler;
    /**
     * Set once onScreenSize has a real video size; checkFullImg shows the full-screen button only
     * after this is true.
     */
    private boolean isVideoSizeReady = false;
    private LivePlayerViewModel livePlayerViewModel;
    private LivePlayerControlFragment mControlFragment;

    /**
     * A null params shows a toast and opens nothing. The chat room id and stream URL are cleared
     * so that the new room starts without them until onLiving fills them from the room-detail
     * reply. A flags value of 0 adds no intent flags.
     */
    public static void naviToLivePlayer(Context context, PlayerPresenter.PlayerParams params, int flags) {
        if (params == null) {
            ToastUtil.show("打开直播间失败，请重试");
            return;
        }
        params.chatRoomId = "";
        params.liveRtmpUrl = "";
        Postcard postcard = ARouter.getInstance()
                .build("/live/live_player")
                .withSerializable("player_params", params);
        if (flags != 0) {
            postcard.withFlags(flags);
        }
        postcard.navigation(context);
    }

    /**
     * Unlike naviToLivePlayer, this keeps the URLs already in params. CLEAR_TOP finishes any
     * activities above an existing player instance, and SINGLE_TOP hands the intent to that
     * instance instead of creating a new one.
     */
    public static void backToLivePlayer(Context context, PlayerPresenter.PlayerParams params) {
        Postcard postcard = ARouter.getInstance()
                .build("/live/live_player")
                .withSerializable("player_params", params);
        postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        postcard.navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so these window
        // settings come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (DeviceUtils.supportsImmersiveMode()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Turns the screen on and keeps it on while the room is open, so playback is not cut by
        // the display timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(true);
        livePlayerViewModel = new ViewModelProvider(this).get(LivePlayerViewModel.class);
        // The intent must carry "player_params"; roomId is read from it at once and used for the
        // ViewModel and for the detail request.
        playerParams = (PlayerPresenter.PlayerParams)getIntent().getSerializableExtra("player_params");
        livePlayerViewModel.setRoomId(playerParams.roomId);
        // Shows the spinner before the room detail arrives; mControlFragment is still null here,
        // so the fragment step inside onLoading is skipped.
        onLoading();
        // After a recreation the fragment manager restores the old control fragment under the same
        // tag; removing it means that the new instance created next is the only one
        // mControlFragment points to.
        if (savedInstanceState != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(LivePlayerControlFragment.TAG);
            if (fragment != null && !fragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
        // The control fragment is set up before initVideoView, which attaches the swipe controller
        // to the control-layer container and forwards its callbacks to that fragment.
        initControlLayerFragment();
        initVideoView();
        judgeIsFirstEnterIn();
        registerRxBus();
        // Mutes the player while a call rings or is active, through CallStateListener.
        TelephonyManager manager = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        // PlayerHub.controller is static and shared, so it is reset before this room installs its
        // listener and starts the detail request.
        PlayerHub.controller.reset();
        setPlayerManagerListener();
        // The request is asynchronous; its reply decides between onVod and onLiving, and until
        // then the loading state from onLoading stays on screen.
        getRoomDetail(playerParams.roomId);
        // Also creates pauseHandler, so checkUserConnectionStatus can only use it after this line.
        registerNetStatus();
        setShareHook(this);
    }

    /**
     * Routes controller events into this activity's screen states. It is installed again in
     * onRestart, so the shared controller reports to this activity once it is back in the
     * foreground.
     */
    private void setPlayerManagerListener() {
        PlayerHub.controller.setPlayerListener(new PlayerListener() {
            @Override
            public void onPlayEvent(PlayEventCode event, String message) {
                switch (event) {
                    // When playback ends, the progress bar is reset with resetCall true and the
                    // stream is stopped.
                    case PLAY_EVENT_PLAY_END:
                        onResetProgress(true);
                        PlayerHub.controller.stopPlayback();
                        break;

                    // A loading event and a reconnect warning both show the spinner and hide the
                    // refresh button.
                    case PLAY_EVENT_PLAY_LOADING:
                    case PLAY_WARNING_RECONNECT:
                        onLoading();
                        break;

                    case PLAY_EVENT_PLAY_BEGIN:
                        onShowVideoView();
                        break;

                    case PLAY_EVENT_PLAY_PROGRESS:
                        // The message is a JSON object with string values, for example
                        // {"progress":"30","duration":"120"} gives updateProgress(30, 120). Both
                        // keys must be present and hold decimal integers, or Integer.parseInt
                        // throws.
                        Map map = new Gson().fromJson(message, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        updateProgress(Integer.parseInt((String)map.get("progress")), Integer.parseInt((String)map.get("duration")));
                        break;

                    case PLAY_ERROR_NET_DISCONNECT:
                        // For a live room a brief status check runs, which may end the room or
                        // restart playback. In every case the refresh button is shown at once.
                        if (playerParams.isLive) {
                            checkRoomStatus(playerParams.roomId);
                        }
                        onRefresh();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPlayWarning(PlayEventCode event, String message) {
                switch (event) {
                    case PLAY_MONITOR_VIDEO_SIZE:
                        // The size arrives as JSON strings under VIDEO_WIDTH and VIDEO_HEIGHT and
                        // is parsed the same way as progress.
                        Map map = new Gson().fromJson(message, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        onScreenSize(Integer.parseInt((String)map.get("VIDEO_WIDTH")), Integer.parseInt((String)map.get("VIDEO_HEIGHT")));
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Requests the full room record by id. A success is dispatched by room status, an error shows
     * the refresh button plus the server message, and a transport failure only shows the refresh
     * button.
     */
    public void getRoomDetail(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(map);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel model, String type) {
                handleRoomDetail(model, type);
            }

            @Override
            public void onError(RoomModel model, String type) {
                onRoomFailure(model, type);
            }

            private void handleRoomDetail(RoomModel model, String type) {
                // Status 4 takes the on-demand path and bumps the view counter, while status 1 or
                // 2 takes the live path. Any other status changes nothing, so the loading state
                // from onCreate stays.
                if (model.getData().getLiveroom().getStatus() == 4) {
                    onVod(model);
                    increaseVodCount(roomId);
                    // An empty history list only adds a toast; onVod has already started playback
                    // with whatever list it set.
                    if (StringUtils.isEmpty(model.getData().getLiveroom().getHistoryHlsUrls())) {
                        ToastUtil.show("播放失败，看看其它的吧");
                    }
                }
                if (model.getData().getLiveroom().getStatus() == 1 || model.getData().getLiveroom().getStatus() == 2) {
                    onLiving(model);
                }
            }

            private void onRoomFailure(RoomModel model, String type) {
                onRefresh();
                // The error body may be null, in which case no message is shown.
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onRefresh();
            }
        });
    }

    /**
     * Reports one on-demand view for the room. All of its callbacks are empty, so neither success
     * nor failure changes anything on screen.
     */
    public void increaseVodCount(String roomId) {
        Map<String, String> map = new HashMap<>();
        map.put("liveroomId", roomId);
        VodCountRequest request = new VodCountRequest();
        request.setParams(map);
        request.setCacheable(true);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult, String from) {
                onVodCountSuccess(httpResult, from);
            }

            @Override
            public void onError(HttpResult httpResult, String from) {
                onVodCountError(httpResult, from);
            }

            @Override
            public void onFailure(Throwable t) {
            }

            private void onVodCountError(HttpResult httpResult, String from) {
            }

            private void onVodCountSuccess(HttpResult httpResult, String from) {
            }
        });
    }

    /**
     * Room type "2" gives ADJUST_MATCH_LANDSCAPE, and any other type gives FULLSCREEN_PORTRAIT.
     * The stream URL, chat room id and cover are stored before the fragment refresh and
     * startPlayback, so both see the new values.
     */
    public void onLiving(RoomModel model) {
        playerParams.isLive = true;
        if (model.getData().getLiveroom().getType().equals("2")) {
            playerParams.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
        } else {
            playerParams.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
        }
        playerParams.liveRtmpUrl = model.getData().getLiveroom().getLiveRtmpUrl();
        playerParams.chatRoomId = model.getData().getLiveroom().getChatroomId();
        playerParams.coverUrl = model.getData().getLiveroom().getImageUrl();
        initLivingView(model);
        PlayerHub.controller.startPlayback();
        FloatWindowManager.show(playerParams);
    }

    /**
     * The on-demand counterpart of onLiving: it uses the same type-to-mode rule, stores the
     * history list instead of a stream URL, and marks the room as not live.
     */
    public void onVod(RoomModel model) {
        playerParams.isLive = false;
        if (model.getData().getLiveroom().getType().equals("2")) {
            playerParams.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
        } else {
            playerParams.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
        }
        playerParams.mPlayVodList = model.getData().getLiveroom().getHistoryHlsUrls();
        playerParams.coverUrl = model.getData().getLiveroom().getImageUrl();
        initVodView(model);
        PlayerHub.controller.startPlayback();
        FloatWindowManager.show(playerParams);
    }

    /**
     * A blank id does nothing. Any earlier request under the "brief" key is cancelled first, so at
     * most one status check is in flight. Errors and failures are ignored, and the player stays in
     * whatever state it had.
     */
    public void checkRoomStatus(String roomId) {
        if (StringUtils.isNotEmpty(roomId)) {
            RequestManager.getInstance().cancel("brief");
            HashMap<String, String> map = new HashMap<>();
            map.put("id", roomId);
            RoomBriefRequest request = new RoomBriefRequest();
            request.setParams(map);
            request.setCacheable(true);
            request.setCacheKey("brief");
            RequestManager.getInstance().execute(request, new HttpCallback<RoomBriefUnit>() {
                @Override
                public void onSuccess(RoomBriefUnit roomModel, String s) {
                    handleBrief(roomModel, s);
                }

                @Override
                public void onError(RoomBriefUnit roomModel, String s) {
                    onBriefError(roomModel, s);
                }

                @Override
                public void onFailure(Throwable t) {
                }

                private void handleBrief(RoomBriefUnit result, String tag) {
                    // A reply with any missing level is passed on as null, which
                    // judgeRoomStatusFromBrief treats as "do nothing".
                    if (result != null && result.getData() != null && result.getData().getLiveroom() != null) {
                        judgeRoomStatusFromBrief(result.getData().getLiveroom());
                    } else {
                        judgeRoomStatusFromBrief(null);
                    }
                }

                private void onBriefError(RoomBriefUnit result, String s) {
                }
            });
        }
    }

    /**
     * Status 1 or 2 means the room is still running, so playback restarts. Any other status ends
     * the room through onShowFinishView, and the activity itself stays open.
     */
    private void judgeRoomStatusFromBrief(RoomBriefUnit.RoomBriefData data) {
        if (data == null) {
            return;
        }
        if (data.getStatus() != 1 && data.getStatus() != 2) {
            onShowFinishView();
        } else {
            startPlay();
        }
    }

    /**
     * NetworkHelper feeds connection changes into netBus, and register() starts delivery to
     * onNetChanged.
     */
    private void registerNetStatus() {
        networkHelper = new NetworkHelper(getApplicationContext(), netBus);
        networkHelper.start();
        netBus.register();
        pauseHandler = new PauseHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (netBusPaused && networkHelper != null) {
            netBus.register();
        }
        netBusPaused = false;
        // The player view is attached to flPlayer on every resume, because the controller is
        // shared and may have been shown elsewhere while this activity was hidden.
        PlayerHub.controller.attachView(playerParams, flPlayer);
        // A room stopped by a jump to another screen is started again, and one paused by the user
        // or the system is resumed.
        if (playerParams.playerVideoState == PlayerVideoState.STOP_BY_JUMP) {
            PlayerHub.controller.startPlayback();
            FloatWindowManager.show(playerParams);
        }
        if (playerParams.playerVideoState == PlayerVideoState.PAUSE_BY_USER
                || playerParams.playerVideoState == PlayerVideoState.PAUSE_BY_SYSTEM) {
            PlayerHub.controller.resumePlayback();
        }
        // Any floating window is dismissed now that the full player is visible again.
        FloatWindowManager.dismiss();
        requestFloatingPermission();
        PlayerHub.controller.setCacheStrategy(0);
        // Brings the overlay in line with the player's current state: IDLE leaves it as it is,
        // LOADING shows the spinner, ERROR shows the refresh button, and every other state shows
        // the video.
        switch (playerParams.playerVideoState) {
            case IDLE:
                break;
            case LOADING:
                onLoading();
                break;
            case ERROR:
                onRefresh();
                break;
            default:
                onShowVideoView();
                break;
        }
    }

    /**
     * Installs this activity's player listener again and pushes its playerParams back into the
     * shared controller before onResume reattaches the view.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setPlayerManagerListener();
        PlayerHub.controller.setParams(playerParams);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        // Only when another screen of this app other than MainActivity is on top are the floating
        // window hidden and the anchor link stopped. Leaving the app or going back to MainActivity
        // leaves them as they are.
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        if (TextUtils.equals(cn.getPackageName(), getPackageName()) && !TextUtils.equals(cn.getClassName(), MainActivity.class.getName())) {
            FloatWindowManager.hide();
            if (mControlFragment != null) {
                mControlFragment.activeStopJoinAnchor();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Network changes are not handled while paused. The pending "pause because of network"
        // message is dropped, so it cannot fire while the activity is in the background.
        netBus.unregister();
        netBusPaused = true;
        if (pauseHandler != null) {
            pauseHandler.removeMessages(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Broadcasts the quit with this room's chat room id; LocalBroadcastManager delivers it
        // only to receivers inside this app's process.
        Intent intent = new Intent("com.sohu.focus.live.SAME_LIVE_ROOM_QUIT");
        intent.putExtra("chatRoomId", playerParams.chatRoomId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        FloatWindowManager.dismiss();
        // Resets the shared controller so the next room starts clean, then releases the listeners
        // and helpers. networkHelper may already be null after stopAndQuitRoom or closeActivity,
        // hence the null check.
        PlayerHub.controller.reset();
        if (mGestureGuideLayout != null) {
            mGestureGuideLayout.release();
        }
        // Clears the weak reference and stops call-state delivery, so the registered listener no
        // longer refers to this activity.
        listener.clearActivity();
        ((TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE))
                .listen(listener, PhoneStateListener.LISTEN_NONE);
        netBus.unregister();
        if (networkHelper != null) {
            networkHelper.stop();
        }
        if (pauseHandler != null) {
            pauseHandler.removeMessages(0);
            pauseHandler.clearActivity();
        }
    }

    /**
     * Runs on every resume. The prompt appears only when overlay permission is missing and the
     * user has never tapped "cancel". Cancel stores a preference flag that stops all later
     * prompts, while the right button opens the system overlay-permission screen for this package.
     */
    private void requestFloatingPermission() {
        if (!Settings.canDrawOverlays(this)) {
            boolean requestDenied = PreferenceHelper.getInstance().getBoolean(
                    "PREFERENCE_DENY_FLOATING_WINDOW_PERMISSION", false);
            if (!requestDenied) {
                new CommonDialog.Builder(this)
                        .setMessage("为向您提供悬浮窗播放的服务，需申请使用您的悬浮窗权限")
                        .setRightText("设置")
                        .setRightTextColor(0xFF037AFF)
                        .setRightListener(v -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        })
                        .setLeftText("取消")
                        .setLeftTextColor(0xFF037AFF)
                        .setLeftListener(v ->
                                PreferenceHelper.getInstance().putBoolean(
                                        "PREFERENCE_DENY_FLOATING_WINDOW_PERMISSION", true))
                        .setCancelable2(false)
                        .build()
                        .show(getSupportFragmentManager(), "requestFloatingPermission");
            }
        }
    }

    /**
     * Subscribes only when there is no live subscription. Fragment-bound events are ignored while
     * mControlFragment is null. A second PROFILE_START before PROFILE_END overwrites the saved
     * value with true, so the matching END then restores true.
     */
    private void registerRxBus() {
        if (rxBusSubscription == null || rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription = RxBus.getInstance().subscribe(String.class,
                    new RxBus.RxEventListener<String>() {
                        @Override
                        public void onEvent(String message) {
                            if (message.equals(TO_PAY_ATTENTION_ANCHOR) && mControlFragment != null) {
                                mControlFragment.showLivePayAttentionDialog(18);
                            } else if (message.equals(TO_PAY_ATTENTION_BUILD) && mControlFragment != null) {
                                mControlFragment.refreshFollowStatus();
                                mControlFragment.showLivePayAttentionDialog(17);
                            } else if (message.equals(TO_REFRESH_ANCHOR_STATE) && mControlFragment != null) {
                                mControlFragment.refreshFollowStatus();
                            } else if (message.equals(TO_REFRESH_BUILD_FOLLOW_STATE) && mControlFragment != null) {
                                mControlFragment.toRefreshBuildFollowState();
                            } else if (message.equals(TO_ADD_PAY_ATTENTION_MSG) && mControlFragment != null) {
                                mControlFragment.sendPayAttentionMsg(18);
                            } else if (message.equals(PROFILE_START_SHOW_EVENT)) {
                                oldPayAttentionShowState = getPlayerParams().isPayAttentionAnchorShow;
                                getPlayerParams().isPayAttentionAnchorShow = true;
                            } else if (message.equals(PROFILE_END_SHOW_EVENT)) {
                                getPlayerParams().isPayAttentionAnchorShow = oldPayAttentionShowState;
                            }
                        }
                    });
        }
    }

    /**
     * Shows the gesture guide when the preference is true and writes false at once, so the guide
     * appears at most once for each true value stored.
     */
    private void judgeIsFirstEnterIn() {
        boolean isFirstEnterInRoom = PreferenceHelper.getInstance()
                .getBoolean("preference_first_enter_live_room", false);
        if (isFirstEnterInRoom) {
            mGestureGuideLayout.show();
            PreferenceHelper.getInstance().putBoolean("preference_first_enter_live_room", false);
        }
    }

    /**
     * Sizes the player frame for the starting screen mode, then lets SwipeController turn gestures
     * on the control layer into fragment actions. The gift window opens only in a live room with a
     * logged-in user.
     */
    private void initVideoView() {
        switchVideoViewSize();
        swipeController = new SwipeController(this);
        swipeController.attach(mControlLayerFL);
        swipeController.setSwipeCallback(new SwipeController.SwipeCallback() {
            @Override
            public void onJumpToBuildDetail() {
                if (mControlFragment != null) {
                    mControlFragment.OnJumpToRoomBuildDetail();
                }
            }

            @Override
            public void onShowGift() {
                if (playerParams != null && playerParams.isLive) {
                    if (mControlFragment != null && AccountManager.INSTANCE.isLogin()) {
                        mControlFragment.showGiftWindow();
                    }
                }
            }

            @Override
            public void onControlHide() {
                if (mControlFragment != null) {
                    mControlFragment.onControlFragmentHide();
                }
            }

            @Override
            public void onControlShow() {
                if (mControlFragment != null) {
                    mControlFragment.onControlFragmentShow();
                }
            }
        });
        // Every touch on the root layout goes to the swipe controller and is consumed by returning
        // true.
        rootLayout.setOnTouchListener((v, event) -> {
            swipeController.onTouchEvent(event);
            return true;
        });
    }

    /**
     * Portrait full screen fills the parent. In adjust-landscape mode the height is a 16:9 band of
     * the shorter screen side, for example 1080 × 2340 gives 1080 * 9 / 16 = 607 after integer
     * division, placed above the assist line. Any other mode wraps content and is centred
     * vertically.
     */
    private void switchVideoViewSize() {
        RelativeLayout.LayoutParams params;
        if (playerParams.screenMode == PlayVideoScreenMode.FULLSCREEN_PORTRAIT) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            if (playerParams.screenMode == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE) {
                int minScreenSize = Math.min(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
                int height = minScreenSize * 9 / 16;
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                params.addRule(RelativeLayout.ABOVE, R.id.live_player_assit_line);
            } else {
                params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
            }
        }
        flPlayer.setLayoutParams(params);
    }

    /**
     * The tag lets onCreate find and remove this fragment after a recreation.
     * commitAllowingStateLoss is asynchronous, so mControlFragment is set at once but its views
     * are created later.
     */
    private void initControlLayerFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mControlFragment = new LivePlayerControlFragment();
        transaction.replace(R.id.live_play_control_layer, mControlFragment, LivePlayerControlFragment.TAG);
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.live_play_show_gesture)
    void onGesturesClick() {
        mGestureGuideLayout.toggleGuide();
    }

    /**
     * Restarts the stream. The spinner appears only when there is a live URL or a non-empty
     * on-demand list; with neither, the refresh button stays visible.
     */
    @OnClick(R.id.btnRefresh)
    void refreshPlay() {
        ToastUtil.show("直播加载中");
        stopPlay();
        startPlay();
        if (!TextUtils.isEmpty(playerParams.liveRtmpUrl)
                || (playerParams.mPlayVodList != null && playerParams.mPlayVodList.size() > 0)) {
            onLoading();
        }
    }

    @Override
    protected void dealPushEvent(RxEvent rxEvent) {
        super.dealPushEvent(rxEvent);
        // The push event must carry a PushContent under "push_msg"; types 2 and 3 close the room.
        PushContent pushContent = (PushContent)rxEvent.getEvents().get("push_msg");
        if (pushContent.getType() == 3 || pushContent.getType() == 2) {
            finish();
        }
    }

    /**
     * Hero mode and AnswerCenter are bound only when the room detail contains hero info.
     */
    public void initLivingView(RoomModel model) {
        if (mControlFragment != null) {
            mControlFragment.refreshData(model);
        }
        if (model != null && model.getData() != null && model.getData().getHeroInfo() != null) {
            AnswerCenter.INSTANCE.bindActivity(this);
            initHeroView();
        }
    }

    public void initVodView(RoomModel model) {
        if (mControlFragment != null) {
            mControlFragment.refreshData(model);
        }
    }

    public void initHeroView() {
        if (mControlFragment != null) {
            mControlFragment.initHeroMode();
        }
    }

    /**
     * The background is shown and the refresh button hidden. checkFullImg(true) hides the
     * full-screen button in adjust-landscape mode, and the fragment stops publishing.
     */
    private void onLoading() {
        btnRefresh.setVisibility(View.GONE);
        progressDialog.show();
        bgView.setVisibility(View.VISIBLE);
        checkFullImg(true);
        if (mControlFragment != null) {
            mControlFragment.stopPublish();
        }
    }

    /**
     * Unlike onLoading, this leaves the full-screen button as it is and does not touch the
     * fragment.
     */
    private void onRefresh() {
        btnRefresh.setVisibility(View.VISIBLE);
        progressDialog.dismiss();
        bgView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowLiveLoading() {
    }

    @Override
    public void onShowVodLoading() {
    }

    @Override
    public void onShowNotArrive() {
        bgView.setVisibility(View.VISIBLE);
        checkFullImg(true);
    }

    /**
     * Hides the loading overlay. The connection check can then pause playback and show the
     * mobile-data dialog, so a stream that starts on mobile data is stopped here.
     */
    @Override
    public void onShowVideoView() {
        progressDialog.dismiss();
        bgView.setVisibility(View.GONE);
        checkFullImg(false);
        checkUserConnectionStatus();
    }

    /**
     * Asks the fragment for the member count and then tears down playback; the activity stays
     * open.
     */
    public void onShowFinishView() {
        if (mControlFragment != null) {
            mControlFragment.getRoomMemberCount();
        }
        stopAndQuitRoom();
    }

    /**
     * Setting networkHelper to null means that later teardown paths skip stopping it again. It
     * also keeps onResume from re-registering netBus, since that needs a non-null helper.
     */
    public void stopAndQuitRoom() {
        stopPlay();
        PlayerHub.controller.reset();
        if (mControlFragment != null) {
            mControlFragment.watchLiveMissionBuriedPointInit(2);
            mControlFragment.release();
        }
        netBus.unregister();
        if (networkHelper != null) {
            networkHelper.stop();
            networkHelper = null;
        }
    }

    /**
     * Each progress tick also shows the full-screen button once the video size is known.
     */
    @Override
    public void updateProgress(int progress, int duration) {
        if (mControlFragment != null) {
            mControlFragment.updateSeekViewProgress(progress, duration);
        }
        checkFullImg(false);
    }

    @Override
    public void onResetProgress(boolean resetCall) {
        if (mControlFragment != null) {
            mControlFragment.resetProgress(resetCall);
        }
    }

    @Override
    public void onScreenSize(int width, int height) {
        // A zero width or height is ignored, and only the first valid report is stored, because
        // later reports find both fields non-zero.
        if (width != 0 && height != 0) {
            if (mVideoHeight == 0 || mVideoWidth == 0) {
                mVideoHeight = height;
                mVideoWidth = width;
                int phoneHeight = ScreenUtil.getScreenHeight(this);
                int playerHeight = (int)((float)height / (float)width * ScreenUtil.getScreenWidth(this));
                int halfPhoneHeight = phoneHeight / 2;
                int halfPlayerHeight = playerHeight / 2;
                if (mControlFragment != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mControlFragment.getFullImg().getLayoutParams();
                    mControlFragment.getFullImg().setLayoutParams(layoutParams);
                    // The size is marked ready only when the fragment exists; in adjust-landscape
                    // mode the full-screen button is then shown.
                    isVideoSizeReady = true;
                    if (playerParams.screenMode == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE && mControlFragment != null) {
                        mControlFragment.setFullImgVisible(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Returns the live instance itself, so callers that change it change what this activity and
     * the controller use.
     */
    public PlayerPresenter.PlayerParams getPlayerParams() {
        return playerParams;
    }

    public void startPlay() {
        PlayerHub.controller.startPlayback();
    }

    /**
     * When mobile data is not yet allowed, the check schedules a pause, shows the dialog and
     * returns false, so the controller is not resumed; seekPlay works the same way.
     */
    public void resumePlay() {
        if (checkUserConnectionStatus()) {
            PlayerHub.controller.resumePlayback();
        }
    }

    public void pausePlay() {
        PlayerHub.controller.pausePlayback();
    }

    /**
     * PauseHandler calls this; it pauses through the controller's network-pause path and switches
     * the fragment's controls to the paused look.
     */
    public void pausePlayCauseNet() {
        PlayerHub.controller.pausePlayByNet();
        if (mControlFragment != null) {
            mControlFragment.setControlViewPausing();
        }
    }

    public void seekPlay(int position) {
        if (checkUserConnectionStatus()) {
            PlayerHub.controller.seekTo(position);
        }
    }

    public void stopPlay() {
        PlayerHub.controller.stopPlayback();
    }

    /**
     * Stores the new URL and play type, hands the params to the controller, and restarts playback
     * with them.
     */
    public void updatePlayUrl(String url, int type) {
        playerParams.liveRtmpUrl = url;
        playerParams.playType = type;
        PlayerHub.controller.setParams(playerParams);
        stopPlay();
        startPlay();
    }

    @Override
    public void onBackPressed() {
        // In landscape full screen, back returns to the adjust-landscape layout instead of leaving
        // the room.
        if (playerParams.screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            toggleScreenMode(PlayVideoScreenMode.FULLSCREEN_LANDSCAPE);
        } else {
            // Runs the same teardown as closeActivity before the default back handling finishes
            // the activity.
            PlayerHub.controller.reset();
            if (mControlFragment != null) {
                mControlFragment.watchLiveMissionBuriedPointInit(2);
                mControlFragment.release();
            }
            netBus.unregister();
            if (networkHelper != null) {
                networkHelper.stop();
                networkHelper = null;
            }
            super.onBackPressed();
        }
    }

    public void closeActivity() {
        PlayerHub.controller.reset();
        if (mControlFragment != null) {
            mControlFragment.watchLiveMissionBuriedPointInit(2);
            mControlFragment.release();
        }
        netBus.unregister();
        if (networkHelper != null) {
            networkHelper.stop();
            networkHelper = null;
        }
        finish();
    }

    /**
     * The argument is the mode being left. FULLSCREEN_LANDSCAPE goes back to portrait orientation
     * in ADJUST_MATCH_LANDSCAPE, and ADJUST_MATCH_LANDSCAPE goes to landscape
     * FULLSCREEN_LANDSCAPE. For any other value the mode stays, but the steps after the branch
     * still run.
     */
    public void toggleScreenMode(PlayVideoScreenMode playFrom) {
        if (playFrom == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            bgView.setBackground(getResources().getDrawable(R.drawable.bg_live_player_loading_v, null));
            ScreenUtil.exitFullScreen(this);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerParams.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
            if (mControlFragment != null) {
                mControlFragment.setFullImgVisible(View.VISIBLE);
            }
        } else {
            if (playFrom == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE) {
                bgView.setBackground(getResources().getDrawable(R.drawable.bg_live_player_loading_h, null));
                ScreenUtil.enterFullScreen(this);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                playerParams.screenMode = PlayVideoScreenMode.FULLSCREEN_LANDSCAPE;
                if (mControlFragment != null) {
                    mControlFragment.setFullImgVisible(View.GONE);
                }
            }
        }
        // Recomputes the frame size for the new mode and tells the fragment and the swipe
        // controller about it.
        switchVideoViewSize();
        if (mControlFragment != null) {
            mControlFragment.changeScreenMode();
        }
        if (swipeController != null) {
            swipeController.setScreenMode(playerParams.screenMode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the control fragment, which may have started the activity that
        // returned them.
        super.onActivityResult(requestCode, resultCode, data);
        if (mControlFragment != null) {
            mControlFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Forces landscape orientation and hides the full-screen button when the stored mode is
     * FULLSCREEN_LANDSCAPE; other modes are left alone.
     */
    private void checkScreenMode() {
        if (playerParams.screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mControlFragment != null) {
                mControlFragment.setFullImgVisible(View.GONE);
            }
        }
    }

    /**
     * Acts only in adjust-landscape mode. true (an overlay is up) hides the full-screen button;
     * false shows it, but only once a video size has been seen.
     */
    private void checkFullImg(boolean isShow) {
        if (playerParams.screenMode == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE) {
            if (isShow) {
                if (mControlFragment != null) {
                    mControlFragment.setFullImgVisible(View.GONE);
                }
            } else if (isVideoSizeReady) {
                if (mControlFragment != null) {
                    mControlFragment.setFullImgVisible(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns true except on mobile data before the user has allowed it. In that case a network
     * pause is queued, the confirmation dialog is shown and false is returned.
     */
    private boolean checkUserConnectionStatus() {
        ConnectionStatus status = NetworkHelper.getConnectionStatus(getApplicationContext());
        if (status == ConnectionStatus.MOBILE_CONNECTED && !isAllowPlayWithMobileNet) {
            // The first pause on mobile network is delayed; later ones happen at once.
            if (pauseHandler.messageHandled) {
                pauseHandler.sendEmptyMessage(0);
            } else {
                pauseHandler.sendEmptyMessageDelayed(0, 400);
            }
            showAllowPlayWithMobileNetDialog();
            return false;
        } else {
            return true;
        }
    }

    private void showAllowPlayWithMobileNetDialog() {
        // Each call builds a new dialog and keeps only the latest in mobileDialog, which
        // onNetChanged checks. The right button pauses, the left button allows mobile data from
        // then on and resumes, and the dialog cannot be dismissed by cancelling.
        mobileDialog = new CommonDialog.Builder(this)
                .setMessage(getString(R.string.allow_play_with_mobile_net_tip))
                .setLeftText("继续播放")
                .setRightText("暂停播放")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerHub.controller.pausePlayByNet();
                        if (mControlFragment != null) {
                            mControlFragment.setControlViewPausing();
                        }
                    }
                })
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isAllowPlayWithMobileNet = true;
                        PlayerHub.controller.resumePlayback();
                        if (mControlFragment != null) {
                            mControlFragment.setControlViewPlaying();
                        }
                    }
                })
                .setShowOnce(true)
                .setTag("mobile_tip")
                .setCancelable2(false).build();
        mobileDialog.show(getSupportFragmentManager(), "mobile_net");
    }

    @Override
    public void onNetChanged(ConnectionStatus status) {
        // Switching to mobile data pauses only when playback is actually PLAYING and mobile data
        // has not been allowed.
        if (status == ConnectionStatus.MOBILE_CONNECTED) {
            if (!isAllowPlayWithMobileNet && playerParams.playerVideoState == PlayerVideoState.PLAYING) {
                PlayerHub.controller.pausePlayByNet();
                showAllowPlayWithMobileNetDialog();
            }
        }
        // On Wi-Fi, an open mobile-data dialog is closed and the controls are set to playing.
        // Playback is then resumed after a 1000 ms delay whatever the state was before; other
        // statuses are ignored.
        if (status == ConnectionStatus.WIFI_CONNECTED) {
            if (mobileDialog != null && mobileDialog.isShowingTheOne("mobile_tip")) {
                mobileDialog.dismissAllowingStateLoss();
                if (mControlFragment != null) {
                    mControlFragment.setControlViewPlaying();
                }
            }
            ActionGuard.runDelayed(1000, new ActionCallback() {
                @Override
                public void onAction() {
                    PlayerHub.controller.resumePlayback();
                }
            });
        }
    }

    @Override
    public void onNetSpeed(int speed) {
    }

    @Override
    public void onChangePlayerViewParent(boolean isFloat) {
    }

    public void showFloatView() {
    }

    /**
     * A successful share sends the follow prompt message through the control fragment.
     */
    @Override
    public void onShareSuccessHook(SHARE_MEDIA shareMedia, ShareInfoModel.ShareInfoData data) {
        if (mControlFragment != null) {
            mControlFragment.sendPayAttentionMsg(17);
        }
    }

    /**
     * The activity is held only through a weak reference, so the registered listener does not keep
     * it alive. Muting goes through the static PlayerHub.controller, so it does not depend on the
     * reference.
     */
    static class CallStateListener extends PhoneStateListener {
        WeakReference<LivePlayerActivity> activityRef;

        public CallStateListener(LivePlayerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // A call that is ringing or active mutes playback, and returning to idle unmutes
                // it.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    PlayerHub.controller.setMuted(true);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    PlayerHub.controller.setMuted(false);
                    break;
            }
        }

        public void clearActivity() {
            if (activityRef.get() != null) {
                activityRef.clear();
            }
        }
    }

    /**
     * Created in onCreate, so it is bound to the main thread's looper. Every message uses what 0,
     * which is why removeMessages(0) in onPause and onDestroy cancels all of them.
     */
    static class PauseHandler extends Handler {
        WeakReference<LivePlayerActivity> activityRef;
        boolean messageHandled = false;

        public PauseHandler(LivePlayerActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().pausePlayCauseNet();
            }
            messageHandled = true;
        }

        public void clearActivity() {
            if (activityRef != null) {
                activityRef.clear();
            }
        }
    }
}
