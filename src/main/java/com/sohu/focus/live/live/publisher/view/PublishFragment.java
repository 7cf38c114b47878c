/*
 * Runs the anchor's overlay for a live broadcast. It loads the room detail, passes it to the host
 * (a LivePublisherControl) to join and start pushing, then shows counts, chat, avatars and a clock
 * of how long the broadcast has run. IM messages come in through dealIMMessage and update the
 * watcher and like counts, the chat list, the lottery and the link-mic state. A lottery goes
 * through setCurrentLotteryInfo, a CountDownTimer that feeds currentLotteryCountdownTime, and a
 * winner-list request. Link-mic goes from guest acceptance to a guest URL, a mini player, and
 * server-side mixing that starts when the player reports event 2004. Dialogs open and close
 * through boolean LiveData in PusherDialogViewModel, observed in managerDialog.
 */
package com.sohu.focus.live.live.publisher.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.databinding.FragmentPusherBinding;
import com.sohu.focus.live.im.login.IMLoginHelper;
import com.sohu.focus.live.im.wrapper.IMConversationWrapper;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.chat.AvatarFragment;
import com.sohu.focus.live.live.chat.DriftChatMsgFragment;
import com.sohu.focus.live.live.chat.api.SilenceListRequest;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.gift.widget.PopGiftLayout;
import com.sohu.focus.live.live.lottery.api.LotteryWinnerListRequest;
import com.sohu.focus.live.live.lottery.model.DeleteLotteryBean;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.lottery.model.LotteryDataPack;
import com.sohu.focus.live.live.lottery.model.LotteryInfo;
import com.sohu.focus.live.live.lottery.model.LotteryWinner;
import com.sohu.focus.live.live.lottery.model.LotteryWinnerData;
import com.sohu.focus.live.live.lottery.model.LotteryWinnerListModel;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryCountdownViewModel;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryNoWinViewModel;
import com.sohu.focus.live.live.lottery.widget.LotteryCountdownDialog;
import com.sohu.focus.live.live.lottery.widget.LotteryNoWinDialog;
import com.sohu.focus.live.live.player.api.LiveroomInitMsgRequest;
import com.sohu.focus.live.live.player.model.LiveroomInitMsgModel;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.live.publisher.contract.LivePublisherControl;
import com.sohu.focus.live.live.publisher.api.GuestAccelerateUrlRequest;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.api.StartMixStreamRequest;
import com.sohu.focus.live.live.publisher.api.StopMixStreamRequest;
import com.sohu.focus.live.live.publisher.listener.LinkMicListener;
import com.sohu.focus.live.live.publisher.model.JoinAnchorActionBean;
import com.sohu.focus.live.live.publisher.model.LiveRoomUrl;
import com.sohu.focus.live.live.publisher.model.MuteUserInfoModel;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;
import com.sohu.focus.live.live.publisher.viewmodel.PusherDialogViewModel;
import com.sohu.focus.live.live.tools.SpectatorDispatcher;
import com.sohu.focus.live.live.tools.SpectatorListener;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for gift-avatar clicks, for link-mic callbacks (setGuestId, stopLinkMic) from the
 * JoinAnchorDialog it owns, and for playback events from the mini player that shows the guest.
 */
public class PublishFragment extends FocusBaseFragment implements
        PopGiftLayout.OnGiftAvatarClickListener,
        LinkMicListener, ITXLivePlayListener {

    public static final String TAG = "PublishFragment";
    public static final String LIVE_TIME_KEY = "live_time";
    /**
     * Starts from the launch arguments, then follows the host's changeFlashView calls; this field
     * only drives which icon is shown.
     */
    private boolean mFlashOn = false;
    private boolean mBeautyOn = true;

    private PusherDialogViewModel pusherDialogViewModel;
    private RoomManagementDialog roomManagementDialog;
    /**
     * Ticks once per second while a lottery counts down. It is cancelled and replaced whenever a
     * new lottery arrives, and cancelled when a finish message arrives or in release.
     */
    private CountDownTimer currentLotteryCountDownTimer;
    private LivePusherViewModel livePusherViewModel;
    private PusherToolboxDialog pusherToolboxDialog;
    /**
     * Guest play URL returned by the guest URL request and read by startPullStream, so it must be
     * set before play starts.
     */
    private String accelerateUrl;
    private TXLivePlayConfig miniPlayerConfig;
    private TXLivePlayer miniLivePlayer;
    private FragmentPusherBinding binding;
    private DriftChatMsgFragment mDriftChatFragment;
    private AvatarFragment mAvatarFragment;
    /**
     * Comes from the arguments at first, then is overwritten with the ID returned in the room
     * detail; the broadcast clock's preference key uses the first value.
     */
    private String mRoomId;
    /**
     * Null until the room-detail request succeeds. initData, the link-mic code and the share and
     * recommendation dialogs all read it, so they can only run after that success.
     */
    private RoomModel.RoomData mLiveRoomData;
    private String mScreenType;
    private Timer mBroadcastTimer;
    private RecordTimerTask mBroadcastTimerTask;
    /**
     * Extra count added to real watchers for display. It starts from the room detail and is
     * replaced whenever a message of type 10 arrives.
     */
    private long mRobotNum;
    private long mWatchPersons;  //观众人数
    private long mHeartCount = 0;  //点赞数量
    /**
     * The backing list shared with DriftChatMsgFragment by reference. notifyMsg appends to it on
     * the main thread and keeps at most 300 entries.
     */
    private LinkedList<MessageInfo> mChatInfoList;
    private Handler mHandler = new Handler();
    private JoinAnchorDialog joinAnchorDialog;

    private AnchorRecommendationDialog anchorRecommendationDialog;
    private LocalBroadcastManager localBroadcastManager;
    private ForceOfflineReceiver localReceiver = new ForceOfflineReceiver();
    /**
     * Seconds left in the current lottery. The observer set up in initView turns each value into
     * the lottery box label, so it is set rather than writing the label directly.
     */
    private MutableLiveData<Integer> currentLotteryCountdownTime = new MutableLiveData<>();
    private LotteryInfo currentLotteryInfo;
    /**
     * True while the definition bar is expanded; a tap collapses it and applies the chosen
     * definition. It is flipped only when switching is not rate-limited.
     */
    private boolean isOpenDefinitionSwitchBar = false;
    /**
     * False for 60 seconds after the definition actually changes; while false, taps on the
     * definition bar only show a toast.
     */
    private boolean canSwitchDefinition = true;
    private CountDownTimer switchDefinitionCountDownTimer;
    /**
     * Guest currently linked, or being invited. It is set by setGuestId or by the first acceptance
     * message, and compared against quit and stop messages.
     */
    private String mLinkMicGuestId;
    private String linkMicGuestAvatar;
    /**
     * True only between a successful start-mix and a stop-mix or a passive stop. It chooses how a
     * kick-out is done and whether a guest's departure is announced.
     */
    private boolean joinAnchorStatus;
    private CommonDialog kickOutJoinAnchorDialog;
    private SpectatorDispatcher spectatorDispatcher;
    private RoomModel.RoomUnit roomUnit;
    /**
     * Weak reference to the host activity so the fragment does not keep it alive. It is assigned
     * in onAttach only when the context implements LivePublisherControl.
     */
    private WeakReference<LivePublisherControl> controlViewWeakReference;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LivePublisherControl) {
            controlViewWeakReference = new WeakReference<>((LivePublisherControl) context);
        }
    }

    /**
     * Expects the keys flash_on, beauty_on, room_id and screen_type, which getBundleData reads;
     * missing keys fall back to false, true, null and "1".
     */
    public static PublishFragment newInstance(Bundle bundle) {
        PublishFragment chatFragment = new PublishFragment();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        livePusherViewModel = new ViewModelProvider(requireActivity()).get(LivePusherViewModel.class);
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sohu.focus.live.STATUS_FORCE_OFFLINE");
        //注册本地广播
        localBroadcastManager.registerReceiver(localReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getBundleData();
        binding = FragmentPusherBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        initView();
        loadData(mRoomId);
        startRecordTime();
        managerDialog();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(localReceiver);
        if (mBroadcastTimer != null) {
            mBroadcastTimer.cancel();
        }
    }

    /**
     * Registers one observer per dialog flag, tied to the view lifecycle so they end with the
     * view. Most entries follow the same pattern: true creates the dialog if needed and shows it
     * only if it is not already added, false dismisses it. The two lottery dialogs first pass
     * their own tag to dismissOtherAll.
     */
    private void managerDialog() {
        pusherDialogViewModel = new ViewModelProvider(requireActivity()).get(PusherDialogViewModel.class);
        pusherDialogViewModel.getLotteryCountdownDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                // The dialog instance is kept and reused, so it is created only on the first show.
                if (lotteryCountdownDialog == null) {
                    lotteryCountdownDialog = new LotteryCountdownDialog();
                }
                pusherDialogViewModel.dismissOtherAll("lotteryCountdownDialog");
                if (!lotteryCountdownDialog.isAdded()) {
                    lotteryCountdownDialog.show(getChildFragmentManager(), "lotteryCountdownDialog");
                }
            } else {
                if (lotteryCountdownDialog != null) {
                    lotteryCountdownDialog.dismiss();
                }
            }
        });

        pusherDialogViewModel.getLotteryNoWinDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                if (lotteryNoWinDialog == null) {
                    lotteryNoWinDialog = new LotteryNoWinDialog();
                }
                pusherDialogViewModel.dismissOtherAll("lotteryNoWinDialog");
                if (!lotteryNoWinDialog.isAdded()) {
                    lotteryNoWinDialog.show(getChildFragmentManager(), "lotteryNoWinDialog");
                }
            } else {
                if (lotteryNoWinDialog != null) {
                    lotteryNoWinDialog.dismiss();
                }
            }
        });

        // Goes through liveInfoPopWindowShow, which guards against a second show and refreshes the
        // dialog's room arguments each time.
        pusherDialogViewModel.getAnchorRecommendationDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                liveInfoPopWindowShow();
            } else {
                if (anchorRecommendationDialog != null && anchorRecommendationDialog.isAdded()) {
                    anchorRecommendationDialog.dismiss();
                }
            }
        });

        pusherDialogViewModel.getPusherToolboxDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                if (pusherToolboxDialog == null) {
                    pusherToolboxDialog = new PusherToolboxDialog();
                }
                if (!pusherToolboxDialog.isAdded()) {
                    pusherToolboxDialog.show(getChildFragmentManager(), "pusherToolboxDialog");
                }
            } else {
                if (pusherToolboxDialog != null) {
                    pusherToolboxDialog.dismiss();
                }
            }
        });

        // Goes through showJoinAnchorDialog, which passes the current link state to a dialog
        // created during an active link.
        pusherDialogViewModel.getJoinAnchorDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                showJoinAnchorDialog();
            } else {
                if (joinAnchorDialog != null && joinAnchorDialog.isAdded()) {
                   joinAnchorDialog.dismiss();
                }
            }
        });

        pusherDialogViewModel.getRoomManagementDialog().observe(getViewLifecycleOwner(), show -> {
           if (show) {
               if (roomManagementDialog == null) {
                   roomManagementDialog = new RoomManagementDialog();
               }
               if (!roomManagementDialog.isAdded()) {
                   roomManagementDialog.show(getChildFragmentManager(), "roomManagementDialog");
               }
           } else {
               if (roomManagementDialog != null) {
                   roomManagementDialog.dismiss();
               }
           }
        });

    }

    /**
     * These two fields are created lazily by the observers in managerDialog and reused on later
     * shows.
     */
    private LotteryNoWinDialog lotteryNoWinDialog;
    private LotteryCountdownDialog lotteryCountdownDialog;


    private void getBundleData() {
        if (getArguments() != null) {
            mFlashOn = getArguments().getBoolean("flash_on", false);
            mBeautyOn = getArguments().getBoolean("beauty_on", true);
            mRoomId = getArguments().getString("room_id");
            // Screen type defaults to "1" when absent; initData applies the same default if the
            // value is empty.
            mScreenType = getArguments().getString("screen_type", "1");
        }

    }

    /**
     * Runs only after the room detail arrives, because it reads mLiveRoomData and roomUnit. The
     * chat list must exist before initFragment hands it to the chat fragment and before
     * addSysAlert posts the host notice. Drift mode is the screen type parsed as an int, falling
     * back to 1; for example "2" gives 2 and "x" gives 1.
     */
    private void initData() {
        mChatInfoList = new LinkedList<>();
        spectatorDispatcher = new SpectatorDispatcher();
        spectatorDispatcher.setListener(spectatorDelivery);
        Bundle driftBundle = new Bundle();
        if (StringUtils.isEmpty(mScreenType)) {
            mScreenType = "1";
        }
        driftBundle.putInt("drift_mode", NumberUtils.parseInt(mScreenType, 1));
        mDriftChatFragment = new DriftChatMsgFragment();
        mDriftChatFragment.setArguments(driftBundle);

        Bundle avatarBundle = new Bundle();
        // The avatar fragment gets the account list and the host ID only when the chatroom reports
        // accounts; otherwise it is created with an empty bundle.
        if (mLiveRoomData.getChatroom() != null && StringUtils.isNotEmpty(mLiveRoomData.getChatroom().getAccounts())) {
            avatarBundle.putSerializable("accounts", new AvatarFragment.AccountList(mLiveRoomData.getChatroom().getAccounts()));
            avatarBundle.putString("anchorId", mLiveRoomData.getHost().getId());
        }
        mAvatarFragment = AvatarFragment.newInstance(avatarBundle);
        initFragment();
        addSysAlert(roomUnit.getNoticeForHost());
        getLiveroomInitMsg(mRoomId);
        getSilenceList();
    }

    /**
     * Applies the starting icon states, creates the mini player used later for a guest, and shows
     * only the current definition. No toast appears, because the value equals the view model's.
     */
    private void initView() {
        changeBeautyView(mBeautyOn);
        changeFlashView(mFlashOn);
        initMiniPlayerView();
        switchDefinitionView(livePusherViewModel.getDefinition());
        // While counting down the label shows mm:ss, and at 0 it switches to the finished text.
        // The value is also copied into currentLotteryInfo, so a tap on the box sees the live
        // countdown.
        currentLotteryCountdownTime.observe(getViewLifecycleOwner(), second -> {
            if (second != null) {
                if (currentLotteryInfo != null) {
                    currentLotteryInfo.setCountdown(second);
                }
                if (second == 0) {
                    binding.lotteryBoxView.setLotteryStatus("本轮已开奖");
                } else {
                    binding.lotteryBoxView.setLotteryStatus(secondToTimeText(second));
                }
            }
        });
    }

    /**
     * When id is empty the host is first told there are no push params; the detail request is
     * still built and sent with that id.
     */
    public void loadData(String id) {
        if (StringUtils.isNotEmpty(id)) {
            Logger.getInstance().info(TAG, "房间ID:  " + id + "不为空，开始发送网络请求获取房间详情数据~");
        } else {
            if (controlViewWeakReference.get() != null){
                controlViewWeakReference.get().updatePushParams(null);
                Logger.getInstance().warn(TAG, "房间ID为空，直播失败");
            }
        }
        // Cancels any earlier request tagged detail, so only the latest lookup reports back.
        RequestManager.getInstance().cancel("detail");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("id", id);
        RoomDetailRequest requestApi = new RoomDetailRequest();
        requestApi.setParams(requestParams);
        requestApi.setTag("detail");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {
            public void handleSuccess(RoomModel response, String message) {
                // The host gets the raw response and is told to join and start pushing before the
                // response is checked. The page-rendering steps below still need a non-null live
                // room.
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().updatePushParams(response);
                    controlViewWeakReference.get().joinRoom();
                    controlViewWeakReference.get().startPushStream();
                }
                if (response == null || response.getData() == null || response.getData().getLiveroom() == null) {
                    return;
                }
                Logger.getInstance().info(TAG, "获取房间详情成功，开始使用数据渲染页面");
                mLiveRoomData = response.getData().getLiveroom();
                // The room ID and screen type from the server replace the launch arguments; later
                // code such as initData and the share dialog uses them.
                mRoomId = mLiveRoomData.getId();
                mScreenType = mLiveRoomData.getType();
                roomUnit = response.getData();
                setDetailInfo();
                initData();
            }

            // Failure and error both hand the host null push params; failure also shows the server
            // message when there is one.
            public void handleFailure(RoomModel response, String message) {
                    if (response != null) {
                        ToastUtil.show(response.getMsg());
                        Logger.getInstance().warn(TAG, response.getMsg());
                    }
                    if (controlViewWeakReference.get() != null) {
                        Logger.getInstance().warn("push_stream", "get detail occurs err : " + (response != null ? response.getMsg() : "null"));
                        controlViewWeakReference.get().updatePushParams(null);
                    }
            }

            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((RoomModel) data, errorMsg);
            }

            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((RoomModel) data, errorMsg);
            }

            @Override
            public void onError(Throwable throwable) {
                if (controlViewWeakReference.get() != null) {
                    Logger.getInstance().warn("push_stream", "get detail occurs err : " + throwable.getMessage());
                    controlViewWeakReference.get().updatePushParams(null);
                }
            }
        });
    }

    /**
     * Uses the room ID held by the view model, not mRoomId. It runs at start and again whenever a
     * message of type 12 arrives.
     */
    private void getSilenceList() {
        SilenceListRequest requestApi = new SilenceListRequest(livePusherViewModel.getRoomId(), true);
        requestApi.setTag("IMSilenceListApi");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {
            public void handleSuccess(MuteUserInfoModel muteUserInfoModel, String message) {
                if (muteUserInfoModel == null) {
                    return;
                }
                livePusherViewModel.getMuteUserList().clear();
                // The returned list is reversed in place, then copied into the view model's mute
                // list, which is cleared first so repeated calls do not duplicate entries.
                Collections.reverse(muteUserInfoModel.getData());
                livePusherViewModel.getMuteUserList().addAll(muteUserInfoModel.getData());
            }

            public void handleFailure(MuteUserInfoModel errorResponse, String message) {
                if (errorResponse == null) {
                    return;
                }
                ToastUtil.show(errorResponse.getMsg());
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.getInstance().info(TAG, throwable.getMessage());
            }

            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((MuteUserInfoModel) data, errorMsg);
            }

            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((MuteUserInfoModel) data, errorMsg);
            }
        });
    }

    /**
     * Fetches the room's current lottery when the page opens. If there is one, the box is shown
     * and animated and the lottery goes through the same setCurrentLotteryInfo path as a pushed
     * lottery; otherwise the box is hidden.
     */
    private void getLiveroomInitMsg(String roomId) {
        RequestManager.getInstance().cancel("tag_live_room_init_msg");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("liveroomId", roomId);
        LiveroomInitMsgRequest requestApi = new LiveroomInitMsgRequest();
        requestApi.setParams(requestParams);
        requestApi.setTag("tag_live_room_init_msg");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {
            public void handleSuccess(LiveroomInitMsgModel liveroomInitMsgModel, String message) {
                Logger.getInstance().info(TAG, "直播获取最近抽奖活动成功" + liveroomInitMsgModel.toString());
                if (liveroomInitMsgModel.getData().getLottery() != null) {
                    binding.lotteryBoxView.setVisibility(View.VISIBLE);
                    binding.lotteryBoxView.playBoxAnimation();
                    setCurrentLotteryInfo(liveroomInitMsgModel.getData().getLottery());
                } else {
                    binding.lotteryBoxView.setVisibility(View.GONE);
                }
            }

            public void handleFailure(LiveroomInitMsgModel liveroomInitMsgModel, String message) {
                Logger.getInstance().info(TAG, "直播获取最近抽奖活动失败" + (liveroomInitMsgModel != null ? liveroomInitMsgModel.getMsg() : message));
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.getInstance().info(TAG, "直播获取最近抽奖活动息出错");
            }

            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((LiveroomInitMsgModel) data, errorMsg);
            }

            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((LiveroomInitMsgModel) data, errorMsg);
            }
        });
    }

    /**
     * The watcher label is real audience plus the extra count; for example 12 audience and 30
     * extra show "42". Later join, quit and type-10 messages recompute the same sum.
     */
    private void setDetailInfo() {
        if (mLiveRoomData != null) {
            mHeartCount = mLiveRoomData.getLikeCount();
            binding.tvLikeCount.setText(mHeartCount + "");
            mWatchPersons = mLiveRoomData.getCurAudienceCount();
            mRobotNum = mLiveRoomData.getCurrentPartialUserCount();
            binding.tvWatcherNum.setText((mWatchPersons + mRobotNum) + "");
            binding.tvRoomNum.setText("ID号： " + mRoomId);
        }
    }

    /**
     * Both child fragments are placed in one transaction. The shared chat list is handed over
     * right away so messages posted before the commit finishes land in the same list.
     */
    private void initFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.flCommentArea, mDriftChatFragment);
        transaction.replace(R.id.flAvatar, mAvatarFragment);
        transaction.commit();
        mDriftChatFragment.setDriftChatList(mChatInfoList);
    }

    /**
     * 增加系统通知
     */
    public void addSysAlert(String content) {
        // The user action -100 goes into the message itself, and the nickname is the system-info
        // string resource; the message then takes the normal chat path.
        MessageInfo msg = new MessageInfo();
        msg.setNickName(getResources().getString(R.string.system_info));
        msg.setUserAction(-100);
        msg.setMsgContent(content);
        notifyMsg(msg);
    }

    /**
     * Posting to the main handler lets callers on any thread add chat entries and keeps list
     * changes on one thread. Once release has cleared the chat fragment, messages are dropped.
     */
    private void notifyMsg(final MessageInfo entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDriftChatFragment == null) return;
                mChatInfoList.add(entity);
                // Caps the history at 300 by removing the oldest entries; adding a 301st message
                // removes the first one.
                while (mChatInfoList.size() > 300) {
                    mChatInfoList.removeFirst();
                }
                mDriftChatFragment.freshDriftChatList();
            }
        });
    }

    /**
     * Routes each IM message by type code. Text goes to chat; like, join and quit adjust the
     * counters; 10 replaces the extra watcher count; 16, 17 and 19 start, finish and replace a
     * lottery; 12 refetches the mute list; 1000 carries link-mic actions. Other codes are ignored.
     */
    public void dealIMMessage(int type, MessageInfo message) {
        switch (type) {
            case 0:
                handleTextMsg(message);
                break;
            case 4:
                handlePraiseMsg(message);
                break;
            case 1:
            case 11:
                handleMemberJoinMsg(message);
                break;
            case 2:
                handleMemberQuitMsg(message);
                break;
            case 10:
                mRobotNum = NumberUtils.parseInt(message.getMsgContent(), 0);
                binding.tvWatcherNum.setText((mWatchPersons + mRobotNum) + "");
                break;
            case 17:
                Log.d(TAG, "收到直播抽奖倒计时结束信息 : " + message.getMsgContent());
                // A finish message clears the ongoing-lottery flag and stops the local timer
                // before the winners are shown, so a late tick cannot overwrite the 0.
                livePusherViewModel.setHasOngoingLottery(false);
                if (currentLotteryCountDownTimer != null) {
                    currentLotteryCountDownTimer.cancel();
                }
                currentLotteryCountdownTime.setValue(0);

                LotteryWinnerData winnerData = new Gson().fromJson(message.getMsgContent(), LotteryWinnerData.class);
                ArrayList<String> winners = new ArrayList<>();
                for (LotteryWinner lotteryWinner : winnerData.getLotteryWinnerList()) {
                    winners.add(lotteryWinner.getNickName());
                }

                // Winners are parsed first. The dialog is shown only when a lottery is being
                // tracked, and that lottery is marked finished with the parsed nicknames.
                if (currentLotteryInfo == null) {
                    break;
                }
                currentLotteryInfo.setFinish(true);
                currentLotteryInfo.setCountdown(0);
                currentLotteryInfo.setWin(false);
                currentLotteryInfo.setWinners(winners);
                showLotteryFinishDialog(currentLotteryInfo);
                break;
            case 16:
                Log.d(TAG, "收到推送抽奖信息 : " + message.getMsgContent());
                binding.lotteryBoxView.setVisibility(View.VISIBLE);
                binding.lotteryBoxView.playBoxAnimation();
                LotteryDataPack lotteryDataPack = new Gson().fromJson(message.getMsgContent(), LotteryDataPack.class);
                setCurrentLotteryInfo(lotteryDataPack.getLottery());
                break;
            case 19:
                Log.d(TAG, "删除最新抽奖 : " + message.getMsgContent());
                DeleteLotteryBean deleteLotteryBean = new Gson().fromJson(message.getMsgContent(), DeleteLotteryBean.class);
                // When the deleted lottery leaves none behind, the box is hidden and its label
                // cleared. The lottery sent with the message then becomes current; a null one
                // clears the state.
                if (!deleteLotteryBean.isHasLottery()) {
                    binding.lotteryBoxView.setVisibility(View.GONE);
                    binding.lotteryBoxView.setLotteryStatus("");
                }
                setCurrentLotteryInfo(deleteLotteryBean.getLottery());
                break;
            case 12:
                getSilenceList();
                break;

            case 1000:
                handleJoinAnchorMsg(message);
                break;
            default:
                break;
        }
    }

    /**
     * Users are queued for the join banner only while the dispatcher accepts them. A message user
     * type other than -1 overrides the parsed one. Only user action 1 raises the watcher count, so
     * other join messages change just the banner and avatars. dispatch runs in every case.
     */
    public void handleMemberJoinMsg(MessageInfo msg) {
        if(spectatorDispatcher.canAccept()){
            SimpleUserInfo simpleUserInfo = StringUtils.fromJson(msg.getMsgContent(), SimpleUserInfo.class);
            if (simpleUserInfo != null) {
                if (msg.getUserType() != -1){
                    simpleUserInfo.setUserType(msg.getUserType());
                }
                spectatorDispatcher.add(simpleUserInfo);
            }
        }
        if (msg.getUserAction() == 1) {
            mWatchPersons++;
            binding.tvWatcherNum.setText((mWatchPersons + mRobotNum) + "");
        }
        spectatorDispatcher.dispatch();
    }

    public void handleMemberQuitMsg(MessageInfo msg) {
        // Decrements only above 1, so the count never drops below 1 from quits; at 1 it stays 1.
        if (mWatchPersons > 1) {
            mWatchPersons--;
        }
        binding.tvWatcherNum.setText((mWatchPersons + mRobotNum) + "");
        SimpleUserInfo userInfo = new SimpleUserInfo();
        userInfo.id = msg.getUserId();
        mAvatarFragment.refresh(2, userInfo);
        // The anchor is told the guest left only if the leaver is the tracked guest and a mix is
        // active.
        if (TextUtils.equals(mLinkMicGuestId, msg.getUserId()) && joinAnchorStatus) {
            ToastUtil.show(getString(R.string.guest_has_leave_room));
        }
    }

    /**
     * Rewrites the message content to the nickname, or the user ID when the nickname is empty,
     * followed by the like text. It also adds one floating heart and raises the like count by one.
     */
    public void handlePraiseMsg(MessageInfo msg) {
        if ("".equals(msg.getNickName())) {
            msg.setMsgContent(msg.getUserId() + getString(R.string.click_like));
        } else {
            msg.setMsgContent(msg.getNickName() + getString(R.string.click_like));
        }
        if (binding.floatHeart != null) {
            binding.floatHeart.addHeart();
        }
        mHeartCount++;
        binding.tvLikeCount.setText(mHeartCount + "");
    }

    /**
     * Acts only on actions addressed to the current account. Type 3 is an acceptance, which
     * fetches the guest URL; type 4 is a rejection; type 5 stops the link if it names the tracked
     * guest.
     */
    private void handleJoinAnchorMsg(MessageInfo message) {
        String content = message.getMsgContent();
        if (content != null) {
            JoinAnchorActionBean joinAnchorActionBean = new Gson().fromJson(content, JoinAnchorActionBean.class);
            if (TextUtils.equals(joinAnchorActionBean.getUserId(), AccountManager.INSTANCE.getUserId())) {
                int type = joinAnchorActionBean.getType();
                switch (type) {
                    case 3:
                        if (joinAnchorDialog != null) {
                            joinAnchorDialog.guestAccept();
                        }
                        // The guest from the message is taken only when none is tracked yet. The
                        // URL request then uses whichever guest ID is held.
                        if (!StringUtils.isNotEmpty(mLinkMicGuestId)) {
                            mLinkMicGuestId = joinAnchorActionBean.getGuestId();
                            linkMicGuestAvatar = joinAnchorActionBean.getGuestAvatar();
                            if (joinAnchorDialog != null) {
                                joinAnchorDialog.linkingResetStatus(linkMicGuestAvatar, mLinkMicGuestId);
                            }
                        }
                        getGuestUrlApi(mLiveRoomData.getId(), mLinkMicGuestId);
                        break;
                    case 4:
                        if (joinAnchorDialog != null) {
                            joinAnchorDialog.guestStop();
                        }
                        ToastUtil.show(getString(R.string.guest_reject_join));
                        break;
                    case 5:
                        if (TextUtils.equals(joinAnchorActionBean.getGuestId(), mLinkMicGuestId)) {
                            passiveStopLinkMic();
                        }
                        break;
                }

            }
        }


    }

    public void handleTextMsg(MessageInfo msg) {
        notifyMsg(msg);
    }

    /**
     * Replaces the tracked lottery with a fresh LotteryInfo built from the server data; null
     * clears it. A positive countdown starts a per-second timer and the countdown dialog; zero or
     * less goes straight to a silent winner lookup that marks the lottery finished.
     */
    private void setCurrentLotteryInfo(LotteryData lotteryData) {
        if (lotteryData == null) {
            currentLotteryInfo = null;
            return;
        }
        currentLotteryInfo = new LotteryInfo();
        currentLotteryCountdownTime.setValue(lotteryData.getCountdown());
        currentLotteryInfo.setCountdown(lotteryData.getCountdown());
        currentLotteryInfo.setLotteryId(lotteryData.getId());
        currentLotteryInfo.setLotteryName(lotteryData.getLotteryName());
        currentLotteryInfo.setWinnerNumber(lotteryData.getPrizeNumber());
        currentLotteryInfo.setDanmaku(lotteryData.getLotteryDanmaku());
        if (currentLotteryInfo.getCountdown() > 0) {
            livePusherViewModel.setHasOngoingLottery(true);
            if (currentLotteryCountDownTimer != null) {
                currentLotteryCountDownTimer.cancel();
            }
            // The countdown is in seconds and the timer runs in milliseconds, ticking each second;
            // for 30 s this is CountDownTimer(30000, 1000), and a tick at 29400 ms shows 29.
            currentLotteryCountDownTimer = new CountDownTimer(currentLotteryInfo.getCountdown() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    currentLotteryCountdownTime.setValue((int) millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    currentLotteryCountdownTime.setValue(0);
                    pusherDialogViewModel.getLotteryCountdownDialog().setValue(false);
                    if (currentLotteryInfo != null) {
                        getFinishLotteryWinnerList(currentLotteryInfo, false);
                    }
                }
            };
            currentLotteryCountDownTimer.start();
            showLotteryCountdownDialog(currentLotteryInfo);
        } else {
            getFinishLotteryWinnerList(currentLotteryInfo, false);
        }
    }

    /**
     * Loads the lottery into the activity-scoped view model the dialog reads, then raises the
     * dialog flag. The dialog's action only closes it and shows a toast, so the anchor cannot take
     * part.
     */
    private void showLotteryCountdownDialog(LotteryInfo lotteryInfo) {
        LotteryCountdownViewModel viewModel = new ViewModelProvider(getActivity()).get(LotteryCountdownViewModel.class);
        viewModel.setData(lotteryInfo.getLotteryName(), lotteryInfo.getWinnerNumber(), lotteryInfo.getCountdown(), view -> {
            pusherDialogViewModel.getLotteryCountdownDialog().setValue(false);
            ToastUtil.show("请把中奖机会让给观众");
        });
        pusherDialogViewModel.getLotteryCountdownDialog().setValue(true);
    }

    private void showLotteryFinishDialog(LotteryInfo lotteryInfo) {
        LotteryNoWinViewModel viewModel = new ViewModelProvider(getActivity()).get(LotteryNoWinViewModel.class);
        viewModel.setData(lotteryInfo.getLotteryName(), lotteryInfo.getWinners());
        pusherDialogViewModel.getLotteryNoWinDialog().setValue(true);
    }

    /**
     * A finished lottery shows its winners; otherwise the countdown is shown.
     */
    private void showLotteryDialog(LotteryInfo info) {
        if (info.isFinish()) {
            showLotteryFinishDialog(info);
        } else {
            showLotteryCountdownDialog(info);
        }
    }

    /**
     * Any earlier winner request is cancelled first. An empty winner list closes the countdown
     * dialog and shows a toast, leaving the lottery unfinished. A non-empty list marks it finished
     * with the winners' nicknames and shows the dialog only when isShowDialog is true.
     */
    private void getFinishLotteryWinnerList(LotteryInfo lotteryInfo, boolean isShowDialog) {
        RequestManager.getInstance().cancel("getOldLotteryWinnerList");
        LotteryWinnerListRequest requestApi = new LotteryWinnerListRequest(lotteryInfo.getLotteryId());
        requestApi.setTag("getOldLotteryWinnerList");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {

            public void handleSuccess(LotteryWinnerListModel lotteryWinnerListModel, String message) {
                if (lotteryWinnerListModel.getData().getLotteryWinnerList().isEmpty()) {
                    pusherDialogViewModel.getLotteryCountdownDialog().setValue(false);
                    ToastUtil.show("服务器计算中");
                    return;
                }
                ArrayList<String> winners = new ArrayList<>();
                for (LotteryWinner winner : lotteryWinnerListModel.getData().getLotteryWinnerList()) {
                    winners.add(winner.getNickName());
                }
                lotteryInfo.setFinish(true);
                lotteryInfo.setCountdown(0);
                lotteryInfo.setWin(false);
                lotteryInfo.setWinners(winners);
                if (isShowDialog) {
                    showLotteryDialog(lotteryInfo);
                }
            }
            public void handleFailure(LotteryWinnerListModel model, String message) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }
            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((LotteryWinnerListModel) data, errorMsg);
            }
            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((LotteryWinnerListModel) data, errorMsg);
            }
            @Override
            public void onError(Throwable throwable) {
                Logger.getInstance().info(TAG, "获取中奖用户列表出错:" + throwable);
            }
        });
    }

    /**
     * Formats whole seconds as zero-padded mm:ss; 125 gives "02:05". Minutes are not capped, so
     * 6000 gives "100:00".
     */
    private String secondToTimeText(long second) {
        long min = second / 60;
        long sec = second % 60;
        return String.format(Locale.US, "%02d:%02d", min, sec);
    }

    public void showNetworkWarning() {
        binding.tvNetWorkReconnect.setVisibility(View.VISIBLE);
    }

    public void hideNetworkWarning() {
        binding.tvNetWorkReconnect.setVisibility(View.GONE);
    }

    /**
     * One-button dialog whose button calls reConnect on the activity, which is cast to
     * LivePublisherActivity.
     */
    public void showNetworkError() {
        new CommonDialog.Builder(requireContext())
                .setMessage("直播连接失败，请重新连接")
                .setSingleButton(true)
                .setSingleTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color, null))
                .setSingleText("重新连接")
                .setSingleListener(view -> {
                    ((LivePublisherActivity)requireActivity()).reConnect();
                })
                .build()
                .show(getChildFragmentManager(), TAG);
    }

    /**
     * Tap handler keyed by view ID. Camera, flash, mirror, beauty and stop go to the host when it
     * is still attached. The lottery box and definition labels are handled here.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSwitchCamera:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchCamera();
                }
                break;
            case R.id.btnSwitchFlash:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchFlash();
                }
                break;
            case R.id.btnSwitchMirror:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchMirror();
                }
                break;
            case R.id.btnSwitchBeauty:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchBeauty();
                }
                break;
            case R.id.ivStopPush:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().finishPublish();
                }
                break;
            case R.id.ivShare:
                if (controlViewWeakReference.get() != null) {
                    showShareDialog();
                }
                break;
            case R.id.lotteryBoxView:
                // With a countdown of 0 the winners are fetched and shown; otherwise the current
                // state is shown.
                if (currentLotteryInfo == null) {
                    break;
                }
                if (currentLotteryInfo.getCountdown() == 0) {
                    getFinishLotteryWinnerList(currentLotteryInfo, true);
                } else {
                    showLotteryDialog(currentLotteryInfo);
                }
                break;
            // Each label passes its own definition: 2 for HD, 1 for SD, 0 for smooth.
            case R.id.tvDefinitionHD:
                toggleDefinitionSwitchBar(2);
                break;
            case R.id.tvDefinitionSD:
                toggleDefinitionSwitchBar(1);
                break;
            case R.id.tvDefinitionSmooth:
                toggleDefinitionSwitchBar(0);
                break;
            case R.id.btnPusherToolBox:
                pusherDialogViewModel.getPusherToolboxDialog().setValue(true);
                break;
            default:
                break;
        }
    }

    /**
     * Grows the bar from 40 dp to 108 dp over 200 ms. Once it passes 65 dp all three options
     * appear, and the tapped definition is colored.
     */
    private void openDefinitionSwitchBar(int definition) {
        if (!canSwitchDefinition) {
            ToastUtil.show("清晰度切换过于频繁，请1分钟后再试");
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.llSwitchDefinition.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ScreenUtil.dpToPx(requireContext(), 40), ScreenUtil.dpToPx(requireContext(), 108));
        valueAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            layoutParams.height = height;
            binding.llSwitchDefinition.setLayoutParams(layoutParams);
            if (height >= ScreenUtil.dpToPx(requireContext(), 65)) {
                binding.tvDefinitionHD.setVisibility(View.VISIBLE);
                binding.tvDefinitionSD.setVisibility(View.VISIBLE);
                binding.tvDefinitionSmooth.setVisibility(View.VISIBLE);
                switch (definition) {
                    case 2:
                        binding.tvDefinitionHD.setTextColor(Color.parseColor("#F4DB77"));
                        break;
                    case 1:
                        binding.tvDefinitionSD.setTextColor(Color.parseColor("#F4DB77"));
                        break;
                    case 0:
                        binding.tvDefinitionSmooth.setTextColor(Color.parseColor("#F4DB77"));
                        break;
                }
            }
        });
        valueAnimator.setDuration(200).start();
    }

    /**
     * Shrinks the bar from 108 dp to 40 dp. At 65 dp it shows only the chosen option; the
     * one-element array lets the lambda record that this ran once. When the animation ends the
     * host is told the new definition.
     */
    private void closeDefinitionSwitchBar(int definition) {
        if (!canSwitchDefinition) {
            ToastUtil.show("清晰度切换过于频繁，请1分钟后再试");
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.llSwitchDefinition.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(ScreenUtil.dpToPx(requireContext(), 108), ScreenUtil.dpToPx(requireContext(), 40));
        final boolean[] viewReset = {false};
        valueAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue();
            layoutParams.height = height;
            binding.llSwitchDefinition.setLayoutParams(layoutParams);
            if (!viewReset[0] && height <= ScreenUtil.dpToPx(requireContext(), 65)) {
                viewReset[0] = true;
                switchDefinitionView(definition);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A real change locks switching for 60 s. The timer's interval equals its length,
                // so only onFinish does anything.
                if (definition != livePusherViewModel.getDefinition()) {
                    canSwitchDefinition = false;
                    switchDefinitionCountDownTimer = new CountDownTimer(60 * 1000, 60 * 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            canSwitchDefinition = true;
                        }
                    };
                    switchDefinitionCountDownTimer.start();
                }
                controlViewWeakReference.get().switchDefinition(definition);
                // The HD notice is shown at most once per install: the preference is set right
                // after showing it.
                if (livePusherViewModel.getDefinition() == 2 && !PreferenceHelper.getInstance().getBoolean("preference_key_hd_pusher_notice", false)) {
                    new HDPusherNoticeDialog().show(getChildFragmentManager(), HDPusherNoticeDialog.class.getSimpleName());
                    PreferenceHelper.getInstance().putBoolean("preference_key_hd_pusher_notice", true);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(200).start();
    }

    /**
     * Blocked while the join dialog reports a non-zero status. Otherwise it collapses or expands
     * the bar; the open flag flips only when switching is not locked, so a blocked tap leaves the
     * bar's state unchanged.
     */
    private void toggleDefinitionSwitchBar(int definition) {
        if (joinAnchorDialog != null && joinAnchorDialog.getStatus() != 0) {
            ToastUtil.show("连麦过程中无法切换清晰度");
            return;
        }
        if (isOpenDefinitionSwitchBar) {
            closeDefinitionSwitchBar(definition);
        } else {
            openDefinitionSwitchBar(definition);
        }
        if (canSwitchDefinition) {
            isOpenDefinitionSwitchBar = !isOpenDefinitionSwitchBar;
        }
    }

    /**
     * Hides all three options and resets them to white, then shows only the given one. A toast
     * appears only when it differs from the view model's definition.
     */
    private void switchDefinitionView(int definition) {
        binding.tvDefinitionHD.setVisibility(View.GONE);
        binding.tvDefinitionSD.setVisibility(View.GONE);
        binding.tvDefinitionSmooth.setVisibility(View.GONE);
        binding.tvDefinitionHD.setTextColor(Color.WHITE);
        binding.tvDefinitionSD.setTextColor(Color.WHITE);
        binding.tvDefinitionSmooth.setTextColor(Color.WHITE);
        switch (definition) {
            case 2:
                binding.tvDefinitionHD.setVisibility(View.VISIBLE);
                if (definition != livePusherViewModel.getDefinition()) {
                    ToastUtil.show("已切换为高清");
                }
                break;
            case 1:
                binding.tvDefinitionSD.setVisibility(View.VISIBLE);
                if (definition != livePusherViewModel.getDefinition()) {
                    ToastUtil.show("已切换为标清");
                }
                break;
            case 0:
                binding.tvDefinitionSmooth.setVisibility(View.VISIBLE);
                if (definition != livePusherViewModel.getDefinition()) {
                    ToastUtil.show("已切换为流畅");
                }
                break;
        }
    }

    /**
     * Sends a link-mic action to the room's group chat as a text message. The payload is a
     * MessageInfo with action 1000, a millisecond-timestamp session ID ending in "-android", and
     * JSON content holding the guest ID, an empty second field and the type.
     */
    private void sendJoinAnchorType(String id, int type) {
        MessageInfo message = new MessageInfo();
        message.setUserAction(1000);
        message.setSessionId(System.currentTimeMillis() + "-android");
        message.setMsgContent(new Gson().toJson(new JoinAnchorActionBean(id, "", type)));
        String text = new Gson().toJson(message);
        final TextMessage customMessage = new TextMessage(text);
        IMConversationWrapper iMConversationWrapper = new IMConversationWrapper(TIMManager.getInstance().
                getConversation(TIMConversationType.Group, mLiveRoomData.getChatroomId()));
        iMConversationWrapper.sendMessage(customMessage.getTIMMessage(), null);
        IMLoginHelper.getInstance().refresh(null);
    }

    /**
     * Asks for the guest's play URL. Only a non-null URL starts the mini player, so a failure
     * leaves the link half set up, with a toast for server errors.
     */
    private void getGuestUrlApi(String roomId, String guestId) {
        RequestManager.getInstance().cancel("GuestAccelerateUrl");
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("liveroomId", roomId);
        requestParams.put("guestId", guestId);
        GuestAccelerateUrlRequest requestApi = new GuestAccelerateUrlRequest(GuestAccelerateUrlRequest.TYPE_GUEST);
        requestApi.setParams(requestParams);
        requestApi.setTag("GuestAccelerateUrl");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {
            public void handleSuccess(LiveRoomUrl liveRoomUrl, String message) {
                if (liveRoomUrl != null
                        && liveRoomUrl.getData() != null
                        && liveRoomUrl.getData().getAccelerateUrl() != null) {
                    accelerateUrl = liveRoomUrl.getData().getAccelerateUrl();
                    Log.d(TAG, "getGuestAccelerateUrl: " + accelerateUrl);
                    startPullStream();
                }
            }

            public void handleFailure(LiveRoomUrl liveRoomUrl, String message) {
                if (liveRoomUrl != null) {
                    ToastUtil.show(liveRoomUrl.getMsg());
                    Logger.getInstance().error(TAG, liveRoomUrl.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.getInstance().error(TAG, "getGuestUrl err : " + throwable.getMessage());
            }

            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((LiveRoomUrl) data, errorMsg);
            }

            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((LiveRoomUrl) data, errorMsg);
            }
        });
    }

    /**
     * Shows the mini player view and plays the guest URL with software decoding. This fragment
     * listens for play events, so one of them can start mixing.
     */
    private void startPullStream() {
        binding.txMiniLivePlayerView.setVisibility(View.VISIBLE);
        miniLivePlayer.setPlayerView(binding.txMiniLivePlayerView);
        miniLivePlayer.setPlayListener(this);
        miniLivePlayer.enableHardwareDecode(false);
        miniLivePlayer.setRenderRotation(0);
        miniLivePlayer.setRenderMode(1);
        miniPlayerConfig.setEnableMessage(true);
        miniLivePlayer.setConfig(miniPlayerConfig);
        miniLivePlayer.startPlay(accelerateUrl, 5);
    }

    /**
     * Hides the view, stops playback and destroys the player view. Each step is null-checked, so
     * calling it when nothing is playing does nothing.
     */
    private void stopPullStream() {
        if (binding.txMiniLivePlayerView != null) {
            binding.txMiniLivePlayerView.setVisibility(View.GONE);
        }
        if (miniLivePlayer != null) {
            miniLivePlayer.stopPlay(true);
        }
        if (binding.txMiniLivePlayerView != null) {
            binding.txMiniLivePlayerView.onDestroy();
        }
    }

    /**
     * Sends the room and the tracked guest as a JSON body. Only success sets joinAnchorStatus,
     * which changes how a later kick-out is handled.
     */
    private void startMixStream(String roomId) {
        RequestManager.getInstance().cancel("startMixStream");
        Map<String, String> map = new HashMap<>();
        map.put("liveroomId", roomId);
        map.put("guestId", mLinkMicGuestId);
        StartMixStreamRequest requestApi = new StartMixStreamRequest();
        requestApi.setJsonBody(new Gson().toJson(map));
        requestApi.setTag("startMixStream");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {
            public void handleSuccess(HttpResult httpResult, String message) {
                joinAnchorStatus = true;
                ToastUtil.show("邀请成功，已连麦");
            }
            public void handleFailure(HttpResult model, String message) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                    Logger.getInstance().error(TAG, model.getMsg());
                }
            }
            @Override
            public void onError(Throwable errorResponse) {
                Logger.getInstance().error(TAG, "startMixStream err : " + errorResponse.getMessage());
            }
            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((HttpResult) data, errorMsg);
            }
            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((HttpResult) data, errorMsg);
            }
        });
    }

    /**
     * Clears joinAnchorStatus on success. With isNotify true (anchor kick-out) it also tells the
     * guest with action type 2, stops the mini player and resets the dialog. The passive path
     * passes false because it already did those steps.
     */
    private void stopMixStream(String roomId, boolean isNotify) {
        RequestManager.getInstance().cancel("stopMixStream");
        StopMixStreamRequest requestApi = new StopMixStreamRequest(roomId);
        requestApi.setTag("stopMixStream");
        RequestManager.getInstance().execute(requestApi, new HttpCallback() {

            public void handleSuccess(HttpResult httpResult, String message) {
                joinAnchorStatus = false;
                if (isNotify) {
                    sendJoinAnchorType(mLinkMicGuestId, 2);
                    stopPullStream();
                    if (joinAnchorDialog != null) {
                        joinAnchorDialog.guestStop();
                    }
                }
            }

            public void handleFailure(HttpResult model, String message) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                    Logger.getInstance().error(TAG, model.getMsg());
                }
            }

            @Override
            public void onError(Throwable errorResponse) {
                Logger.getInstance().error(TAG, "stopMixStream err : " + errorResponse.getMessage());
            }

            @Override
            public void onFailure(Object data, String errorMsg) {
                handleFailure((HttpResult) data, errorMsg);
            }

            @Override
            public void onSuccess(Object data, String errorMsg) {
                handleSuccess((HttpResult) data, errorMsg);
            }
        });
    }

    /**
     * Built once and reused; a visible dialog is not shown again. It is shown on the activity's
     * fragment manager.
     */
    private void showKickOutJoinAnchorDialog() {
        if (kickOutJoinAnchorDialog != null && kickOutJoinAnchorDialog.isVisible()) {
            return;
        }
        if (kickOutJoinAnchorDialog == null) {
            kickOutJoinAnchorDialog = new CommonDialog.Builder(getContext())
                    .setMessage(getString(R.string.kick_out_join_anchor))
                    .setRightText("确定")
                    .setRightTextColor(0xFF037AFF)
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When a mix is active the server is asked to stop it and the guest is
                            // notified after success. Otherwise the guest is notified at once and
                            // the dialog reset, but only when a join dialog exists.
                            if (joinAnchorStatus) {
                                stopMixStream(mLiveRoomData.getId(), true);
                            } else {
                                if (joinAnchorDialog != null) {
                                    sendJoinAnchorType(mLinkMicGuestId, 2);
                                    joinAnchorDialog.guestStop();
                                }
                            }
                        }
                    })
                    .setLeftText("取消")
                    .setLeftTextColor(0xFF037AFF)
                    .setCancelable2(false)
                    .build();
        }
        kickOutJoinAnchorDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        switch (event) {
            case 2004:
                startMixStream(mLiveRoomData.getId());
                break;
            case -2301:
            case 2006:
                passiveStopLinkMic();
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * Created once per view so startPullStream can configure and reuse the same player for each
     * guest.
     */
    private void initMiniPlayerView() {
        miniPlayerConfig = new TXLivePlayConfig();
        miniLivePlayer = new TXLivePlayer(requireContext());
    }

    /**
     * Records the state and swaps the icon; the host calls this after toggling the flash.
     */
    public void changeFlashView(boolean flashOn) {
        this.mFlashOn = flashOn;
        if (binding.btnSwitchFlash != null) {
            if (flashOn) {
                binding.btnSwitchFlash.setImageResource(R.drawable.icon_flash_view_selected);
            } else {
                binding.btnSwitchFlash.setImageResource(R.drawable.icon_flash_view);
            }
        }

    }

    public void changeBeautyView(boolean beautyOn) {
        this.mBeautyOn = beautyOn;
        if (binding.btnSwitchBeauty != null) {
            if (beautyOn) {
                binding.btnSwitchBeauty.setImageResource(R.drawable.icon_beauty_selected_view);
            } else {
                binding.btnSwitchBeauty.setImageResource(R.drawable.icon_beauty_view);
            }
        }
    }

    /**
     * 防止弹出多次主播推荐窗口
     */
    private void liveInfoPopWindowShow() {
        if (anchorRecommendationDialog != null && anchorRecommendationDialog.isAdded()) {
            return;
        }
        if (anchorRecommendationDialog == null) {
            anchorRecommendationDialog = new AnchorRecommendationDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putString("room_id", mRoomId);
        bundle.putString("screen_type", mScreenType);
        anchorRecommendationDialog.setArguments(bundle);
        anchorRecommendationDialog.show(getChildFragmentManager(), AnchorRecommendationDialog.class.getSimpleName());
    }

    private void showJoinAnchorDialog() {
        if (joinAnchorDialog != null && joinAnchorDialog.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("group_id", mLiveRoomData.getChatroomId());
        bundle.putString("user_avatar", mLiveRoomData.getHost().getAvatar());
        // Link details are passed only when a link is active and the dialog is being created; an
        // existing instance keeps its own state.
        if (joinAnchorStatus && joinAnchorDialog == null) {
            bundle.putBoolean("linking_status", true);
            bundle.putString("linking_guest_id", mLinkMicGuestId);
            bundle.putString("linking_guest_avadar", linkMicGuestAvatar);
        }
        if (joinAnchorDialog == null) {
            joinAnchorDialog = new JoinAnchorDialog();
        }
        joinAnchorDialog.setArguments(bundle);
        joinAnchorDialog.setLinkMicListener(this);
        joinAnchorDialog.show(getChildFragmentManager(), JoinAnchorDialog.class.getSimpleName());
    }

    private void showShareDialog() {
        ShareDialogFragment.showLivingShareDialog(getChildFragmentManager(), mRoomId);
    }

    /**
     * Starts at most one daemon Timer, ticking every second after a 1 s delay; repeated calls do
     * nothing while the Timer exists.
     */
    public void startRecordTime() {
        if (mBroadcastTimer == null) {
            mBroadcastTimer = new Timer(true);
            mBroadcastTimerTask = new RecordTimerTask(this, mRoomId);
            mBroadcastTimer.schedule(mBroadcastTimerTask, 1000, 1000);
        }
    }

    public void stopRecordAnimation() {
        if (mBroadcastTimer != null) {
            mBroadcastTimerTask.cancel();
        }
    }

    /**
     * Counts broadcast seconds on the Timer thread and posts each label update to the fragment's
     * main-thread handler, because views are touched only on the main thread. A weak reference
     * lets the fragment be collected; the task cancels itself once it is gone.
     */
    private static class RecordTimerTask extends TimerTask {
        private WeakReference<PublishFragment> fragmentRef;
        private long elapsedSeconds = 0;

        private String roomId;
        public RecordTimerTask(PublishFragment fragment, String roomId) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.roomId = roomId;
        }

        @Override
        public void run() {
            if (fragmentRef.get() == null) {
                cancel();
                return;
            }
            // first time
            if (elapsedSeconds == 0) {
                if (PreferenceHelper.getInstance().contains(LIVE_TIME_KEY + roomId)) {
                    long start = PreferenceHelper.getInstance().getLong(LIVE_TIME_KEY + roomId, 0L);
                    long seconds = (System.currentTimeMillis() - start) / 1000;
                    elapsedSeconds = seconds > 0 ? seconds : 0;
                } else {
                    PreferenceHelper.getInstance().putLong(LIVE_TIME_KEY + roomId, System.currentTimeMillis());
                }
            }
            elapsedSeconds++;
            if (fragmentRef.get() != null) {
                fragmentRef.get().mHandler.post(RecordTimerTask.this::updateTimeView);
            }
        }

        private void updateTimeView() {
            if (fragmentRef.get() != null) {
                fragmentRef.get().binding.tvPusherTime.setText(TimeUtils.formatDuration(elapsedSeconds));
            }
        }

        /**
         * Drops the fragment reference so a tick already queued cannot update a released view.
         */
        public void clearFragment() {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.clear();
            }
        }
    }

    /**
     * Ends the link without notifying the guest: the flag clears, the dialog resets and closes,
     * playback stops, and the server is asked to stop mixing.
     */
    private void passiveStopLinkMic() {
        joinAnchorStatus = false;
        if (joinAnchorDialog != null) {
            joinAnchorDialog.guestStop();
            joinAnchorDialog.dismiss();
        }
        stopPullStream();
        stopMixStream(mLiveRoomData.getId(), false);
    }

    @Override
    public void release() {
        if (controlViewWeakReference != null && controlViewWeakReference.get() != null) {
            controlViewWeakReference.clear();
        }
        if (anchorRecommendationDialog != null && anchorRecommendationDialog.isAdded()) {
            anchorRecommendationDialog.dismiss();
            anchorRecommendationDialog = null;
        }
        if (binding.danmakuPersonJoin != null) {
            binding.danmakuPersonJoin.release();
        }

        mAvatarFragment = null;
        mDriftChatFragment = null;
        if (spectatorDispatcher != null) {
            spectatorDispatcher.release();
        }
        if (mBroadcastTimerTask != null) {
            mBroadcastTimerTask.cancel();
            mBroadcastTimerTask.clearFragment();
        }
        if (binding.floatHeart != null) {
            binding.floatHeart.clearAnimation();
        }
        if (currentLotteryCountDownTimer != null) {
            currentLotteryCountDownTimer.cancel();
            currentLotteryCountDownTimer = null;
        }
    }

    private SpectatorListener spectatorDelivery = new SpectatorListener() {
        @Override
        public void onReset() {
        }

        @Override
        public void onDeliver(List<SimpleUserInfo> lu) {
            if (!StringUtils.isEmpty(lu)){
                binding.danmakuPersonJoin.showPerson(lu.get(0));
                if (mAvatarFragment != null){
                    mAvatarFragment.refreshSome(lu);
                }
            }
        }
    };

    @Override
    public void onCLickGiftAvatar(MessageInfo msg) {
        SimpleUserInfo userInfo = new SimpleUserInfo();
        userInfo.id = msg.getUserId();
        userInfo.avatar = msg.getHeadPic();
        userInfo.nickName = msg.getNickName();
    }

    @Override
    public void stopLinkMic() {
        showKickOutJoinAnchorDialog();
    }

    @Override
    public void setGuestId(String guestId) {
        mLinkMicGuestId = guestId;
    }

    private class ForceOfflineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (joinAnchorDialog != null) {
                joinAnchorDialog.guestStop();
                joinAnchorDialog.dismiss();
            }
            stopPullStream();
        }
    }
}
