/*
 * Runs the control overlay drawn over a live stream or a replay. It binds the header, chat, gift,
 * like, lottery, recommendation and contact controls, and it reacts both to taps and to IM events
 * that arrive through the callback interfaces it implements. Room data comes in through
 * refreshData, which fills the header, seek bar, like count and audience count, starts the
 * follow-prompt timer and fetches the initial building card and lottery. Playback state lives in
 * the PlayerParams held by the host LivePlayerActivity, and room id, chat room id and mute states
 * go through an activity-scoped LivePlayerViewModel. A guest co-hosting path fetches push and pull
 * addresses, asks for camera and then microphone permission, and publishes a small preview through
 * TXLivePusher, with joinAnchorStatus recording whether publishing is running. Presenters are
 * created in onActivityCreated, attached in onResume, detached in onPause and torn down in
 * release.
 */
package com.sohu.focus.live.live.player.view;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.simon.permissionlib.annotation.PermissionFail;
import com.simon.permissionlib.annotation.PermissionSuccess;
import com.simon.permissionlib.core.PermissionHelper;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.report.BuriedPointReporter;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.im.login.IMLoginHelper;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.im.wrapper.IMConversationWrapper;
import com.sohu.focus.live.im.listener.UnreadCountListener;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.view.ConversationActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel;
import com.sohu.focus.live.live.chat.AvatarFragment;
import com.sohu.focus.live.live.chat.DriftChatMsgFragment;
import com.sohu.focus.live.live.chat.api.SilenceListRequest;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.live.chat.logic.LikeFrequencyControl;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.chat.widget.InputTextDialog;
import com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout;
import com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout;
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
import com.sohu.focus.live.live.lottery.viewmodel.LotteryWinViewModel;
import com.sohu.focus.live.live.lottery.widget.LotteryBoxView;
import com.sohu.focus.live.live.lottery.widget.LotteryCountdownDialog;
import com.sohu.focus.live.live.lottery.widget.LotteryNoWinDialog;
import com.sohu.focus.live.live.lottery.widget.LotteryWinDialog;
import com.sohu.focus.live.live.player.api.LiveroomInitMsgRequest;
import com.sohu.focus.live.live.player.api.MemberCountRequest;
import com.sohu.focus.live.live.player.api.RecommendationListRequest;
import com.sohu.focus.live.live.player.listener.ILiveSeekControlListener;
import com.sohu.focus.live.live.player.listener.ILivePlayerMoreClickListener;
import com.sohu.focus.live.live.player.listener.ItemClickListener;
import com.sohu.focus.live.live.player.listener.PlayStateListener;
import com.sohu.focus.live.live.player.callback.PlayerControlCallback;
import com.sohu.focus.live.live.player.callback.PlayerViewCallback;
import com.sohu.focus.live.live.player.card.RecommendBuildingCardView;
import com.sohu.focus.live.live.player.card.RecommendListCardView;
import com.sohu.focus.live.live.player.card.RecommendNewsNoLinkCardView;
import com.sohu.focus.live.live.player.card.RecommendNewsWithLinkCardView;
import com.sohu.focus.live.live.player.listener.OnGiftSendListener;
import com.sohu.focus.live.live.player.model.GiftListModel;
import com.sohu.focus.live.live.player.model.LiveroomInitMsgModel;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.player.model.RoomMemberCountModel;
import com.sohu.focus.live.live.player.presenter.HistoryMessagePresenter;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.presenter.PlayerStatsPresenter;
import com.sohu.focus.live.live.player.presenter.RoomInfoControlPresenter;
import com.sohu.focus.live.live.player.viewmodel.LivePlayerViewModel;
import com.sohu.focus.live.live.publisher.api.GuestAccelerateUrlRequest;
import com.sohu.focus.live.live.publisher.window.PopWindowManager;
import com.sohu.focus.live.live.publisher.model.BuildingType;
import com.sohu.focus.live.live.publisher.model.JoinAnchorActionBean;
import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.live.publisher.model.LiveRoomUrl;
import com.sohu.focus.live.live.publisher.model.MuteUserInfoModel;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest;
import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.text.SpannableHelper;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.PhoneCallUtils;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播播放 —— 控制界面
 * 直播间控制主界面逻辑
 */
public class LivePlayerControlFragment extends FocusBaseFragment implements UnreadCountListener,
        InputTextDialog.RoomMessageListener, PopGiftLayout.OnGiftAvatarClickListener,
        PlayerViewCallback, ILiveSeekControlListener, ILivePlayerMoreClickListener, ItemClickListener,
        PlayStateListener, PlayerControlCallback, OnGiftSendListener, ITXLivePushListener {

    public static final int BEGIN_WATCH_ACTION = 1;
    public static final int QUIT_WATCH_ACTION = 2;

    /**
     * Type codes passed to showLivePayAttentionDialog, hideLivePayAttentionDialog and
     * sendPayAttentionMsg to choose between the building prompt and the host prompt; in
     * sendPayAttentionMsg the host code produces the follow text and the building code produces
     * the share text.
     */
    public static final int LIVE_PAY_ATTENTION_TYPE_BUILD = 17;
    public static final int LIVE_PAY_ATTENTION_TYPE_ARCHOR = 18;

    /**
     * Used as the log tag, as the request tag that release cancels, and as the fragment tag for
     * the invite, phone and confirm dialogs.
     */
    public static final String TAG = LivePlayerControlFragment.class.getSimpleName();

    /**
     * Milliseconds that the small building popup from showAtsomeView stays up; when it runs out,
     * buildingInitDismiss is set and onControlFragmentShow no longer brings the popup back.
     */
    private static final int RECOMMEND_CARD_DISPLAY_TIME = 5000;

    /**
     * Tags for the two child fragments that initChat places into the comment area and the avatar
     * area in a single replace transaction.
     */
    private final String DRIFT_TAG = "drift";
    private final String AVATAR_TAG = "avatar";

    //顶部主播头像以及信息start-----------------------------------------------
    //头像icon
    @BindView(R.id.iv_head_icon)
    CircleImageView mHeadIconIV;

    //主播名字
    @BindView(R.id.play_header_user_name)
    TextView mHostNameTV;

    //主播的签名
    @BindView(R.id.play_header_title)
    TextView mHostTitleTV;

    //观看主播人数
    @BindView(R.id.play_control_audience_num)
    TextView mWatchPersonText;

    //直播离线的时候显示的时间
    @BindView(R.id.play_control_end_date)
    TextView mEndDateTV;

    //关注主播
    @BindView(R.id.iv_live_watch)
    ImageView mAddWatch;

    //顶部主播头像以及信息end-----------------------------------------------

    //中部左边区域start-----------------------------------------------
    //进场动画
    @BindView(R.id.danmakuPersonJoin)
    PopDanmukuLayout danmakuPersonJoin;

    //头像
    @BindView(R.id.flAvatar)
    FrameLayout flAvatar;

    //公屏
    @BindView(R.id.flCommentArea)
    FrameLayout flCommentArea;

    //查看楼盘详情
    @BindView(R.id.play_control_build_detail)
    TextView mRecommendBuildTV;

    //中部左边区域end-----------------------------------------------

    //中部右边区域start-----------------------------------------------
    //点赞飘心动画
    @BindView(R.id.play_control_float_heart_layout)
    FloatHeartLayout mFloatHeart;

    //中部右边区域end-----------------------------------------------


    //底部控制区域start-----------------------------------------------
    //私信入口
    @BindView(R.id.play_control_message_rl)
    RelativeLayout mMessageRL;

    //私信提示数目，现在只有打开显示
    @BindView(R.id.play_control_message_count)
    ImageView mMessageCountIV;

    //输入框入口
    @BindView(R.id.play_control_like_area)
    RelativeLayout mLikeAreaRL;

    //点赞数
    @BindView(R.id.play_control_like_count)
    TextView mLikeCountTV;

    //分享按钮
    @BindView(R.id.play_control_share)
    ImageView mShareIV;

    //礼物按钮
    @BindView(R.id.play_control_gift)
    ImageView mGiftImage;

    //楼盘推荐机制
    @BindView(R.id.play_control_recommend)
    ImageView recommendImage;

    //更多功能按钮
    @BindView(R.id.play_control_more)
    ImageView mMoreIV;

    /**
     * Shows incoming gift messages from onReceiveGift; initChat sets its avatar listener only for
     * live streams, and resetGiftMargin moves it when the orientation changes.
     */
    @BindView(R.id.gift_layout)
    PopGiftLayout giftLayout;

    //底部控制区域end-----------------------------------------------

    //控制右侧显示
    @BindView(R.id.play_control_right_operation)
    LinearLayout rightOperationView;

    //关闭/返回按钮
    @BindView(R.id.play_control_room_close)
    ImageView mRoomReturnIV;

    //回看
    @BindView(R.id.play_control_seek_view)
    LiveSeekControllView mSeekControlView;

    //底部微信号
    @BindView(R.id.play_control_wechat)
    ImageView mWechatNumTv;

    /**
     * Made visible when a lottery is pushed or found by getLiveroomInitMsg; its status text comes
     * from the currentLotteryCountdownTime observer, and tapping it goes to showLotteryDialog().
     */
    @BindView(R.id.lotteryBoxView)
    LotteryBoxView lotteryBoxView;

    //电话
    @BindView(R.id.play_control_contact_way)
    ImageView mPhoneCallIV;

    //全屏
    @BindView(R.id.full)
    ImageView fullImg;

    //小窗口推流
    @BindView(R.id.txMiniLivePusherView)
    TXCloudVideoView txMiniLivePusherView;

    //弹幕展示
    private DriftChatMsgFragment mDriftChatFragment;

    //头像展示
    private AvatarFragment mAvatarFragment;

    //用来管理ui控制层中的presenter，便于release
    private PlayerStatsPresenter playerChatRoomPresenter;
    private HistoryMessagePresenter mHistoryMessagePresenter;
    /**
     * Created in normalInit; in this class it is touched only by release and by the null check in
     * watchLiveMissionBuriedPointInit.
     */
    private BuriedPointReporter mRedEnvelopePresenter;
    private IMSdkUtils unreadPresenter;
    private RoomInfoControlPresenter mRoomInfoControlPresenter;

    //ui跟chat区域的handler，所有的展示都放到其中
    private Handler mHandler = new Handler();

    //用于存在当前聊天弹幕信息
    private LinkedList<MessageInfo> mChatInfoList;
    /**
     * Created once in initChat and reused: seedInputMessage shows it, onPause and release dismiss
     * it, and the lottery countdown action fills in its danmaku text.
     */
    private InputTextDialog mInputTextDialog;
    private MorePopWindow mMorePopWindow;

    //im相关操作
    private ImLogicManager imLogicMgr;

    /**
     * Last unread count reported by onUpdateCount; jumpToMessageList hides the badge when it is
     * positive, but the field keeps its value until the next report.
     */
    private long mIMUnreadNum;
    //房间数据
    private RoomModel.RoomData mRoomData;

    //点赞数
    private long mHeartCount = 0;
    //
    private long mRobotNum;
    /**
     * Real audience count from room data: the current count for live rooms and the total count for
     * replays. The header shows it plus mRobotNum for live rooms, and onQuitSpectator lowers it
     * but never below 1.
     */
    private long mTotalMemberCount;

    //关注直播间和楼盘
    private LivePayAttentionAnchorDialogFragment mPayAttentionAnchorDialog;
    private LivePayAttentionBuildDialogFragment mPayAttentionBuildDialog;
    /**
     * Three-minute timer created by initCountDownForPayAttention on each refreshData and cancelled
     * in release; when it finishes it offers the host follow prompt.
     */
    private CountDownTimer mPayAttentionTimer;

    /**
     * Created on first use and reused; showPlayEndDialogFragment does nothing while it is still
     * added, so repeated close events show it only once.
     */
    private LivePlayEndDialogFragment endDialogFragment;
    private ActiveSignUpDialogFragment signUpDialogFragment;
    private PopWindowManager winManager;
    private LotteryCountdownDialog lotteryCountdownDialog;
    private LotteryWinDialog lotteryWinDialog;
    private LotteryNoWinDialog lotteryNoWinDialog;

    /**
     * Building pid stored when collect is tapped while logged out; onLoginSuccess replays the
     * collect call if a recommendation window is still showing.
     */
    private String prepareCollectPid;
    private RecommendListCardView recommendListCardView;
    private RecommendBuildingCardView recommendBuildingCardView;
    private RecommendNewsWithLinkCardView recommendNewsWithLinkCardView;
    private RecommendNewsNoLinkCardView recommendNewsNoLinkCardView;

    //点击uid,弹出用户信息
    private AccountInfoDialog accountInfoDialog;
    /**
     * Host user id, set from room data in refreshHeader and again on a header tap; addWatch
     * follows this id, refreshFollowStatus checks it, and sendJoinAnchorType puts it into every
     * co-host message.
     */
    private String anchorUserId;

    /**
     * Building from the last push; onReceiveBuildPush stores it before the collect-status check,
     * and showRecommendBuildingPopupWindow writes the result back into it, so a push must come
     * before that callback.
     */
    private LiveBuildingListVO currentBuildingData;

    /**
     * Set once the popup timeout in showAtsomeView fires; after that onControlFragmentShow leaves
     * the small building popup closed.
     */
    private boolean buildingInitDismiss;
    private View buildingInitView;
    private PopupWindow buildingInitWindow;

    /**
     * Lottery currently tracked by the box. setCurrentLotteryInfo replaces or clears it, the
     * countdown observer writes the remaining seconds into it, and the winner paths mark it
     * finished.
     */
    private LotteryInfo currentLotteryInfo;
    private CountDownTimer currentLotteryCountDownTimer;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver spans the fragment's
     * whole life rather than only its view.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Invite dialog built once by showInviteJoinAnchorDialog; its 60-second timer is cancelled
     * when the dialog closes and in onDestroy.
     */
    private CommonDialog inviteDialog;
    private CountDownTimer inviteCountDownTimer;

    /**
     * Built once on first use, so its message keeps the first number it was given; the call button
     * reads the host number again when it is pressed.
     */
    private CommonDialog phoneNumberDialog;

    //广播接收器
    private LivePlayerEventReceiver localReceiver = new LivePlayerEventReceiver();

    //访问当前页面的ViewModel
    private LivePlayerViewModel livePlayerViewModel;

    /**
     * Handles the two local broadcast actions registered in onCreate: a forced offline releases
     * the whole overlay, and a quit for the same room tells the IM manager to change state when
     * the chat room id matches.
     */
    private class LivePlayerEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.sohu.focus.live.STATUS_FORCE_OFFLINE": {
                    release();
                    break;
                }
                case "com.sohu.focus.live.SAME_LIVE_ROOM_QUIT": {
                    //房间ChatID相同时执行退群操作
                    String chatRoomId = intent.getStringExtra("chatRoomId");
                    // TextUtils.equals accepts nulls, so a broadcast without an id, or with
                    // another room's id, is ignored.
                    if (TextUtils.equals(chatRoomId, livePlayerViewModel.getChatRoomId())) {
                        imLogicMgr.notifyState(0);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Sets up the local broadcast receiver before any view exists; the same manager instance is
     * used to unregister it in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sohu.focus.live.STATUS_FORCE_OFFLINE");
        intentFilter.addAction("com.sohu.focus.live.SAME_LIVE_ROOM_QUIT");
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Binds the Butter Knife views, then takes the activity-scoped view model so this fragment and
     * its host share room id and mute state. The silence list request uses whatever room id the
     * view model holds at that moment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_player_controll, container, false);
        ButterKnife.bind(this, view);
        //用于存在、传递并接收直播间的LiveData
        livePlayerViewModel = new ViewModelProvider(requireActivity()).get(LivePlayerViewModel.class);
        //绑定登录状态
        bindLoginStatus();
        addUIChangeListener();
        //拉取被禁言列表
        getSilenceList();
        return view;
    }

    /**
     * initView runs here, after the view is bound, so the presenters and child fragments exist
     * before onResume tries to attach them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Re-attaches every presenter that exists. A replay that had already finished puts the seek
     * bar back into its finished state, and the unread count is asked for again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerChatRoomPresenter != null) {
            playerChatRoomPresenter.attach(this);
        }

        if (mHistoryMessagePresenter != null) {
            mHistoryMessagePresenter.attach(this);
        }

        if (getPlayerParams().playerVideoState == PlayerVideoState.FINISH) {
            resetProgress(true);
        }

        if (unreadPresenter != null) {
            unreadPresenter.refreshUnreadCount("1");
        }
        if (mRoomInfoControlPresenter != null) {
            mRoomInfoControlPresenter.attach(this);
        }
    }

    /**
     * Dismisses the input dialog and detaches the presenters attached in onResume; the unread
     * listener keeps running until release.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mInputTextDialog != null) {
            mInputTextDialog.dismiss();
        }
        if (playerChatRoomPresenter != null) {
            playerChatRoomPresenter.detach();
        }

        if (mHistoryMessagePresenter != null) {
            mHistoryMessagePresenter.detach();
        }

        if (mRoomInfoControlPresenter != null) {
            mRoomInfoControlPresenter.detach();
        }

    }

    /**
     * Cancels the invite and lottery timers so that none of their ticks reach dialogs or live data
     * after the fragment is destroyed, and unregisters the broadcast receiver.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inviteCountDownTimer != null) {
            inviteCountDownTimer.cancel();
            inviteCountDownTimer = null;
        }
        localBroadcastManager.unregisterReceiver(localReceiver);
        if (currentLotteryCountDownTimer != null) {
            currentLotteryCountDownTimer.cancel();
            currentLotteryCountDownTimer = null;
        }
    }


    /**
     * Re-runs the IM manager's init through the chat presenter; before initChat has run there is
     * no presenter and the call does nothing.
     */
    public void initHeroMode() {
        if (playerChatRoomPresenter != null) {
            playerChatRoomPresenter.imLogicManager.init();
        }
    }

    /**
     * Batch join callback: a null or empty list is ignored, only the first user gets the entrance
     * animation, and the whole list goes to the avatar strip.
     */
    @Override
    public void onJoinSpectator(List<SimpleUserInfo> users) {
        if (StringUtils.isEmpty(users)) {
            return;
        }
        danmakuPersonJoin.showPerson(users.get(0));
        if (mAvatarFragment != null) {
            mAvatarFragment.refreshSome(users);
        }
    }

    /**
     * Single join callback: plays the entrance animation for the user and adds them to the avatar
     * strip; the join path passes 1 to refresh and onQuitSpectator passes 2.
     */
    @Override
    public void onJoinSpectator(SimpleUserInfo userInfo) {
        //有新用户进入 进场动画显示
        if (AccountManager.INSTANCE.isLogin() && AccountManager.INSTANCE.getUserData() != null && AccountManager.INSTANCE.getUserData().getId().equals(userInfo.getId())) {
            danmakuPersonJoin.showPerson(userInfo);
        } else {
            danmakuPersonJoin.showPerson(userInfo);
        }
        //头像刷新
        if (mAvatarFragment != null) {
            mAvatarFragment.refresh(1, userInfo);
        }
    }

    /**
     * Subtracts one real viewer while the count is above 1, then shows the total plus robots minus
     * one, with a floor of 1. Example: 3 real and 10 robots becomes 2 real and shows 11; 1 real
     * and 0 robots stays at 1 and shows max(0, 1) = 1.
     */
    @Override
    public void onQuitSpectator(SimpleUserInfo userInfo) {
        //有用户离开 头像刷新
        if (mTotalMemberCount > 1) {
            mTotalMemberCount = mTotalMemberCount - 1L;
        }

        setAudienceNum(Math.max(mTotalMemberCount + mRobotNum - 1, 1));

        if (mAvatarFragment != null) {
            mAvatarFragment.refresh(2, userInfo);
        }
    }

    /**
     * A like from another viewer adds a heart and raises the local count, with no rate limit,
     * unlike a local tap in clickLikeButton.
     */
    @Override
    public void onLike() {
        mFloatHeart.addHeart();
        setLikeCount(++mHeartCount);
    }

    /**
     * Stores the pushed building, then asks the presenter for its collect status; the building
     * card opens from showRecommendBuildingPopupWindow with that status.
     */
    @Override
    public void onReceiveBuildPush(LiveBuildingListVO model) {
        currentBuildingData = model;
        mRoomInfoControlPresenter.checkCollectStatus(currentBuildingData.pid, true);
    }

    /**
     * @param isCollected 刷新楼盘关注状态
     */
    @Override
    public void showRecommendBuildingPopupWindow(boolean isCollected) {
        currentBuildingData.isConcern = isCollected;
        showRecommendBuildingWindow(currentBuildingData);
    }

    /**
     * A push with an empty news URL opens the card without a link; any URL opens the card with a
     * link.
     */
    @Override
    public void onReceiveNewsPush(LiveNewsListModel.LiveNewsInfoData infoData) {
        if (TextUtils.isEmpty(infoData.getNewsUrl())) {//推资讯
            showRecommendNewsAutoWindow(infoData);
        } else {//推活动
            showRecommendNewsHasLinkWindow(infoData);
        }
    }

    /**
     * Pushed activities open the sign-up dialog only for logged-in viewers; others see nothing.
     */
    @Override
    public void onReceiveInteractionPush(RecommendationListModel.ActivityData data) {
        if (AccountManager.INSTANCE.isLogin()) {
            showActiveSignUpDialogFragment(data);
        }
    }

    /**
     * Action -100 marks a system alert, which sendSysAlert rebuilds under the system nickname;
     * every other message goes straight to the chat list through notifyMsg.
     */
    @Override
    public void onReceiveChatMessage(MessageInfo msg) {
        if (msg.getUserAction() == -100) {
            //系统警示消息
            sendSysAlert(msg.getMsgContent());
        } else {
            //公屏刷新消息
            notifyMsg(msg);
        }
    }

    @Override
    public void onReceiveGift(MessageInfo msg) {
        giftLayout.showGift(msg);
    }

    /**
     * Handles co-host control messages addressed to the current user only. Type 1 opens the invite
     * dialog; type 2 closes a visible invite and, if publishing is running, stops it and switches
     * playback back to the saved normal address after a delay. A null content is ignored before
     * parsing.
     */
    @Override
    public void onReceiveJoinAnchor(MessageInfo msg) {
        String content = msg.getMsgContent();
        Log.d(TAG, "onReceiveJoinAnchor: " + content);
        if (content == null) {
            return;
        }
        JoinAnchorActionBean bean = new Gson().fromJson(content, JoinAnchorActionBean.class);
        if (TextUtils.equals(bean.getUserId(), AccountManager.INSTANCE.getUserId())) {
            switch (bean.getType()) {
                case 1:
                    showInviteJoinAnchorDialog();
                    break;
                case 2:
                    if (inviteDialog != null && inviteDialog.isVisible()) {
                        inviteDialog.dismiss();
                        inviteDialog = null;
                    }
                    if (joinAnchorStatus) {
                        stopPublish();
                        // The 3-second CountDownTimer serves only as a delay: its ticks do
                        // nothing, and onFinish switches back to ordinaryPullUrl with mode 0 if
                        // the fragment still has an activity.
                        new CountDownTimer(3000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                if (getMyActivity() != null) {
                                    ((LivePlayerActivity) getMyActivity()).updatePlayUrl(ordinaryPullUrl, 0);
                                }
                            }
                        }.start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing while the invite is visible. The dialog is built once: accepting requests the
     * co-host addresses for this room, rejecting sends type 4, and closing cancels the countdown.
     * It cannot be cancelled by the back button, and each showing starts a fresh 60-second timer.
     */
    private void showInviteJoinAnchorDialog() {
        if (inviteDialog != null && inviteDialog.isVisible()) {
            return;
        }
        if (inviteDialog == null) {
            inviteDialog = new CommonDialog.Builder(getContext())
                    .setMessage(getString(R.string.accept_or_reject_invitation))
                    .setRightText("接受").setRightTextColor(0xFF037AFF)
                    .setRightListener(v -> getHostUrlApi(mRoomData.getId()))
                    .setLeftText("拒绝").setLeftTextColor(0xFF037AFF).setLeftListener(v -> sendJoinAnchorType(4))
                    .setListener(() -> {
                        if (inviteCountDownTimer != null) {
                            inviteCountDownTimer.cancel();
                        }
                    })
                    .setCancelable2(false)
                    .build();
        }
        inviteDialog.show(getActivity().getSupportFragmentManager(), TAG);
        if (inviteCountDownTimer != null) {
            inviteCountDownTimer.cancel();
        }
        // Counts the reply window down on the reject button; when it reaches zero and the dialog
        // is still visible, it clicks reject itself, which sends type 4.
        inviteCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59,400 ms gives 59 and the label "拒绝(00:59)";
                // 9,999 ms gives 9, shown as 09, and the button text turns red from 10 seconds on.
                int second = (int) (millisUntilFinished / 1000);
                String time = String.format("%02d", second);
                if (second <= 10)
                    inviteDialog.getLeftBtn().setTextColor(0xFFFF4D4D);
                inviteDialog.getLeftBtn().setText("拒绝(00:" + time + ")");
            }

            @Override
            public void onFinish() {
                if (inviteDialog != null && inviteDialog.isVisible()) {
                    inviteDialog.getLeftBtn().performClick();
                }
            }
        };
        inviteCountDownTimer.start();
    }

    /**
     * Asks the server for the room's muted users. Success sets the personal mute status to 1 when
     * the list holds an entry equal to one built from the current user id, and to 0 otherwise; an
     * error toasts the server message and a failure is only logged.
     */
    private void getSilenceList() {
        SilenceListRequest request = new SilenceListRequest(livePlayerViewModel.getRoomId(), true);
        request.setTag("IMSilenceListApi");
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                MuteUserInfoModel model = (MuteUserInfoModel) o;
                updateMuteStatus(model, msg);
            }

            @Override
            public void onError(Object o, String msg) {
                MuteUserInfoModel model = (MuteUserInfoModel) o;
                showToastMessage(model, msg);
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.getInstance().info(TAG, e.getMessage());
            }

            public void updateMuteStatus(MuteUserInfoModel model, String msg) {
                if (model != null) {
                    if (model.getData().contains(new MuteUserInfoModel.MuteUserInfo(AccountManager.INSTANCE.getUserId()))) {
                        livePlayerViewModel.setPersonMuteStatus(1);
                    } else {
                        livePlayerViewModel.setPersonMuteStatus(0);
                    }
                }
            }

            public void showToastMessage(MuteUserInfoModel model, String msg) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }
        });
    }

    /**
     * Addresses from the co-host request: accelerateUrl is played while co-hosting and pushUrl is
     * published to. ordinaryPullUrl holds the normal play address saved before the switch, so that
     * the stop and permission-failure paths can go back to it.
     */
    private String accelerateUrl;
    private String pushUrl;
    private String ordinaryPullUrl;

    /**
     * Cancels any earlier request with the same tag so that repeated accepts do not overlap, then
     * sends the room and guest ids. Only a reply that carries both addresses moves on to
     * confirmJoinAnchor; an error reply toasts its message and a failure is only logged.
     */
    private void getHostUrlApi(String id) {
        RequestManager.getInstance().cancel("HostAccelerateUrl");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("liveroomId", id);
        parameters.put("guestId", AccountManager.INSTANCE.getUserId());
        final GuestAccelerateUrlRequest request = new GuestAccelerateUrlRequest(GuestAccelerateUrlRequest.API_URL);
        request.setParams(parameters);
        request.setTag("HostAccelerateUrl");
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                LiveRoomUrl response = (LiveRoomUrl) o;
                saveHostUrls(response, msg);
            }

            @Override
            public void onError(Object o, String msg) {
                LiveRoomUrl response = (LiveRoomUrl) o;
                showHostUrlError(response, msg);
            }

            public void saveHostUrls(LiveRoomUrl response, String msg) {
                if (response != null && response.getData() != null && response.getData().getAccelerateUrl() != null &&
                        response.getData().getPushUrl() != null) {
                    accelerateUrl = response.getData().getAccelerateUrl();
                    pushUrl = response.getData().getPushUrl();
                    Log.d(TAG, "getHostAccelerateUrl: " + accelerateUrl);
                    Log.d(TAG, "getHostPushUrl received");
                    confirmJoinAnchor();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.getInstance().error(TAG, "getHostUrl err : " + e.getMessage());
            }

            public void showHostUrlError(LiveRoomUrl response, String msg) {
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                    Logger.getInstance().error(TAG, response.getMsg());
                }
            }
        });
    }

    /**
     * Saves the current RTMP address as the way back, switches playback to the accelerated address
     * with mode 5, shows the preview view and starts the permission chain that ends in
     * initPublishParams.
     */
    private void confirmJoinAnchor() {
        if (getMyActivity() != null) {
            ordinaryPullUrl = getPlayerParams().liveRtmpUrl;
            ((LivePlayerActivity) getMyActivity()).updatePlayUrl(accelerateUrl, 5);
            txMiniLivePusherView.setVisibility(View.VISIBLE);
            checkCameraPermission();
        }
    }

    /**
     * Wraps a JoinAnchorActionBean (host id, own id, own avatar, type) as JSON in a MessageInfo
     * with action 1000 and a millisecond-based session id, serializes the whole message to JSON
     * and sends it as text to the room's group conversation. This class sends type 3 on push event
     * 1002, 4 on reject or timeout and 5 when it stops co-hosting itself.
     */
    private void sendJoinAnchorType(int type) {
        MessageInfo info = new MessageInfo();
        info.setUserAction(1000);
        info.setSessionId(System.currentTimeMillis() + "-android");
        info.setMsgContent(new Gson().toJson(new JoinAnchorActionBean(anchorUserId, AccountManager.INSTANCE.getUserId(),
                AccountManager.INSTANCE.getUserAvatar(), type)));
        String tmp = new Gson().toJson(info);
        IMConversationWrapper imConversationWrapper = new IMConversationWrapper(TIMManager
                .getInstance().getConversation(TIMConversationType.Group, mRoomData.getChatroomId()));
        imConversationWrapper.sendMessage(new TextMessage(tmp).getTIMMessage(), null);
        IMLoginHelper.getInstance().notifyStatus(null);
    }

    /**
     * The member count request is asynchronous, so the activity stops and leaves the room first,
     * and the end dialog appears when the count arrives or after a fallback.
     */
    @Override
    public void onRoomClose() {
        //房间关闭拉取房间信息
        getRoomMemberCount();

        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).stopAndQuitRoom();
        }
    }

    /**
     * Stores the robot count and shows real plus robots with no adjustment; only onQuitSpectator
     * subtracts one and applies the floor.
     */
    @Override
    public void updateSpectatorNum(long robotNum) {
        mRobotNum = robotNum;
        setAudienceNum(mTotalMemberCount + mRobotNum);

    }

    /**
     * Shows and animates the box, then parses the pushed pack; setCurrentLotteryInfo either starts
     * a countdown or, if the countdown is already over, fetches the winners.
     */
    @Override
    public void onReceiveLotteryPush(MessageInfo msg) {
        Log.d(TAG, "收到推送抽奖信息 : " + msg.getMsgContent());

        //抽奖宝箱动画
        lotteryBoxView.setVisibility(View.VISIBLE);
        lotteryBoxView.playBoxAnimation();
        LotteryDataPack lotteryDataPack = new Gson().fromJson(msg.getMsgContent(), LotteryDataPack.class);
        setCurrentLotteryInfo(lotteryDataPack.getLottery());
    }

    /**
     * Cancels the countdown and sets the live data to 0, which shows the drawn label. It then
     * builds the winner names, marks the current user as winner if their id is listed, finishes
     * currentLotteryInfo in place and opens the result dialog.
     */
    @Override
    public void onReceiveLotteryWinner(MessageInfo msg) {
        Log.d(TAG, "收到直播抽奖倒计时结束信息 : " + msg.getMsgContent());
        if (currentLotteryCountDownTimer != null) {
            currentLotteryCountDownTimer.cancel();
        }
        currentLotteryCountdownTime.setValue(0);

        LotteryWinnerData lotteryWinnerData = new Gson().fromJson(msg.getMsgContent(), LotteryWinnerData.class);
        ArrayList<String> winners = new ArrayList<>();
        boolean win = false;
        for (LotteryWinner item : lotteryWinnerData.getLotteryWinnerList()) {
            winners.add(item.getNickName());
            // Winner ids are longs and the account id is a string, so Long.toString is compared as
            // text: id 12345 matches "12345" but not "012345".
            if (TextUtils.equals(AccountManager.INSTANCE.getUserId(), Long.toString(item.getId()))) {
                currentLotteryInfo.setCurrentWinner(item);
                win = true;
            }
        }

        currentLotteryInfo.setFinish(true);
        currentLotteryInfo.setCountdown(0);
        currentLotteryInfo.setWin(win);
        currentLotteryInfo.setWinners(winners);
        showLotteryFinishDialog(currentLotteryInfo);
    }

    /**
     * Hides the box and clears its text when the server says no lottery is left, then hands over
     * the pack's lottery: null clears the info and stops the timer, anything else becomes the new
     * current lottery.
     */
    @Override
    public void onDeleteLottery(MessageInfo msg) {
        Log.d(TAG, "删除最新抽奖 : " + msg.getMsgContent());
        DeleteLotteryBean bean = new Gson().fromJson(msg.getMsgContent(), DeleteLotteryBean.class);
        if (!bean.isHasLottery()) {
            lotteryBoxView.setVisibility(View.GONE);
            lotteryBoxView.setLotteryStatus("");
        }
        setCurrentLotteryInfo(bean.getLottery());
    }

    /**
     * The content must be a plain integer string; Integer.parseInt throws NumberFormatException on
     * anything else.
     */
    @Override
    public void onRoomMute(MessageInfo msg) {
        Log.d(TAG, "房间禁言状态 : " + msg.getMsgContent());
        livePlayerViewModel.setRoomMuteStatus(Integer.parseInt(msg.getMsgContent()));
    }

    /**
     * Copies every JSON key into a string map; malformed JSON only prints the stack trace and
     * leaves the map partial or empty, so nothing changes. For the current user, canSpeak "1" sets
     * status 0 and any other value sets 1, so {"userId":"42","canSpeak":"0"} for user 42 gives 1.
     */
    @Override
    public void onPersonMute(MessageInfo msg) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(msg.getMsgContent());
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(map.get("userId"), AccountManager.INSTANCE.getUserId())) {
            if (TextUtils.equals(map.get("canSpeak"), "1")) {
                livePlayerViewModel.setPersonMuteStatus(0);
            } else {
                livePlayerViewModel.setPersonMuteStatus(1);
            }
        }
    }

    /**
     * Null clears the current lottery and stops its timer. A countdown of zero or less is treated
     * as already drawn, so it fetches winners instead of starting a timer.
     */
    private void setCurrentLotteryInfo(LotteryData data) {
        if (data == null) {
            currentLotteryInfo = null;
            if (currentLotteryCountDownTimer != null) {
                currentLotteryCountDownTimer.cancel();
            }
            return;
        }
        currentLotteryInfo = new LotteryInfo();

        // The live data is set before the branch, so the box label updates at once, and a
        // countdown of 0 shows the drawn text straight away.
        currentLotteryCountdownTime.setValue(data.getCountdown());
        currentLotteryInfo.setCountdown(data.getCountdown());
        currentLotteryInfo.setLotteryId(data.getId());
        currentLotteryInfo.setLotteryName(data.getLotteryName());
        currentLotteryInfo.setWinnerNumber(data.getPrizeNumber());

        currentLotteryInfo.setDanmaku(data.getLotteryDanmaku());
        if (currentLotteryInfo.getCountdown() > 0) {
            if (currentLotteryCountDownTimer != null) {
                currentLotteryCountDownTimer.cancel();
            }
            // Seconds become milliseconds with one tick per second: a countdown of 90 runs a
            // 90,000 ms timer and pushes 89, 88 and so on to the live data, which the observer
            // writes back into currentLotteryInfo.
            currentLotteryCountDownTimer = new CountDownTimer(currentLotteryInfo.getCountdown() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    currentLotteryCountdownTime.setValue((int) millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    // At zero the dialogs close and the winners are fetched with isShow false, so
                    // the result dialog opens only when the winner push arrives or the box is
                    // tapped.
                    currentLotteryCountdownTime.setValue(0);
                    dismissLotteryDialog();
                    getFinishLotteryWinnerList(currentLotteryInfo, false);
                }
            };
            currentLotteryCountDownTimer.start();
            showLotteryCountdownDialog(currentLotteryInfo);
        } else {
            getFinishLotteryWinnerList(currentLotteryInfo, false);
        }
    }

    /**
     * Cancels any earlier winner request with the same tag and fills in the LotteryInfo it was
     * given, which is currentLotteryInfo or, from the recommendation list, a new one. An empty
     * winner list closes the dialogs and toasts that the server is still counting; isShow decides
     * whether the result opens.
     */
    private void getFinishLotteryWinnerList(LotteryInfo info, boolean isShow) {
        RequestManager.getInstance().cancel("getOldLotteryWinnerList");
        LotteryWinnerListRequest request = new LotteryWinnerListRequest(info.getLotteryId());
        request.setTag("getOldLotteryWinnerList");
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                LotteryWinnerListModel winners = (LotteryWinnerListModel) o;
                onWinnerListSuccess(winners, msg);
            }

            @Override
            public void onError(Object o, String msg) {
                LotteryWinnerListModel winners = (LotteryWinnerListModel) o;
                onWinnerListError(winners, msg);
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.getInstance().info(TAG, "获取中奖用户列表出错:" + e);
            }

            public void onWinnerListSuccess(LotteryWinnerListModel winners, String msg) {
                if (winners.getData().getLotteryWinnerList().isEmpty()) {
                    dismissLotteryDialog();
                    ToastUtil.show("服务器计算中");
                    return;
                }
                ArrayList<String> winnerNames = new ArrayList<>();
                boolean win = false;
                for (LotteryWinner item : winners.getData().getLotteryWinnerList()) {
                    winnerNames.add(item.getNickName());
                    if (TextUtils.equals(AccountManager.INSTANCE.getUserId(), Long.toString(item.getId()))) {
                        info.setCurrentWinner(item);
                        win = true;
                    }
                }

                info.setFinish(true);
                info.setCountdown(0);
                info.setWin(win);
                info.setWinners(winnerNames);
                if (isShow) {
                    showLotteryDialog(info);
                }
            }

            public void onWinnerListError(LotteryWinnerListModel winners, String msg) {
                if (winners != null) {
                    ToastUtil.show(winners.getMsg());
                }
            }
        });
    }

    /**
     * A finished lottery opens the win or no-win dialog; an unfinished one opens the countdown.
     */
    private void showLotteryDialog(LotteryInfo info) {
        if (info.isFinish()) {
            showLotteryFinishDialog(info);
        } else {
            showLotteryCountdownDialog(info);
        }
    }

    /**
     * Seconds left in the current lottery, observed in initView with the view lifecycle; setValue
     * must run on the main thread, where the CountDownTimer callbacks created here arrive.
     */
    private MutableLiveData<Integer> currentLotteryCountdownTime = new MutableLiveData<>();

    /**
     * Formats seconds as minutes and seconds without wrapping into hours: 125 gives "02:05" and
     * 3,725 gives "62:05". Locale.US keeps ASCII digits.
     */
    private String secondToTimeText(long time) {
        long m = time / 60;
        long s = time % 60;
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * Besides the three lottery dialogs, this also closes the sign-up dialog and the
     * recommendation windows, so opening any lottery dialog clears the overlay first.
     */
    private void dismissLotteryDialog() {
        dismissSignUpDialog();
        dismissRecommendWindow();
        if (lotteryCountdownDialog != null && lotteryCountdownDialog.isVisible()) {
            lotteryCountdownDialog.dismiss();
        }
        if (lotteryWinDialog != null && lotteryWinDialog.isVisible()) {
            lotteryWinDialog.dismiss();
        }
        if (lotteryNoWinDialog != null && lotteryNoWinDialog.isVisible()) {
            lotteryNoWinDialog.dismiss();
        }
    }

    /**
     * The dialog reads its data from the activity-scoped view model, so setData comes before show.
     * Its action closes the dialogs, opens the input box (or login) and fills in the lottery's
     * danmaku text.
     */
    private void showLotteryCountdownDialog(LotteryInfo info) {
        dismissLotteryDialog();
        lotteryCountdownDialog = new LotteryCountdownDialog();
        LotteryCountdownViewModel model = new ViewModelProvider(getActivity()).get(LotteryCountdownViewModel.class);
        model.setData(info.getLotteryName(), info.getWinnerNumber(), info.getCountdown(), v -> {
            dismissLotteryDialog();
            seedInputMessage();
            if (mInputTextDialog != null) {
                mInputTextDialog.setDanmaku(info.getDanmaku());
            }
        });
        lotteryCountdownDialog.show(getActivity().getSupportFragmentManager(), "LotteryCountdownDialog");
    }

    /**
     * The win dialog uses currentWinner, which the winner loops set in the same step that sets win
     * to true; otherwise the no-win dialog lists the winner names.
     */
    private void showLotteryFinishDialog(LotteryInfo info) {
        dismissLotteryDialog();
        if (info.isWin()) {
            lotteryWinDialog = new LotteryWinDialog();
            LotteryWinViewModel model = new ViewModelProvider(getActivity()).get(LotteryWinViewModel.class);
            model.setData(info.getLotteryName(),
                    info.getCurrentWinner().getAvatar(),
                    info.getCurrentWinner().getNickName(),
                    Long.toString(info.getCurrentWinner().getId()),
                    info.getCurrentWinner().getMobile());
            lotteryWinDialog.show(getActivity().getSupportFragmentManager(), "LotteryWinDialog");
        } else {
            lotteryNoWinDialog = new LotteryNoWinDialog();
            LotteryNoWinViewModel model = new ViewModelProvider(getActivity()).get(LotteryNoWinViewModel.class);
            model.setData(info.getLotteryName(), info.getWinners());
            lotteryNoWinDialog.show(getActivity().getSupportFragmentManager(), "LotteryNoWinDialog");
        }
    }

    /**
     * Presenters come first, then chat, which creates imLogicMgr and the child fragments, then the
     * seek bar, unread listener, bottom bar and window manager. The lottery observer then mirrors
     * each countdown value into the box label and currentLotteryInfo, and ignores null.
     */
    private void initView() {
        normalInit();
        //im消息处理初始化
        initChat();
        initSeekView();
        initUnreadNum();
        initBottomBar();
        initWinManager();
        currentLotteryCountdownTime.observe(getViewLifecycleOwner(), integer -> {
            if (integer != null) {
                if (currentLotteryInfo != null) {
                    currentLotteryInfo.setCountdown(integer);
                }
                if (integer == 0) {
                    lotteryBoxView.setLotteryStatus("本轮已开奖");
                } else {
                    lotteryBoxView.setLotteryStatus(secondToTimeText(integer));
                }
            }
        });
    }

    /**
     * Starts with the portrait animation; changeScreenMode switches it when the orientation
     * changes.
     */
    private void initWinManager() {
        winManager = new PopWindowManager(getActivity());
        winManager.setAnimation(R.style.BottomDialogAnimation200);
    }

    /**
     * Creates the room-info presenter that onResume attaches and the reporter that release frees.
     */
    private void normalInit() {
        mRoomInfoControlPresenter = new RoomInfoControlPresenter();
        //红包上报埋点
        mRedEnvelopePresenter = new BuriedPointReporter();
    }

    /**
     * Builds the chat presenter first because imLogicMgr is its IM manager and the history
     * presenter is built next to it; both read PlayerParams, so the host activity must already
     * hold them.
     */
    private void initChat() {
        playerChatRoomPresenter = new PlayerStatsPresenter(getPlayerParams());
        imLogicMgr = playerChatRoomPresenter.imLogicManager;

        //初始化历史记录管理器
        mHistoryMessagePresenter = new HistoryMessagePresenter(getPlayerParams());
        //弹幕消息列表
        mChatInfoList = new LinkedList<>();

        // Drift mode 1 for portrait fullscreen or adjusted landscape and 2 for every other screen
        // mode; the chat fragment reads it from its arguments.
        Bundle bundle = new Bundle();
        //根据屏幕模式设置弹幕展示模式
        if (getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_PORTRAIT
                || getPlayerParams().screenMode == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE) {
            bundle.putInt("drift_mode", 1);
        } else {
            bundle.putInt("drift_mode", 2);
        }

        //弹幕frg
        mDriftChatFragment = new DriftChatMsgFragment();
        mDriftChatFragment.setArguments(bundle);
        mDriftChatFragment.setRecyclerItemClickListener(this);

        //底部用户头像展示frg
        mAvatarFragment = new AvatarFragment();
        mAvatarFragment.setRecyclerItemClickListener(this);

        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.flCommentArea, mDriftChatFragment, DRIFT_TAG);
        transaction.replace(R.id.flAvatar, mAvatarFragment, AVATAR_TAG);
        // The commit runs later, but the fragment fields are set straight away; setDriftChatList
        // hands over the same LinkedList that notifyMsg appends to, so later updates only need a
        // refresh call.
        transaction.commit();
        //用来做修改屏幕方向的弹幕数量刷新
        mDriftChatFragment.setDriftChatList(mChatInfoList);

        //输入框
        mInputTextDialog = new InputTextDialog(getActivity(), R.style.InputDialog);
        mInputTextDialog.setInputListener(this);

        // Gift avatar clicks are wired only for live streams; replays leave the layout without a
        // listener.
        if (getPlayerParams().isLive) {
            //礼物弹窗
            if (giftLayout != null) {
                giftLayout.setGiftPopListener(this);
            }
        }
    }

    /**
     * The listener is set before startListening so the first count reaches onUpdateCount.
     */
    private void initUnreadNum() {
        unreadPresenter = new IMSdkUtils();
        unreadPresenter.setUnreadCountListener(this);
        unreadPresenter.startListening();

    }

    private void initSeekView() {
        mSeekControlView.setILiveSeekControlListener(this);
    }

    private void initBottomBar() {
        mMorePopWindow = new MorePopWindow(getMyActivity());
        mMorePopWindow.setListener(this);
    }

    /**
     * Fills the header from mRoomData. The avatar strip is INVISIBLE, keeping its space, for
     * logged-out viewers; names over 6 characters show the first 6 plus "...", so an 8-character
     * name shows 6 characters and the dots. The phone and WeChat icons appear only when their
     * flags equal 1.
     */
    private void refreshHeader() {
        if (AccountManager.INSTANCE.isLogin()) {
            flAvatar.setVisibility(View.VISIBLE);
        } else {
            flAvatar.setVisibility(View.INVISIBLE);
        }
        if (mRoomData != null) {
            if (mRoomData.getHost() != null) {
                anchorUserId = mRoomData.getHost().getId();
                Glide.with(getActivity()).load(mRoomData.getHost().getAvatar())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .into(mHeadIconIV);
                StringBuilder userName = new StringBuilder(mRoomData.getHost().getNickName());
                if (userName.length() > 6) {
                    userName = new StringBuilder(userName.substring(0, 6));
                    userName.append("...");
                }
                //刷新主播名字
                mHostNameTV.setText(userName.toString());
                //刷新主播头衔
                mHostTitleTV.setText(mRoomData.getHost().getTitle());
                //弹幕的处理，包含屏幕方向处理
                if (mDriftChatFragment != null) {
                    mDriftChatFragment.setHost(mRoomData.getHost());
                }

                //初始化关注信息
                initWatchStatus(mRoomData.getHost().getId(), true);

                //手机号码
                mPhoneCallIV.setVisibility(mRoomData.getHost().getShowContactMobile() == 1 ? View.VISIBLE : View.GONE);
                //微信号码
                mWechatNumTv.setVisibility(mRoomData.getHost().getShowContactWechat() == 1 ? View.VISIBLE : View.GONE);
            }
            //房间人数信息初始化
            if (mRoomData.getChatroom() != null && StringUtils.isNotEmpty(mRoomData.getChatroom().getAccounts()) && AccountManager.INSTANCE.isLogin()) {
                // The avatar strip is seeded only for logged-in viewers with a non-empty account
                // list, and the host id is passed so the strip can tell the host apart.
                mAvatarFragment.initAvatar(mRoomData.getChatroom().getAccounts(),
                        mRoomData.getHost() == null ? "" : mRoomData.getHost().getId());
            }

            //总观看人数
            mRobotNum = mRoomData.getCurrentPartialUserCount();
            if (getPlayerParams().isLive) {
                mTotalMemberCount = mRoomData.getCurAudienceCount();
                setAudienceNum(mTotalMemberCount + mRobotNum);
            } else {
                mTotalMemberCount = mRoomData.getTotalAudienceCount();
                setAudienceNum(mTotalMemberCount);
            }

            //设置楼盘文案信息
            if (StringUtils.isNotEmpty(mRoomData.getBuildings()) && StringUtils.isNotEmpty(mRoomData.getBuildings().get(0).getProjName())) {
                String projName = mRoomData.getBuildings().get(0).getProjName();
                if (projName.length() > 12) {
                    projName = projName.substring(0, 12) + "...";
                }
                mRecommendBuildTV.setText(SpannableHelper.buildTwoColorText("推荐楼盘：",
                        projName, getResources().getColor(R.color.text_name_yellow)), TextView.BufferType.SPANNABLE);
                mRecommendBuildTV.setVisibility(View.VISIBLE);
            } else if (StringUtils.isNotEmpty(mRoomData.getOverseaHouse())
                    && StringUtils.isNotEmpty(mRoomData.getOverseaHouse().get(0).getOverseaMlsNumber())) {
                String projName = mRoomData.getOverseaHouse().get(0).getOverseaCity();
                if (projName.length() > 24) {
                    projName = projName.substring(0, 24) + "...";
                }
                mRecommendBuildTV.setText(SpannableHelper.buildTwoColorText("推荐楼盘：",
                        projName, getResources().getColor(R.color.text_name_yellow)), TextView.BufferType.SPANNABLE);
                mRecommendBuildTV.setVisibility(View.VISIBLE);
            } else {
                mRecommendBuildTV.setVisibility(View.GONE);
            }

            //直播到期的时间展现
            if (!getPlayerParams().isLive && StringUtils.isNotEmpty(mRoomData.getLiveEndTime()) &&
                    NumberUtils.parseLong(mRoomData.getLiveEndTime(), 0) > 0) {
                mEndDateTV.setText(TimeUtils.format(mRoomData.getLiveEndTime(), "yyyy.MM.dd"));
                mEndDateTV.setVisibility(View.VISIBLE);
            } else {
                mEndDateTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Live rooms hide the seek bar; replays show it and pass the duration and end time to the
     * history presenter, which seekTo then uses to replay chat in step with the video.
     */
    private void refreshSeekView() {
        if (getPlayerParams().isLive) {
            mSeekControlView.setVisibility(View.GONE);
        } else {
            mSeekControlView.setVisibility(View.VISIBLE);
            if (mHistoryMessagePresenter != null) {
                mHistoryMessagePresenter.setDuration(mRoomData.getDuration(), NumberUtils.parseLong(mRoomData.getLiveEndTime(), 0));
            }
        }
    }

    /**
     * Seeds the like count from the room; later likes only raise the local counter.
     */
    private void refreshToolView() {
        mHeartCount = mRoomData.getLikeCount();
        setLikeCount(mHeartCount);
    }

    /**
     * 初始化关注两个组件的定时器
     */
    private void initCountDownForPayAttention() {
        // Offers the host follow prompt after three minutes; showLivePayAttentionDialog then
        // checks its own flags.
        mPayAttentionTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showLivePayAttentionDialog(LIVE_PAY_ATTENTION_TYPE_ARCHOR);
            }
        };
        mPayAttentionTimer.start();
        // Marks the building prompt as already shown when there is no room, no building, or the
        // first building is already followed, so it can appear later only for an unfollowed first
        // building.
        getPlayerParams().isPayAttentionBuildShow = mRoomData == null
                || !StringUtils.isNotEmpty(mRoomData.getBuildings())
                || mRoomData.getBuildings().get(0).isConcern();

    }


    /**
     * @param watchType 1是进入，2是跳出
     */
    public void watchLiveMissionBuriedPointInit(int watchType){
        if (mRedEnvelopePresenter != null){
            boolean isLogin = AccountManager.INSTANCE.isLogin();
        }
    }

    /**
     * Only room statuses 4, 2 and 1 are accepted; anything else toasts a playback failure and
     * blanks the header and audience count.
     */
    public void refreshData(RoomModel value) {
        if (value != null && value.getData() != null && value.getData().getLiveroom() != null
                && (value.getData().getLiveroom().getStatus() == 4 || value.getData().getLiveroom().getStatus() == 2
                || value.getData().getLiveroom().getStatus() == 1)) {
            mRoomData = value.getData().getLiveroom();

            //刷新直播房间信息
            livePlayerViewModel.setRoomId(mRoomData.getId());
            livePlayerViewModel.setChatRoomId(mRoomData.getChatroomId());
            livePlayerViewModel.setRoomMuteStatus(mRoomData.getMuteStatus());

            watchLiveMissionBuriedPointInit(1);
            refreshHeader();
            refreshSeekView();
            refreshToolView();
            sendSysAlert(value.getData().getNotice());

            // Attaches the chat presenter again only for live rooms whose presenter already
            // reports an attached view.
            if (getPlayerParams().isLive && playerChatRoomPresenter != null && playerChatRoomPresenter.isViewAttached()) {
                playerChatRoomPresenter.attach(this);
            }
            //开始关注库的定时器
            initCountDownForPayAttention();
            getLiveroomInitMsg();
        } else {
            ToastUtil.show("播放失败，看看其它的吧");
            setAudienceNum(0);
            mHeadIconIV.setImageResource(R.drawable.icon_user_no_avatar);
            mHostNameTV.setText("");
            mHostTitleTV.setText("");
        }

    }


    /**
     * Landscape fullscreen uses the shrink icon, a 45 dp gift margin, operations above the seek
     * bar, a 100 dp comment area and the landscape animation; every other mode uses the close
     * icon, 120 dp, operations below the guide line, 200 dp and the bottom animation. Both then
     * refresh chat and hearts, close all pop windows and move the building popup.
     */
    public void changeScreenMode() {
        if (getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            mRoomReturnIV.setImageResource(R.drawable.icon_shrink_screen);
            //进入横屏 调整礼物悬浮图标位置
            resetGiftMargin(false);
            //进入横屏 调整操作区域的展示位置
            resetOperationLayout(false);
            ViewGroup.LayoutParams params = flCommentArea.getLayoutParams();
            params.height = ScreenUtil.dpToPx(requireContext(), 100);
            flCommentArea.setLayoutParams(params);

            if (winManager != null) {
                winManager.setAnimation(R.style.pop_animation_land);
            }
        } else {
            mRoomReturnIV.setImageResource(R.drawable.icon_room_close);
            //进入竖屏 调整礼物悬浮图标位置
            resetGiftMargin(true);
            //进入竖屏 调整操作区域的展示位置
            resetOperationLayout(true);
            ViewGroup.LayoutParams params = flCommentArea.getLayoutParams();
            params.height = ScreenUtil.dpToPx(requireContext(), 200);
            flCommentArea.setLayoutParams(params);

            if (winManager != null) {
                winManager.setAnimation(R.style.BottomDialogAnimation200);
            }
        }
        // The chat list is redrawn because the comment area height has just changed.
        mDriftChatFragment.freshDriftChatList();
        if (mFloatHeart != null) {
            mFloatHeart.refreshAttributes();
        }

        if (winManager != null) {
            winManager.dismissAll();
        }

        if (buildingInitWindow != null && buildingInitWindow.isShowing()) {
            updateInitPosition();
        }
    }

    /**
     * 处理沉浸式状态栏
     */
    private void addUIChangeListener() {
        // Whenever the system bars come back while in landscape fullscreen, the listener hides
        // them again.
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
                            hideBottomUI(getActivity().getWindow().getDecorView());
                        }
                    }
                });
    }

    /**
     * From API 19 the flag set includes the immersive-sticky value; older versions use the
     * low-profile flag instead, with the same layout and hide flags.
     */
    public static void hideBottomUI(View decorView) {
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            uiOptions = 0x00001000 //SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Changes topMargin on the existing params object: 120 dp in portrait and 45 dp in landscape.
     */
    private void resetGiftMargin(boolean revert) {
        RelativeLayout.LayoutParams giftLayoutLP = (RelativeLayout.LayoutParams) giftLayout.getLayoutParams();
        if (revert) {
            giftLayoutLP.topMargin = ScreenUtil.dpToPx(getMyActivity(), 120);
        } else {
            giftLayoutLP.topMargin = ScreenUtil.dpToPx(getMyActivity(), 45);
        }
    }

    /**
     * A new params object is built on each call so that rules from the other orientation do not
     * carry over.
     */
    private void resetOperationLayout(boolean revert) {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (revert) {
            params.addRule(RelativeLayout.BELOW, R.id.assit_line);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.play_control_right_margin_top);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.play_control_right_margin_right);
            rightOperationView.setLayoutParams(params);
        } else {
            params.addRule(RelativeLayout.ABOVE, R.id.play_control_seek_view);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.search_layout_padding);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.play_control_right_margin_right);
            rightOperationView.setLayoutParams(params);
        }
    }

    /**
     * In replays each progress update also moves the history presenter to the same position, so
     * older chat follows the video.
     */
    public void updateSeekViewProgress(int currentPosition, int duration) {
        mSeekControlView.updateProgress(currentPosition, duration);
        //回看情况下根据进度情况，又来展示消息内容
        if (mHistoryMessagePresenter != null && !getPlayerParams().isLive) {
            mHistoryMessagePresenter.seekTo(currentPosition);
        }
    }

    /**
     * Passes the replay flag to the seek bar; onResume calls it with true when the video had
     * already finished.
     */
    public void resetProgress(boolean replay) {
        mSeekControlView.setFinished(replay);
    }

    public void setControlViewPausing() {
        if (!getPlayerParams().isLive) {
            mSeekControlView.showPausedState();
        }
    }

    public void setControlViewPlaying() {
        if (!getPlayerParams().isLive) {
            mSeekControlView.showPlayingState();
        }
    }

    /**
     * 初始化直播间添加关注与否状态栏位
     */
    public void initWatchStatus(String anchorId, boolean init) {
        if (StringUtils.isEmpty(anchorId) || anchorId.equals(AccountManager.INSTANCE.getUserId())) {
            mAddWatch.setVisibility(View.GONE);
            return;
        }
        GetWatchStatusRequest watchStatusRequest = new GetWatchStatusRequest(anchorId);

        RequestManager.getInstance().execute(watchStatusRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                WatchStatusModel response = (WatchStatusModel) o;
                applyWatchStatus(response, msg);
            }

            @Override
            public void onError(Object o, String msg) {
                WatchStatusModel response = (WatchStatusModel) o;
                ignoreWatchError(response, msg);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            public void ignoreWatchError(WatchStatusModel response, String msg) {
            }

            public void applyWatchStatus(WatchStatusModel response, String msg) {
                if (response.getData().getStatus() == 0) {
                    mAddWatch.setVisibility(View.VISIBLE);
                    //需要检测关注主播控件是否显示过
                    if (init) {
                        getPlayerParams().isPayAttentionAnchorShow = false;
                    }
                } else {
                    mAddWatch.setVisibility(View.GONE);
                    getPlayerParams().isPayAttentionAnchorShow = true;
                    hideLivePayAttentionDialog(LIVE_PAY_ATTENTION_TYPE_ARCHOR);
                }
            }
        });

    }

    /**
     * Marks the first building as followed so the building prompt's check skips it from then on.
     */
    public void toRefreshBuildFollowState() {
        if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getBuildings())) {
            mRoomData.getBuildings().get(0).setConcern(true);
        }
    }

    /**
     * 展示关注楼盘或关注主播的dialog
     */
    public void showLivePayAttentionDialog(int type) {
        // Returns while the fragment is not added, because the prompts are shown through the child
        // fragment manager.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        if (type == LIVE_PAY_ATTENTION_TYPE_BUILD) {
            // The building prompt needs a first building that is not followed and a flag that is
            // still false; it sets the flag and returns, so one call opens at most one prompt.
            if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getBuildings()) && !mRoomData.getBuildings().get(0).isConcern() && !getPlayerParams().isPayAttentionBuildShow) {

                mPayAttentionBuildDialog =
                        LivePayAttentionBuildDialogFragment.showPayAttentionAnchorDialog(getChildFragmentManager(), mRoomData.getBuildings().get(0), mRoomData.getBbsUrl());
                getPlayerParams().isPayAttentionBuildShow = true;
                return;
            }
        }
        if (type == LIVE_PAY_ATTENTION_TYPE_ARCHOR) {
            // The host prompt needs host data, a flag that is still false and a host who is not
            // the viewer; setting the flag keeps it to one showing.
            if (mRoomData != null && mRoomData.getHost() != null
                    && !getPlayerParams().isPayAttentionAnchorShow && !AccountManager.INSTANCE.getUserId().equals(mRoomData.getHost().getId())){
                mPayAttentionAnchorDialog =
                        LivePayAttentionAnchorDialogFragment.showPayAttentionAnchorDialog(getChildFragmentManager(), mRoomData.getHost());
                getPlayerParams().isPayAttentionAnchorShow = true;
            }
        }
    }

    /**
     * Dismisses only a prompt that is still added, matched to the requested type.
     */
    public void hideLivePayAttentionDialog(int type) {
        if (type == LIVE_PAY_ATTENTION_TYPE_ARCHOR && mPayAttentionAnchorDialog != null && mPayAttentionAnchorDialog.isAdded()) {
            mPayAttentionAnchorDialog.dismiss();
            return;
        }
        if (type == LIVE_PAY_ATTENTION_TYPE_BUILD && mPayAttentionBuildDialog != null && mPayAttentionBuildDialog.isAdded()) {
            mPayAttentionBuildDialog.dismiss();
            return;
        }
    }

    /**
     * IM消息刷新
     */
    public void notifyMsg(final MessageInfo entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mChatInfoList.add(entity);
                while (mChatInfoList.size() > 1000) {
                    mChatInfoList.removeFirst();
                }
                mDriftChatFragment.freshDriftChatList();
            }
        });
    }

    /**
     * 发送一条关注主播信息
     */
    public void sendPayAttentionMsg(int watchType) {
        if (!AccountManager.INSTANCE.isLogin()) {
            return;
        }
        final MessageInfo entity = new MessageInfo();
        entity.setUserId(AccountManager.INSTANCE.getUserId());
        entity.setNickName(AccountManager.INSTANCE.getNickName());
        String messageStr = "";
        if (watchType == LIVE_PAY_ATTENTION_TYPE_ARCHOR) {
            messageStr = "关注了主播";
        } else if (watchType == LIVE_PAY_ATTENTION_TYPE_BUILD) {
            messageStr = "分享了这个直播";
        }

        entity.setMsgContent(messageStr);
        notifyMsg(entity);
        pushMessageToServer(messageStr);
    }

    //发送警示文本
    private void sendSysAlert(String content) {
        final MessageInfo entity = new MessageInfo();
        entity.setNickName(getResources().getString(R.string.system_info));
        entity.setUserAction(-100);
        entity.setMsgContent(content);
        notifyMsg(entity);
    }


    public void OnJumpToRoomBuildDetail() {
        //推荐楼盘点击入口
        clickBuildDetail();
    }

    /**
     * 获取直播LivePlayerActivity初始化参数
     *
     * @return PlayerParams
     */
    private PlayerPresenter.PlayerParams getPlayerParams() {
        // Casts the host to LivePlayerActivity, so every caller needs the fragment to be attached
        // to that activity.
        LivePlayerActivity activity = (LivePlayerActivity) getMyActivity();
        return activity.getPlayerParams();
    }


    /**
     * InputTextDialog中输入的内容提交按钮接口
     *
     * @param inputText 输入文本
     */
    @Override
    public void onTextSend(String inputText) {
        // The analytics event fires before the empty check, so empty sends are counted as well.
        // Profile fields are filled only when account data exists; the message then shows locally
        // and is sent to the server.
        MobclickAgent.onEvent(getActivity(), "2012");
        if (inputText == null || inputText.length() == 0) {
            return;
        }
        MessageInfo entity = new MessageInfo();
        if (AccountManager.INSTANCE.getUserData() != null) {
            entity.setCityStr(AccountManager.INSTANCE.getUserData().getCityStr());
            entity.setUserId(AccountManager.INSTANCE.getUserId());
            entity.setGender(AccountManager.INSTANCE.getUserData().getGender() + "");
            entity.setJob(AccountManager.INSTANCE.getUserData().getJob());
            entity.setHeadPic(AccountManager.INSTANCE.getUserAvatar());
            entity.setTitle(AccountManager.INSTANCE.getUserTitle());
            entity.setUserType(0);
            entity.setNickName(AccountManager.INSTANCE.getUserData().getNickName());
        }
        entity.setMsgContent(inputText);
        notifyMsg(entity);
        pushMessageToServer(inputText);
    }


    /**
     * 当前登录回调
     */
    @Override
    protected void onLoginSuccess() {
        // Reloads IM state, lets an open host prompt re-check the follow, and replays a collect or
        // follow that was started before login.
        imLogicMgr.refresh();
        if (mPayAttentionAnchorDialog != null && mPayAttentionAnchorDialog.isAdded()) {
            mPayAttentionAnchorDialog.reWatchUser();
        }
        // The pending collect is replayed only while a pop window is showing and a list or
        // building card has been created.
        if (StringUtils.isNotEmpty(prepareCollectPid) && winManager.isShowing()) {
            if (recommendListCardView != null || recommendBuildingCardView != null) {
                mRoomInfoControlPresenter.collectBuilding(prepareCollectPid, true);
            }
        }
        // The true tag comes from addWatch when it sent the viewer to log in; it is cleared before
        // the follow is retried.
        if (mAddWatch.getVisibility() == View.VISIBLE && mAddWatch.getTag() != null && (Boolean) mAddWatch.getTag()) {
            mAddWatch.setTag(false);
            addWatch();
        }
    }

    @Override
    public void onCLickGiftAvatar(MessageInfo info) {
        SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
        simpleUserInfo.id = info.getUserId();
        simpleUserInfo.avatar = info.getHeadPic();
        simpleUserInfo.nickName = info.getNickName();
    }


    /**
     * 点击头像，展示用户信息Dialog
     */
    @OnClick(R.id.iv_head_icon)
    void showAccountInfoDialogFragmentByHeader() {
        // Taps within 800 ms are dropped. The dialog reads its data from the activity view model,
        // and its callback refreshes the follow button after a change there.
        if (!ClickThrottle.isFastClick(800) && mRoomData != null && mRoomData.getHost() != null) {
            SimpleUserInfo info = mRoomData.getHost().transform();
            anchorUserId = info.getId();
            AccountInfoDialogViewModel viewModel = new ViewModelProvider(getActivity()).get(AccountInfoDialogViewModel.class);
            viewModel.setData(info, null, getPlayerParams().roomId, false, true, StringUtils.isNotEmpty(mRoomData.getBuildings()), userInfo -> {
                refreshFollowStatus();
            });
            new AccountInfoDialog().show(getChildFragmentManager(), "accountInfoDialog");
            MobclickAgent.onEvent(getActivity(), "2001");

        }
    }

    @OnClick(R.id.lotteryBoxView)
    void showLotteryDialog() {
        // A countdown of 0 means drawn, so the winners are fetched and shown; otherwise the
        // countdown or result dialog opens again from the stored info.
        if (currentLotteryInfo.getCountdown() == 0) {
            getFinishLotteryWinnerList(currentLotteryInfo, true);
        } else {
            showLotteryDialog(currentLotteryInfo);
        }


    }

    /**
     * 点击昵称，展示用户信息Dialog
     */
    @OnClick(R.id.play_header_user_name)
    void showAccountInfoDialogFragmentByText() {
        showAccountInfoDialogFragmentByHeader();
    }


    /**
     * 关注主播
     */
    @OnClick(R.id.iv_live_watch)
    void addWatch() {
        // A logged-out viewer is sent to log in, and the tag marks the follow so onLoginSuccess
        // can finish it.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
            mAddWatch.setTag(true);
            return;
        }

        FollowAnchorRequest followAnchorRequest = new FollowAnchorRequest(anchorUserId);
        RequestManager.getInstance().execute(followAnchorRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                onFollowSucceeded((BaseModel) o, msg);
            }

            @Override
            public void onError(Object o, String msg) {
                onFollowFailed((BaseModel) o, msg);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            // A successful follow hides the button, posts the follow text in chat and to the
            // server, marks the host prompt as done and then tries the building prompt.
            public void onFollowSucceeded(BaseModel response, String msg) {
                mAddWatch.setVisibility(View.GONE);
                ToastUtil.show(getResources().getString(R.string.followSuccess));
                sendPayAttentionMsg(LIVE_PAY_ATTENTION_TYPE_ARCHOR);
                getPlayerParams().isPayAttentionAnchorShow = true;
                showLivePayAttentionDialog(LIVE_PAY_ATTENTION_TYPE_BUILD);
            }

            public void onFollowFailed(BaseModel response, String msg) {
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }


    /**
     * 直播间关闭点击事件
     */
    @OnClick(R.id.play_control_room_close)
    void clickReturnBt() {
        // In landscape fullscreen the button leaves fullscreen; in any other mode it closes the
        // activity.
        if (getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            //切换屏幕模式
            if (getMyActivity() != null) {
                ((LivePlayerActivity) getMyActivity()).toggleScreenMode(PlayVideoScreenMode.FULLSCREEN_LANDSCAPE);
            }
        } else {
            //关闭页面
            ((LivePlayerActivity) getActivity()).closeActivity();
        }
    }

    /**
     * 点击楼盘卡片展示楼盘信息
     */
    @OnClick(R.id.play_control_build_detail)
    void clickBuildDetail() {
        // Prefers the first local building's detail page, then the first overseas house's web
        // page, and otherwise toasts that no building is bound.
        if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getBuildings())) {
            RoomModel.BuildInfo buildInfo = mRoomData.getBuildings().get(0);

            jumpToBuildDetail(buildInfo.getPid(), buildInfo.getProjName(),
                    buildInfo.getWebPageUrl(), buildInfo.isConcern(), mRoomData.getBbsUrl());
        } else if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getOverseaHouse())
                && StringUtils.isNotEmpty(mRoomData.getOverseaHouse().get(0).getOverseaPageUrl())) {
            //跳转到web页面
            if (getMyActivity() != null) {
                ((LivePlayerActivity) getMyActivity()).showFloatView();
            }
            FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                    .title(mRoomData.getOverseaHouse().get(0).getOverseaCity())
                    .url(mRoomData.getOverseaHouse().get(0).getOverseaPageUrl()).build());
        } else {
            ToastUtil.show("暂无绑定楼盘");
        }
    }


    /**
     * 一键复制微信号
     */
    @OnClick(R.id.play_control_wechat)
    void copyWechatNumber() {
        // Copies the host's WeChat id to the clipboard and shows it in a pop window; without an id
        // it toasts instead.
        MobclickAgent.onEvent(getActivity(), "2008");
        if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getHost().getContactWechat())) {
            StringUtils.copyToClipboard(getMyActivity(), mRoomData.getHost().getContactWechat());
            showCopyWechatWindow(mRoomData.getHost().getContactWechat());
        } else {
            ToastUtil.show("没有可以复制的微信号~");
        }
    }

    /**
     * 直播间拨打电话
     */
    @OnClick(R.id.play_control_contact_way)
    void callForLiveHost() {
        MobclickAgent.onEvent(getActivity(), "2005");
        // Opens the call dialog with the host's mobile number, or toasts when there is none.
        if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getHost().getContactMobile())) {
            showPhoneNumberDialog(mRoomData.getHost().getContactMobile());
        } else {
            ToastUtil.show("没有可以拨打的电话~");
        }
    }


    /**
     * 输入框出现
     */
    @OnClick(R.id.play_control_like_area)
    void seedInputMessage() {
        // Logged-out viewers get an IM state change and the login screen. Otherwise the input
        // dialog is stretched to the display width and opens with the keyboard forced visible.
        MobclickAgent.onEvent(getActivity(), "2011");
        if (!AccountManager.INSTANCE.isLogin()) {
            if (imLogicMgr != null) {
                imLogicMgr.notifyState(0);
            }
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Window window = mInputTextDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            mInputTextDialog.getWindow().setAttributes(lp);
            mInputTextDialog.setCancelable(true);
            mInputTextDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            mInputTextDialog.show();
        }

    }

    /**
     * 打开更多界面
     */
    @OnClick(R.id.play_control_more)
    void showPopMoreWindow() {
        if (mMorePopWindow != null) {
            mMorePopWindow.show(mMoreIV);
        }

    }


    @OnClick(R.id.play_control_gift)
    void showGiftWindow() {

        // Ignored while the gift icon is hidden; logged-out viewers are sent to log in.
        if (mGiftImage.getVisibility() != View.VISIBLE) {
            return;
        }
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            LiveGiftBottomSheetDialog dialog = new LiveGiftBottomSheetDialog();
            Bundle bundle = new Bundle();
            // The sheet gets the room id and whether the screen is in landscape fullscreen; sent
            // gifts come back through onGiftSend.
            bundle.putString("ARGUMENT_ROOM_ID", getPlayerParams().roomId);
            bundle.putBoolean("ARGUMENT_LANDSCAPE", getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE);
            dialog.setArguments(bundle);
            dialog.setOnGiftSendListener(this);
            dialog.show(getChildFragmentManager(), "live_gift_LiveGiftBottomSheetDialog");
        }
    }

    @Override
    public void onGiftSend(GiftListModel.GiftModel model) {
        // A sent gift becomes a chat message from the formatted gift string, so it takes the same
        // local echo and server path as typed text.
        onTextSend(String.format(getString(R.string.send_gift_msg), model.getName()));
    }

    /**
     * 私信入口
     */
    @OnClick(R.id.play_control_message_rl)
    void jumpToMessageList() {
        //点击时设置成默认
        if (mIMUnreadNum > 0) {
            // The badge is hidden at once, but mIMUnreadNum keeps its value until the next count
            // arrives.
            setMessageCount(0);
        }
        if (!AccountManager.INSTANCE.isLogin()) {
            //跳转到登录类
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            //跳转到聊天列表
            if (getMyActivity() != null) {
                ((LivePlayerActivity) getMyActivity()).showFloatView();
            }
            // The host is passed as the chat target only when it is not the viewer; otherwise the
            // conversation list opens with no target.
            FragmentActivity context = getActivity();
            //主播不是自己时，才打开与主播的定向对话
            ConversationActivity.jumpToConversation(context, true,
                    mRoomData != null && !mRoomData.getHost().getId().equals(AccountManager.INSTANCE.getUserId())
                            ? mRoomData.getHost() : null);
        }
    }

    @OnClick(R.id.play_control_share)
    void showShareDialog() {
        ShareDialogFragment.showLivingShareDialog(getChildFragmentManager(), getPlayerParams().roomId);
        MobclickAgent.onEvent(getActivity(), "2002");
    }


    /**
     * 点赞 入口(点击之后有发送消息到头部)
     */
    @OnClick(R.id.play_control_like_count)
    void clickLikeButton() {
        // Every tap adds a heart, but the counter and the server call run only when the frequency
        // control, set up once with (5, 1), allows it. Live rooms send a like; replays send
        // message type 4 with empty content.
        MobclickAgent.onEvent(getActivity(), "2016");
        mFloatHeart.addHeart();
        if (mLikeFrequeControl == null) {
            mLikeFrequeControl = new LikeFrequencyControl();
            mLikeFrequeControl.init(5, 1);
        }
        if (mLikeFrequeControl.canLike()) {
            setLikeCount(++mHeartCount);
            if (getPlayerParams().isLive) {
                imLogicMgr.sendLike(getPlayerParams().roomId);
            } else {
                imLogicMgr.sendMessage(4, getPlayerParams().roomId, "");
            }
        }
    }

    /**
     * 刷新主播关注状态
     */
    public void refreshFollowStatus() {
        initWatchStatus(anchorUserId, false);
    }


    /**
     * Created on the first like tap and kept for the fragment's life, so its limit spans every
     * tap.
     */
    private LikeFrequencyControl mLikeFrequeControl;

    /**
     * 刷新历史消息
     */
    public void onRefreshHistoryMessage(MessageInfo entity) {
        notifyMsg(entity);
    }


    /**
     * 楼盘推荐机制
     */
    @OnClick(R.id.play_control_recommend)
    void onRecommendClick() {
        getRecommendationList(false);
    }

    /**
     * Shows the player's float view first, then opens the native building detail page with pid,
     * name, share URL and forum URL.
     */
    private void jumpToBuildDetail(String pid, String projName, String shareUrl, boolean isConcern, String bbsUrl) {
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).showFloatView();
        }
        NaviBuildData data = new NaviBuildData();
        data.pid = pid;
        data.shareUrl = shareUrl;
        data.bbsUrl = bbsUrl;
        data.projName = projName;

        Intent intent = new Intent(requireActivity(), FocusBuildDetailActivity.class);
        intent.putExtra("extra_build_info", data);
        startActivity(intent);
    }

    /**
     * An empty URL opens nothing; otherwise the float view is shown before the web page opens.
     */
    private void jumpToWeb(String url, String title) {
        if (StringUtils.isNotEmpty(url)) {
            if (getMyActivity() != null) {
                ((LivePlayerActivity) getMyActivity()).showFloatView();
            }
            FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                    .title(title).url(url).build());
        }
    }

    @Override
    public void onActiveSignUp(LiveInteractionListModel.LiveInteractionData data) {
        // the list's row, read as the pushed activity is (onReceiveInteractionPush): the same fields
        showActiveSignUpDialogFragment(StringUtils.fromJson(StringUtils.toJson(data), RecommendationListModel.ActivityData.class));
    }

    /**
     * Closes every other overlay first. The host avatar is passed only when present, and
     * screen_type is "2" for landscape fullscreen and "1" otherwise.
     */
    private void showActiveSignUpDialogFragment(RecommendationListModel.ActivityData data) {
        dismissSignUpDialog();
        dismissRecommendWindow();
        dismissLotteryDialog();
        dismissAccountInfoDialog();
        signUpDialogFragment = new ActiveSignUpDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", getPlayerParams().roomId);
        if (mRoomData != null && mRoomData.getHost() != null && StringUtils.isNotEmpty(mRoomData.getHost().getAvatar())) {
            bundle.putString("user_headpic", mRoomData.getHost().getAvatar());
        }
        bundle.putSerializable("extra_sign_up_model", data);
        bundle.putString("screen_type", getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE ? "2" : "1");
        signUpDialogFragment.setArguments(bundle);
        signUpDialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Cancels any earlier count request. A non-empty server total goes to the end dialog; an empty
     * reply, an error, a failure or a missing room id uses "0" with the fallback flag, which
     * prefers the audience text already on screen.
     */
    public void getRoomMemberCount() {
        if (StringUtils.isNotEmpty(getPlayerParams().roomId)) {
            RequestManager.getInstance().cancel("close");
            HashMap<String, String> map = new HashMap<>();
            map.put("liveroomId", getPlayerParams().roomId);
            MemberCountRequest request = new MemberCountRequest();
            request.setParams(map);
            request.setTag("close");
            RequestManager.getInstance().execute(request, new HttpCallback() {
                @Override
                public void onSuccess(Object o, String msg) {
                    RoomMemberCountModel response = (RoomMemberCountModel) o;
                    onMemberCountSuccess(response, msg);
                }

                @Override
                public void onError(Object o, String msg) {
                    RoomMemberCountModel response = (RoomMemberCountModel) o;
                    onMemberCountError(response, msg);
                }

                @Override
                public void onFailure(Throwable e) {
                    Logger.getInstance().info(TAG, "获取直播间人数失败");
                    closeRoomFromHost("0", true);
                }

                public void onMemberCountSuccess(RoomMemberCountModel response, String msg) {
                    if (response != null && response.getData() != null && StringUtils.isNotEmpty(response.getData().getTotalAudienceCount())) {
                        closeRoomFromHost(response.getData().getTotalAudienceCount(), false);
                    } else {
                        closeRoomFromHost("0", true);
                    }
                }

                public void onMemberCountError(RoomMemberCountModel response, String msg) {
                    Logger.getInstance().info(TAG, "获取直播间人数失败");
                    closeRoomFromHost("0", true);
                }
            });
        } else {
            closeRoomFromHost("0", true);
        }
    }

    /**
     * With isRefresh the reply rebinds the existing list card and failures change nothing; without
     * it a new list window opens, with null data after an error. The request sends mRoomData's id,
     * so room data must be loaded.
     */
    private void getRecommendationList(boolean isRefresh) {
        if (StringUtils.isNotEmpty(getPlayerParams().roomId)) {
            String TAG_RECOMMENDATION_LIST = "tag_recommendation_list";
            RequestManager.getInstance().cancel(TAG_RECOMMENDATION_LIST);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("liveroomId", mRoomData.getId());
            RecommendationListRequest request = new RecommendationListRequest();
            request.setParams(parameters);
            request.setTag(TAG_RECOMMENDATION_LIST);
            RequestManager.getInstance().execute(request, new HttpCallback() {
                @Override
                public void onSuccess(Object o, String msg) {
                    RecommendationListModel model = (RecommendationListModel) o;
                    onRecommendationSuccess(model, msg);
                }

                @Override
                public void onError(Object o, String msg) {
                    RecommendationListModel model = (RecommendationListModel) o;
                    onRecommendationError(model, msg);
                }

                @Override
                public void onFailure(Throwable e) {
                    Logger.getInstance().info(TAG, "获取主播推荐列表汇总信息出错");
                    if (isRefresh) return;
                    showHostRecommendListWindow(null);
                }

                public void onRecommendationSuccess(RecommendationListModel model, String msg) {
                    Logger.getInstance().info(TAG, "获取主播推荐列表汇总信息成功" + model.toString());
                    if (isRefresh && recommendListCardView != null) {
                        recommendListCardView.bindData(model);
                    } else {
                        showHostRecommendListWindow(model);
                    }
                }

                public void onRecommendationError(RecommendationListModel model, String msg) {
                    Logger.getInstance().info(TAG, "获取主播推荐列表汇总信息失败" + model.getMsg());
                    if (isRefresh) return;
                    showHostRecommendListWindow(null);
                }
            });
        } else {
            showHostRecommendListWindow(null);
        }


    }

    /**
     * After room data loads, a building in the reply opens the small popup over the recommend
     * icon, and a lottery makes the box visible and current; otherwise the box is hidden.
     */
    private void getLiveroomInitMsg() {
        if (StringUtils.isNotEmpty(getPlayerParams().roomId)) {
            String TAG_LIVE_ROOM_INIT_MSG = "tag_live_room_init_msg";
            RequestManager.getInstance().cancel(TAG_LIVE_ROOM_INIT_MSG);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("liveroomId", mRoomData.getId());
            LiveroomInitMsgRequest request = new LiveroomInitMsgRequest();
            request.setParams(parameters);
            request.setTag(TAG_LIVE_ROOM_INIT_MSG);
            RequestManager.getInstance().execute(request, new HttpCallback() {
                @Override
                public void onSuccess(Object o, String msg) {
                    LiveroomInitMsgModel model = (LiveroomInitMsgModel) o;
                    onInitMsgSuccess(model, msg);
                }

                @Override
                public void onError(Object o, String msg) {
                    LiveroomInitMsgModel model = (LiveroomInitMsgModel) o;
                    onInitMsgError(model, msg);
                }

                @Override
                public void onFailure(Throwable e) {
                    Logger.getInstance().info(TAG, "直播获取楼盘卡片+最近抽奖活动息出错");
                }

                public void onInitMsgSuccess(LiveroomInitMsgModel model, String msg) {
                    Logger.getInstance().info(TAG, "直播获取楼盘卡片+最近抽奖活动成功" + model.toString());
                    if (model.getData().getBuilding() != null) {
                        showAtsomeView(recommendImage, model);
                    }
                    if (model.getData().getLottery() != null) {
                        lotteryBoxView.setVisibility(View.VISIBLE);
                        lotteryBoxView.playBoxAnimation();
                        setCurrentLotteryInfo(model.getData().getLottery());
                    } else {
                        lotteryBoxView.setVisibility(View.GONE);
                    }
                }

                public void onInitMsgError(LiveroomInitMsgModel model, String msg) {
                    Logger.getInstance().info(TAG, "直播获取楼盘卡片+最近抽奖活动失败" + model.getMsg());
                }
            });
        }
    }


    /**
     * While the fragment is not added it tries again every 20 ms until it can show the dialog.
     * With the fallback flag a non-empty on-screen count such as "1.25万人" is used in place of the
     * given total.
     */
    private void closeRoomFromHost(String total, boolean isWatchPersonText) {
        if (!isAdded() || getActivity() == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeRoomFromHost(total, isWatchPersonText);
                }
            }, 20);
            return;
        }
        if (isWatchPersonText && StringUtils.isNotEmpty(mWatchPersonText.getText().toString())) {
            showPlayEndDialogFragment(mWatchPersonText.getText().toString());
        } else {
            showPlayEndDialogFragment(total);
        }
    }

    /**
     * Reuses one dialog instance and skips the call while it is added. Marking the host prompt as
     * shown keeps the three-minute prompt from appearing over the end screen.
     */
    private void showPlayEndDialogFragment(String total) {
        if (endDialogFragment != null && endDialogFragment.isAdded()) {
            return;
        }
        if (endDialogFragment == null) {
            endDialogFragment = new LivePlayEndDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("room_id", getPlayerParams().roomId);
        bundle.putString("member_count", total);
        bundle.putString("screen_type", "1");
        endDialogFragment.setArguments(bundle);
        endDialogFragment.show(getChildFragmentManager(), LivePlayEndDialogFragment.class.getSimpleName());
        getPlayerParams().isPayAttentionAnchorShow = true;
    }

    /**
     * Closes the other overlays, then opens the profile dialog; the last flag is true when the
     * tapped user is the host.
     */
    private void showAudienceAvatar(SimpleUserInfo info) {
        dismissAccountInfoDialog();
        dismissRecommendWindow();
        dismissSignUpDialog();
        dismissLotteryDialog();
        AccountInfoDialogViewModel viewModel = new ViewModelProvider(getActivity()).get(AccountInfoDialogViewModel.class);
        viewModel.setData(info, null, getPlayerParams().roomId, false, TextUtils.equals(info.id, mRoomData.getHost().transform().id));
        accountInfoDialog = new AccountInfoDialog();
        accountInfoDialog.show(getChildFragmentManager(), "accountInfoDialog");
    }

    /**
     * Above 1,000,000 the count is cut to whole ten-thousands: 1,234,567 gives "123万人". Above
     * 100,000 it keeps one decimal, rounded half up: 234,567 gives "23.5万人". Above 10,000 it keeps
     * two: 12,345 gives "1.23万人". 10,000 itself shows "10000人". Dividing by 10,000 always ends, so
     * BigDecimal.divide has an exact result.
     */
    private void setAudienceNum(long num) {
        String numTx = "";
        if (num > 1000000) {

            numTx = (int) (num / 10000f) + "万人";
        } else if (num > 100000) {
            BigDecimal bigDecimal = new BigDecimal(num).divide(new BigDecimal(10000));
            float result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            numTx = result + "万人";
        } else if (num > 10000) {
            BigDecimal bigDecimal = new BigDecimal(num).divide(new BigDecimal(10000));
            float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            numTx = result + "万人";
        } else {
            numTx = num + "人";
        }
        mWatchPersonText.setText(numTx);
    }

    /**
     * Zero or negative counts hide the label instead of showing 0.
     */
    private void setLikeCount(long num) {
        if (num > 0) { // 当大于0 的时候
            String numTx = num + "";
            mLikeCountTV.setText(numTx);
            mLikeCountTV.setVisibility(View.VISIBLE);
        } else { // 当等于0 的时候
            mLikeCountTV.setVisibility(View.GONE);
        }
    }

    public void setFullImgVisible(int visibility) {
        fullImg.setVisibility(visibility);
    }

    public ImageView getFullImg() {
        return fullImg;
    }

    /**
     * Acts only in adjusted landscape mode, asking the activity to toggle out of it.
     */
    @OnClick(R.id.full)
    void full() {
        if (getPlayerParams().screenMode == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE) {
            ((LivePlayerActivity) getActivity()).toggleScreenMode(PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE);
        }
    }

    /**
     * Dismisses dialogs and frees presenters, animation views and child fragments; only requests
     * tagged with TAG are cancelled here. Ends by stopping co-hosting, which also sends type 5
     * when publishing was running.
     */
    @Override
    public void release() {
        if (signUpDialogFragment != null && signUpDialogFragment.isAdded()) {
            signUpDialogFragment.dismiss();
        }
        signUpDialogFragment = null;
        if (endDialogFragment != null && endDialogFragment.isAdded()) {
            endDialogFragment.dismiss();
        }
        endDialogFragment = null;
        if (playerChatRoomPresenter != null) {
            playerChatRoomPresenter.release();
        }
        if (mHistoryMessagePresenter != null) {
            mHistoryMessagePresenter.release();
        }
        mFloatHeart.release();
        if (unreadPresenter != null) {
            unreadPresenter.release();
        }
        danmakuPersonJoin.release();
        giftLayout.release();
        mSeekControlView.release();
        if (mInputTextDialog != null && mInputTextDialog.isShowing()) {
            mInputTextDialog.dismiss();
        }
        if (mAvatarFragment != null) {
            mAvatarFragment.release();
        }
        if (mDriftChatFragment != null) {
            mDriftChatFragment.release();
        }
        if (mRoomInfoControlPresenter != null) {
            mRoomInfoControlPresenter.release();
        }
        if (mRedEnvelopePresenter != null) {
            mRedEnvelopePresenter.release();
        }
        RequestManager.getInstance().cancel(TAG);

        if (mPayAttentionTimer != null) {
            mPayAttentionTimer.cancel();
            mPayAttentionTimer = null;
        }

        if (mPayAttentionAnchorDialog != null) {
            if (mPayAttentionAnchorDialog.isAdded()) {
                mPayAttentionAnchorDialog.dismiss();
            }
            mPayAttentionAnchorDialog = null;
        }

        if (mPayAttentionBuildDialog != null) {
            if (mPayAttentionBuildDialog.isAdded()) {
                mPayAttentionBuildDialog.dismiss();
            }
            mPayAttentionBuildDialog = null;
        }
        if (joinAnchorStatus) {
            activeStopJoinAnchor();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a started activity reloads the follow status.
        if (resultCode == Activity.RESULT_OK) {
            refreshFollowStatus();
        }
    }

    /**
     * 发送消息到服务器
     */
    private void pushMessageToServer(String content) {
        // Live rooms use the plain send; replays send with message type 1.
        if (getPlayerParams().isLive) {
            imLogicMgr.sendMessage(getPlayerParams().roomId, content);
        } else {
            imLogicMgr.sendMessage(1, getPlayerParams().roomId, content);
        }
    }


    /**
     * Request code 100 routes the result to onSuccessCamera or onFailCamera; success goes on to
     * the microphone request with code 101.
     */
    private void checkCameraPermission() {
        PermissionHelper.with(this).permissions(
                Manifest.permission.CAMERA).requestCode(100).lisener(this).request();

    }

    @PermissionSuccess(requestCode = 100)
    public void onSuccessCamera() {
        //开始获取音频权限
        Logger.getInstance().info(TAG, "摄像头授权成功！开始获取麦克风授权~");
        // The microphone is asked for only after the camera is granted; initPublishParams runs
        // only when both are granted.
        checkAudioPermission();
    }

    /**
     * Without camera permission the mini preview is paused and hidden, publishing stops and
     * playback goes back to the normal pull address. The microphone is never requested.
     */
    @PermissionFail(requestCode = 100)
    public void onFailCamera() {
        //获取不到权限的时候，异常推出流程
        Logger.getInstance().warn(TAG, "摄像头授权失败！退出页面~");
        if (txMiniLivePusherView != null) {
            txMiniLivePusherView.onPause();
            txMiniLivePusherView.setVisibility(View.GONE);
        }
        stopPublish();
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).updatePlayUrl(ordinaryPullUrl, 0);
        }
    }

    @PermissionSuccess(requestCode = 101)
    public void onSuccessAudio() {
        //麦克风授权认证成功后开始推流
        Logger.getInstance().info(TAG, "麦克风授权成功！即将开始初始化推流~");
        //推流用到大部分权限都通过，开始初始化推流组件，并显示预览界面
        initPublishParams();
    }

    /**
     * Without microphone permission the pusher is never created, so stopPublish only acts if an
     * earlier session left joinAnchorStatus set; the preview is hidden and playback goes back to
     * the normal pull address here.
     */
    @PermissionFail(requestCode = 101)
    public void onFailAudio() {
        //获取不到权限的时候，异常推出流程
        Logger.getInstance().warn(TAG, "麦克风授权失败！退出页面~");
        if (txMiniLivePusherView != null) {
            txMiniLivePusherView.onPause();
            txMiniLivePusherView.setVisibility(View.GONE);
        }
        stopPublish();
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).updatePlayUrl(ordinaryPullUrl, 0);
        }
    }

    private void checkAudioPermission() {
        PermissionHelper.with(this).permissions(
                Manifest.permission.RECORD_AUDIO).requestCode(101).lisener(this).request();
    }

    /**
     * Created on first use in initPublishParams and set back to null in stopPublish;
     * joinAnchorStatus is true from startPusher until stopPublish.
     */
    private TXLivePusher miniLivePusher;
    private TXLivePushConfig miniPushConfig = new TXLivePushConfig();
    private final LivePublisherActivity.BeautyParams miniBeautyParams = new LivePublisherActivity.BeautyParams();
    private boolean joinAnchorStatus = false;

    /**
     * The config and beauty filter are applied only when a pusher is created; after that the
     * preview starts in the mini view and publishing starts on pushUrl from the co-host request.
     */
    public void initPublishParams() {
        if (miniLivePusher == null) {
            Logger.getInstance().info(TAG, "TXLivePusher初始化开始~");
            miniLivePusher = new TXLivePusher(getContext());
            miniLivePusher.setPushListener(this);
            miniPushConfig.setCustomModeType(0);
            miniPushConfig.setVideoFPS(20);
            miniPushConfig.setVideoBitrate(1000);
            miniPushConfig.setVideoResolution(1);
            miniPushConfig.enableNearestIP(true);// 开启搜索优化
            miniPushConfig.setHomeOrientation(1);//主播端的方向
            miniPushConfig.setHardwareAcceleration(2);
            miniPushConfig.setPauseImg(getBitmapForPause());
            miniPushConfig.setPauseFlag(3);
            miniPushConfig.setFrontCamera(true);
            miniPushConfig.setTouchFocus(false);
            miniPushConfig.enableANS(true);
            miniPushConfig.enableAEC(false);

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.beauty_filter_white);
            miniLivePusher.getBeautyManager().setFilter(bmp);
            miniLivePusher.setConfig(miniPushConfig);
            miniLivePusher.setRenderRotation(0);
        }


        //初始化展示View展现
        txMiniLivePusherView.setVisibility(View.VISIBLE);
        Logger.getInstance().info(TAG, "初始化完成，准备展示播放View，开始准备推流");
        miniLivePusher.startCameraPreview(txMiniLivePusherView);


        //初始化完成直接推流
        if (miniLivePusher != null) {
            Log.d(TAG, "miniLivePusher不为空，开始推流");
            joinAnchorStatus = true;
            miniLivePusher.startPusher(pushUrl);
        }

    }

    /**
     * Decodes the waiting image as ARGB_8888 and sets it as the pause picture in the push config.
     */
    private Bitmap getBitmapForPause() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeResource(getResources(), R.drawable.bg_live_waiting_port, options);
    }

    /**
     * Sends type 5 only if publishing was running, after stopping it.
     */
    public void activeStopJoinAnchor() {
        if (joinAnchorStatus) {
            stopPublish();
            sendJoinAnchorType(5);
        }
    }

    /**
     * Does nothing unless publishing is running. The listener is removed before stopPusher, so
     * later push events do not reach onPushEvent, and the pause picture is cleared from the reused
     * config.
     */
    public void stopPublish() {
        if (joinAnchorStatus) {
            txMiniLivePusherView.setVisibility(View.GONE);
            joinAnchorStatus = false;
            if (miniLivePusher != null) {
                miniLivePusher.stopCameraPreview(true);
                miniLivePusher.stopScreenCapture();
                miniLivePusher.setPushListener(null);
                miniLivePusher.stopPusher();
                miniLivePusher = null;
                txMiniLivePusherView.onDestroy();
            }
            if (miniPushConfig != null) {
                //清除推流暂停时的替代图片
                miniPushConfig.setPauseImg(null);
            }
        }
    }


    @Override
    public void onLivePlay() {
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).resumePlay();
        }
    }

    @Override
    public void onLivePause() {
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).pausePlay();
        }
    }

    @Override
    public void onLiveReplay() {
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).startPlay();
        }
    }

    @Override
    public void onLiveStop() {
    }

    @Override
    public void onLiveSeek(int progress) {
        // Forwards the seek position to the activity; the history presenter follows through
        // updateSeekViewProgress.
        if (getMyActivity() != null) {
            ((LivePlayerActivity) getMyActivity()).seekPlay(progress);
        }
    }

    @Override
    public void onChangePlayState(PlayerVideoState state) {
        // Play state is kept in PlayerParams, so onResume and other readers see the same value.
        getPlayerParams().playerVideoState = state;
    }

    @Override
    public PlayerVideoState getVideoState() {
        return getPlayerParams().playerVideoState;
    }

    @Override
    public void onItemClick(int position, View view, Object data, int type) {
        // Type 1 with user data opens that item's URL as a building page; other user data opens
        // the profile dialog; any other data is ignored.
        if (type == 1 && data != null && data instanceof SimpleUserInfo) {
            jumpToWeb(((SimpleUserInfo) data).getUrl(), "楼盘详情");
        } else if (data != null && data instanceof SimpleUserInfo) {
            showAudienceAvatar((SimpleUserInfo) data);
        }
    }

    @Override
    public void onPushEvent(int i, Bundle bundle) {
        // Push event 1002 sends co-host message type 3; other events are ignored.
        if (i == 1002) {
            sendJoinAnchorType(3);
        }
    }

    @Override
    public void refreshBuildCollectionStatus(String pid, boolean isSuccess, boolean isCollect) {
        // A successful change toasts by direction and updates the building card if it is visible
        // and the list card if it exists.
        if (isSuccess) {
            if (isCollect) {
                ToastUtil.show(getResources().getString(R.string.collectSucc));
            } else {
                ToastUtil.show(getResources().getString(R.string.uncollectSucc));
            }
            if (recommendBuildingCardView != null && recommendBuildingCardView.getView().getVisibility() == View.VISIBLE) {
                recommendBuildingCardView.updateCollectStatus(isCollect);
            }
            if (recommendListCardView != null) {
                recommendListCardView.updateCollectStatus(pid, isCollect);
            }
        } else if (isCollect) {
            ToastUtil.show(getResources().getString(R.string.uncollectFail));
        } else {
            ToastUtil.show(getResources().getString(R.string.collectFail));
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    public void onUpdateCount(long count) {
        // Stores the count and redraws the badge, which shows for any count above zero.
        mIMUnreadNum = count;
        setMessageCount(mIMUnreadNum);
    }

    private void setMessageCount(long count) {
        if (count > 0) {
            mMessageCountIV.setVisibility(View.VISIBLE);
        } else {
            mMessageCountIV.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBuildClick() {
        MobclickAgent.onEvent(getActivity(), "2015");
        PlayerRecommandBuildDialogFragment fragment = new PlayerRecommandBuildDialogFragment();
        fragment.setOnLivePlayerMoreClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("room_id", getPlayerParams().roomId);
        bundle.putString("screen_type", getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE ? "2" : "1");
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onActiveClick() {
        MobclickAgent.onEvent(getActivity(), "2013");
        ActiveListDialogFragment fragment = new ActiveListDialogFragment();
        fragment.setOnLivePlayerMoreClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("room_id", getPlayerParams().roomId);
        bundle.putString("screen_type", getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE ? "2" : "1");
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onBBSClick() {
        if (mRoomData != null && StringUtils.isNotEmpty(mRoomData.getBbsUrl())) {
            jumpToWeb(mRoomData.getBbsUrl(), "帖子详情");
        }
    }

    @Override
    public void onJumpToBuildDetail(LiveBuildingListVO data) {
        if (data != null) {
            if (data.buildingType == BuildingType.OVERSEA_BUILDING) {
                if (StringUtils.isNotEmpty(data.webPageUrl)) {
                    //跳转到web页面
                    if (getMyActivity() != null) {
                        ((LivePlayerActivity) getMyActivity()).showFloatView();
                    }
                    FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                            .title(data.projName)
                            .url(data.webPageUrl).build());
                }
            } else {
                jumpToBuildDetail(data.pid, data.projName,
                        data.webPageUrl, data.isConcern, data.bbsUrl);
            }
        }
    }

    /**
     * Builds a new list card on each call; its refresh asks for the list again with isRefresh,
     * which rebinds this card in place. A positive lottery countdown becomes the current lottery;
     * a drawn one is fetched into a new LotteryInfo and shown without replacing the current one.
     */
    private void showHostRecommendListWindow(RecommendationListModel data) {
        recommendListCardView = new RecommendListCardView(getActivity());
        recommendListCardView.bindData(data);
        recommendListCardView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRecommendationList(true);
            }
        });
        winManager.setLandscape(getPlayerParams().screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE);
        winManager.show(1, recommendListCardView.getView());
        recommendListCardView.setListener(new RecommendListCardView.ListCardListener() {
            @Override
            public void onClose() {
                winManager.dismissAll();
            }

            @Override
            public void onCollect(String pid) {
                if (!AccountManager.INSTANCE.isLogin()) {
                    prepareCollectPid = pid;
                    AccountManager.INSTANCE.startLogin(getActivity());
                } else {
                    mRoomInfoControlPresenter.checkCollectStatus(pid, false);
                }
            }

            @Override
            public void onCall(String phone) {
                if (StringUtils.isNotEmpty(phone)) {
                    showConfirmDialogForPhone(phone);
                } else {
                    ToastUtil.show("网络较慢，电话获取没成功，等会再试下吧");
                }
            }

            @Override
            public void onDetail(String pid, String projName, String webUrl, boolean isConcern, String bbsUrl) {
                jumpToBuildDetail(pid, projName, webUrl, isConcern, bbsUrl);
            }

            @Override
            public void onLottery(LotteryData data) {
                if (data.getCountdown() > 0) {
                    setCurrentLotteryInfo(data);
                } else {
                    LotteryInfo info = new LotteryInfo();
                    info.setCountdown(data.getCountdown());
                    info.setLotteryId(data.getId());
                    info.setLotteryName(data.getLotteryName());
                    getFinishLotteryWinnerList(info, true);
                }

            }

            @Override
            public void onActivity(RecommendationListModel.ActivityData data) {
                showActiveSignUpDialogFragment(data);
            }

            @Override
            public void onNews(RecommendationListModel.NewsData data) {
                if (TextUtils.isEmpty(data.getNewsUrl())) {//推资讯
                    showRecommendNewsAutoWindow(data.trasfrom());
                } else {//推活动
                    FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                            .title(data.getTitle())
                            .url(data.getNewsUrl()).build());
                }
            }
        });
    }

    /**
     * Closes the other overlays and always shows the building card in the portrait layout; collect
     * while logged out saves the pid for onLoginSuccess.
     */
    private void showRecommendBuildingWindow(LiveBuildingListVO data) {
        dismissLotteryDialog();
        dismissSignUpDialog();
        dismissAccountInfoDialog();

        recommendBuildingCardView = new RecommendBuildingCardView(getActivity());
        recommendBuildingCardView.bindData(data);
        winManager.setLandscape(false);
        winManager.show(1, recommendBuildingCardView.getView());
        recommendBuildingCardView.setListener(new RecommendBuildingCardView.BuildingCardListener() {
            @Override
            public void onCollect(String pid) {
                if (!AccountManager.INSTANCE.isLogin()) {
                    prepareCollectPid = pid;
                    AccountManager.INSTANCE.startLogin(getActivity());
                } else {
                    mRoomInfoControlPresenter.checkCollectStatus(pid, false);
                }
            }

            @Override
            public void onCall(String phone) {
                if (StringUtils.isNotEmpty(phone)) {
                    showConfirmDialogForPhone(phone);
                } else {
                    ToastUtil.show("网络较慢，电话获取没成功，等会再试下吧");
                }

            }

            @Override
            public void onDetail(String pid, String projName, String webUrl, boolean isConcern, String bbsUrl) {
                jumpToBuildDetail(pid, projName, webUrl, isConcern, bbsUrl);
            }

            @Override
            public void onClose() {
                winManager.dismissAll();
            }
        });
    }

    /**
     * Shows the copied id in a pop window whose close button dismisses all pop windows.
     */
    private void showCopyWechatWindow(String wechat) {
        View copyView = LayoutInflater.from(getMyActivity()).inflate(R.layout.layout_copy_wechat_dialog, null);
        TextView wechatText = copyView.findViewById(R.id.text_wechat_num);
        wechatText.setText(wechat);
        ImageView closeImg = copyView.findViewById(R.id.close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (winManager != null) {
                    winManager.dismissAll();
                }
            }
        });
        winManager.show(3, copyView);
    }

    /**
     * News without a link shows as a card in window type 2, in portrait layout, after the other
     * overlays close.
     */
    private void showRecommendNewsAutoWindow(LiveNewsListModel.LiveNewsInfoData data) {
        dismissLotteryDialog();
        dismissSignUpDialog();
        dismissAccountInfoDialog();

        recommendNewsNoLinkCardView = new RecommendNewsNoLinkCardView(getActivity());
        recommendNewsNoLinkCardView.bindData(data);
        winManager.setLandscape(false);
        winManager.show(2, recommendNewsNoLinkCardView.getView());
        recommendNewsNoLinkCardView.setListener(new RecommendNewsNoLinkCardView.NewsCardListener() {
            @Override
            public void onClose() {
                winManager.dismissAll();
            }
        });
    }

    /**
     * News with a link shows in window type 1, in portrait layout, after the other overlays close.
     */
    private void showRecommendNewsHasLinkWindow(LiveNewsListModel.LiveNewsInfoData data) {
        dismissLotteryDialog();
        dismissSignUpDialog();
        dismissAccountInfoDialog();

        recommendNewsWithLinkCardView = new RecommendNewsWithLinkCardView(getActivity());
        recommendNewsWithLinkCardView.bindData(data);
        winManager.setLandscape(false);
        winManager.show(1, recommendNewsWithLinkCardView.getView());
        recommendNewsWithLinkCardView.setListener(new RecommendNewsWithLinkCardView.NewsCardListener() {
            @Override
            public void onClose() {
                winManager.dismissAll();
            }
        });
    }

    /**
     * Builds a new confirm dialog on each call; the call button dials the number it was given.
     */
    private void showConfirmDialogForPhone(String phone) {
        CommonDialog commonDialog = new CommonDialog.Builder(getActivity())
                .setMessage(phone)
                .setCancelable2(true)
                .setLeftText(getString(R.string.cancel))
                .setLeftTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightText(getString(R.string.phone_call))
                .setRightTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightListener(v -> PhoneCallUtils.call(getActivity(), phone))
                .build();
        commonDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Skipped while visible. The call button reports the call for this room, then dials the host
     * number read at press time.
     */
    private void showPhoneNumberDialog(String phone) {
        if (phoneNumberDialog != null && phoneNumberDialog.isVisible()) {
            return;
        }
        if (phoneNumberDialog == null) {
            phoneNumberDialog = new CommonDialog.Builder(getContext())
                    .setMessage(phone)
                    .setRightText("呼叫")
                    .setRightTextColor(0xFF037AFF)
                    .setRightListener(
                            v -> {
                                mRoomInfoControlPresenter.reportCall(getPlayerParams().roomId);
                                StringUtils.callPhone(getActivity(), mRoomData.getHost().getContactMobile());
                            })
                    .setLeftText("取消")
                    .setLeftTextColor(0xFF037AFF)
                    .setLeftListener(v -> {
                    })
                    .setListener(() -> {
                    })
                    .setCancelable2(false)
                    .build();
        }
        phoneNumberDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    private void dismissRecommendWindow() {
        if (winManager != null) {
            winManager.dismissAll();
        }
    }

    private void dismissSignUpDialog() {
        if (signUpDialogFragment != null && signUpDialogFragment.isAdded()) {
            signUpDialogFragment.dismiss();
        }
    }

    private void dismissAccountInfoDialog() {
        if (accountInfoDialog != null && accountInfoDialog.isAdded()) {
            accountInfoDialog.dismiss();
        }
    }

    /**
     * Closes every overlay and the small building popup when the control layer is hidden.
     */
    public void onControlFragmentHide() {
        dismissRecommendWindow();
        dismissSignUpDialog();
        dismissLotteryDialog();
        dismissAccountInfoDialog();
        if (buildingInitWindow != null && buildingInitWindow.isShowing()) {
            buildingInitWindow.dismiss();
        }
    }

    /**
     * Returns once the popup has timed out. Otherwise it re-measures and shows the popup above the
     * recommend icon, its x set so three quarters of its width lies left of the icon's centre: an
     * icon at x 900, 60 wide, with a 400 wide popup gives 900 + 30 - 300 = 630.
     */
    public void onControlFragmentShow() {
        if (buildingInitDismiss) {
            return;
        }
        buildingInitView.measure(0, 0);
        int height = buildingInitView.getMeasuredHeight();
        int width = buildingInitView.getMeasuredWidth();
        int location[] = new int[2];
        recommendImage.getLocationInWindow(location);
        buildingInitWindow.showAtLocation(recommendImage, Gravity.NO_GRAVITY,
                location[0] + recommendImage.getWidth() / 2 - width * 3 / 4,
                location[1] - height);
    }


    /**
     * Builds the small building popup from the init reply: sale status 0, 1 and 2 pick the label
     * and background, and property type and feature texts are joined with commas and split into
     * tags. The popup does not take focus, closes after RECOMMEND_CARD_DISPLAY_TIME, and a tap
     * closes it and opens the building detail.
     */
    private void showAtsomeView(View view, LiveroomInitMsgModel data) {
        LiveroomInitMsgModel.BuildingData building = data.getData().getBuilding();
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        View buildingView = LayoutInflater.from(getMyActivity()).inflate(R.layout.layout_live_host_recommend_houses_small, null);
        buildingInitView = buildingView;
        ImageView houseImg = buildingView.findViewById(R.id.header_show_iamge);
        TextView houseTitle = buildingView.findViewById(R.id.text_house_title);
        TextView houseAddress = buildingView.findViewById(R.id.text_house_location);
        TextView housePrice = buildingView.findViewById(R.id.text_house_price);
        TextView houseStatus = buildingView.findViewById(R.id.text_house_status);
        AutoLableLayout houseLabelsLayout = buildingView.findViewById(R.id.text_lables);

        if (building.getSaleStatus() == 0) {
            houseStatus.setText("待售");
            houseStatus.setBackgroundResource(R.drawable.rectangle_solid_color_ffaabbdd_corner_2_radius);
        } else if (building.getSaleStatus() == 1) {
            houseStatus.setText("在售");
            houseStatus.setBackgroundResource(R.drawable.rectangle_solid_color_ffaacc99_corner_2_radius);
        } else if (building.getSaleStatus() == 2) {
            houseStatus.setText("售罄");
            houseStatus.setBackgroundResource(R.drawable.rectangle_solid_color_ff9f9fa6_corner_2_radius);
        }
        houseTitle.setText(building.getProjName());
        houseAddress.setText(String.format("%s-%s", building.getDistrictName(), building.getProjAddress()));
        housePrice.setText(building.getShowPriceDesc());

        String propertyTypeDesc = building.getPropertyTypeDesc();
        String projFeatureDesc = building.getProjFeatureDesc();
        // An empty property type falls back to the features; when both are present they join as
        // "a,b", so the tag list gets both parts.
        if (StringUtils.isEmpty(propertyTypeDesc)) {
            propertyTypeDesc = projFeatureDesc;
        } else if (!StringUtils.isEmpty(projFeatureDesc)) {
            propertyTypeDesc += "," + projFeatureDesc;
        }
        houseLabelsLayout.setIsSmall(true);
        if (TextUtils.isEmpty(propertyTypeDesc)) {
            houseLabelsLayout.setData(null);
        } else {
            houseLabelsLayout.setData(Arrays.asList(propertyTypeDesc.split(",")));
        }

        Glide.with(getActivity()).load(building.getProjPhotoUrl()).into(houseImg);
        buildingView.measure(0, 0);
        int height = buildingView.getMeasuredHeight();
        int width = buildingView.getMeasuredWidth();
        buildingInitWindow = new PopupWindow(buildingView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buildingInitWindow.setFocusable(false);
        buildingInitWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + view.getWidth() / 2 - width * 3 / 4,
                location[1] - height);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                buildingInitDismiss = true;
                if (buildingInitWindow != null) {
                    buildingInitWindow.dismiss();
                }
            }
        }, RECOMMEND_CARD_DISPLAY_TIME);

        buildingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildingInitWindow.dismiss();
                jumpToBuildDetail(building.getPid(), building.getProjName(), building.getWebPageUrl(), false, "");
            }
        });
    }

    /**
     * Waits 100 ms, then, if the popup is still up, re-measures it and shows it again at the
     * recommend icon's new window position.
     */
    private void updateInitPosition() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (buildingInitWindow != null && buildingInitWindow.isShowing()) {
                    buildingInitView.measure(0, 0);
                    int height = buildingInitView.getMeasuredHeight();
                    int width = buildingInitView.getMeasuredWidth();
                    int location[] = new int[2];
                    recommendImage.getLocationInWindow(location);
                    buildingInitWindow.dismiss();
                    buildingInitWindow.showAtLocation(recommendImage, Gravity.NO_GRAVITY,
                            location[0] + recommendImage.getWidth() / 2 - width * 3 / 4,
                            location[1] - height);
                }
            }
        }, 100);
    }

    /**
     * Passes the event to the base class only.
     */
    @Override
    public void dealRxEvent(RxEvent event) {
        super.dealRxEvent(event);
    }
}
