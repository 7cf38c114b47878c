/*
 * Runs the one-to-one IM chat screen: it shows the message list, sends text, image, voice and
 * broker invitation messages, and records voice clips from a press-and-hold gesture. navToChat
 * checks its inputs and starts the screen. onCreate builds the views, and a ChatPresenter then
 * reports back through the ChatView callbacks: blacklist state, the two user profiles, chat
 * detail, and recent or older messages. Outgoing messages are first added to the adapter through
 * insertMessage and then handed to the presenter; images and voice clips are uploaded before they
 * are sent. Code that needs both profiles reads leftUser as the peer ("toName") and rightUser as
 * the current account ("fromName"), and chatType, set from their roles, decides how the three
 * action buttons behave.
 */
package com.sohu.focus.live.im.view;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NavUtils;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.simon.permissionlib.annotation.PermissionFail;
import com.simon.permissionlib.annotation.PermissionSuccess;
import com.simon.permissionlib.core.PermissionHelper;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.BaseSupFloatingActivity;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.databinding.ActivityImChatBinding;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.api.ReadMessageRequest;
import com.sohu.focus.live.im.api.UploadFileRequest;
import com.sohu.focus.live.im.adapter.ChatAdapter;
import com.sohu.focus.live.im.adapter.holder.contract.TextMessageView;
import com.sohu.focus.live.im.adapter.ChatListener;
import com.sohu.focus.live.im.cache.MessageCache;
import com.sohu.focus.live.im.presenter.ChatPresenter;
import com.sohu.focus.live.im.session.IMSessionHelper;
import com.sohu.focus.live.im.contract.ChatView;
import com.sohu.focus.live.im.message.ImageMessage;
import com.sohu.focus.live.im.message.InvitationMessage;
import com.sohu.focus.live.im.message.NewProjectCardMessage;
import com.sohu.focus.live.im.message.ProjectCardMessage;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.message.TypingMessage;
import com.sohu.focus.live.im.message.UnknownMessage;
import com.sohu.focus.live.im.message.VoiceMessage;
import com.sohu.focus.live.im.model.ChatDetailModel;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.factory.MessageFactory;
import com.sohu.focus.live.im.model.VO.BrokerCardVO;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.im.widget.FocusChatInputView;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.secondhouse.presenter.CallHelper;
import com.sohu.focus.live.secondhouse.presenter.RealtorProfilePresenter;
import com.sohu.focus.live.secondhouse.view.RealtorProfileView;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.util.PictureImageEngine;
import com.sohu.focus.live.wallet.model.UploadFileModel;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class IMChatActivity extends BaseSupFloatingActivity implements ChatListener, ChatView, Message.ItemListener, RealtorProfileView {

    /**
     * Key under which navToChat stores the serializable IMChatParams; initData reads it back and
     * casts it without a null check.
     */
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PEER = "conversationPeer";
    private static final String TAG = IMChatActivity.class.getSimpleName();
    /**
     * Values compared with BlackDetailModel.getData() in onCheckBlacklist; any other value leaves
     * the screen with neither chat info loaded nor a dialog shown.
     */
    private static final int BLACKLIST_TYPE_NORMAL = 0; //不在黑名单
    private static final int BLACKLIST_TYPE_SELF_TO_OTHER = 1; //自己加与别人黑名单
    private static final int BLACKLIST_TYPE_SELF_BY_OTHER = 2; //被别人拉黑
    private static final int BLACKLIST_TYPE_EACH_OTHER = 3; //互相拉黑

    /**
     * Tag matched on RxBus events by the subscription in initView; an event with this tag marks
     * the broker as liked in the list and the like button.
     */
    public static final String RX_EVENT_UPDATE_USER_LIKE_STATUS = "update_user_like_status";

    /**
     * Checks run in this order: not logged in opens login; missing params, an empty peer or the
     * peer "0" shows a retry toast; a peer equal to the own user id shows a toast. Only then does
     * it start the activity. Example: a peer equal to AccountManager's user id never opens a chat.
     */
    public static void navToChat(Context context, IMChatParams params) {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(context);
            return;
        }
        if (params == null || StringUtils.isEmpty(params.conversationPeer) || params.conversationPeer.equals("0")) {
            ToastUtil.show(context.getString(R.string.chat_open_fail_please_retry));
            return;
        }
        if (params.conversationPeer.equals(AccountManager.INSTANCE.getUserId())) {
            ToastUtil.show(context.getString(R.string.chat_self_to_self));
            return;
        }

        Intent chatIntent = new Intent(context, IMChatActivity.class);
        chatIntent.putExtra(EXTRA_PARAMS, params);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof Activity)) {
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chatIntent);
    }

    /**
     * Used only to post runnables (resetTitle and the like-status update) on the main thread;
     * handleMessage does nothing, and the activity is held only through a WeakReference.
     */
    static class ActivityHandler extends Handler {
        private WeakReference<IMChatActivity> activityRef;

        public ActivityHandler(IMChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
        }
    }

    ActivityImChatBinding binding;

    private Handler handler = new ActivityHandler(this);
    /**
     * Posted 3000 ms after a typing notice in onNewMessage, this puts the peer's nickname back
     * into the title that the typing notice replaced.
     */
    private Runnable resetTitle = new Runnable() {
        @Override
        public void run() {
            if (binding.tvTitle != null && leftUser != null) {
                binding.tvTitle.setText(leftUser.getNickName());
            }
        }
    };
    private IMChatParams imChatParams;
    private ChatPresenter chatPresenterProxy;
    ChatAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private UserInfoModel.UserInfoData rightUser, leftUser;
    /**
     * The id of the first message for which older history was last requested; the scroll listener
     * skips a request when the top message still has this id.
     */
    private String loadingMoreMsgId = ""; //消息id 防止重复请求
    /**
     * Set to true by insertMessage and by onNewMessage for displayable messages; onStop then sends
     * a read-all request and onDestroy saves messages through the presenter.
     */
    private boolean shouldUpdateCache = false; //是否需要存储消息记录
    /**
     * Chat detail of the broker side, filled by onGetChatDetail or set to an empty model when
     * neither side is a broker; the button handlers and sendText(String) dereference it.
     */
    ChatDetailModel likeModel;
    private RealtorProfilePresenter realtorProfilePresenter;

    //聊天类型
    private static final int CHAT_ALL_NORMAL = 0; //全部是普通人
    private static final int CHAT_BROKER_TO_NORMAL = 1; //房经理发给普通人
    private static final int CHAT_NORMAL_TO_BROKER = 2; //普通人发给房经理
    private static final int CHAT_ALL_BROKER = 3; //全部是房经理

    /**
     * Chosen in shouldShowBrokerOperationCard and possibly changed again in onGetChatDetail; it
     * picks button labels and click behaviour and sets the toRealtor/fromRealtor flags in
     * buildExtension.
     */
    private int chatType = CHAT_ALL_NORMAL;

    //房经理身份状态
    private static final int STATUS_BROKER_DELETED = -1; //删除
    private static final int STATUS_BROKER_DISABLE = 0; //禁用
    private static final int STATUS_BROKER_ENABLE = 1; //开启

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView reads imChatParams and calls the
        // presenter; initTitle only sets click listeners that read those fields later.
        super.onCreate(savedInstanceState);
        binding = ActivityImChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitle();
        initData();
        initView();
        setAutoHideKeyboard(false);
    }

    private void initTitle() {
        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }

        // The soft keyboard is hidden before anything else, using etChat's window token.
        binding.imgBack.setOnClickListener((v) -> {

            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(findViewById(R.id.etChat).getWindowToken(),
                    0);

            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // When this chat is the root of its task (base activity equals top activity), the
            // parent activity is started with CLEAR_TOP, so closing the chat does not leave an
            // empty task.
            if (activityManager != null && StringUtils.isNotEmpty(activityManager.getRunningTasks(1))) {
                if (activityManager.getRunningTasks(1).get(0).baseActivity.equals(activityManager.getRunningTasks(1).get(0).topActivity)) {
                    Intent upIntent = NavUtils.getParentActivityIntent(IMChatActivity.this);
                    upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(upIntent);
                }
            }

            // The presenter is told the conversation was left before the screen finishes.
            chatPresenterProxy.leaveConversation(imChatParams.conversationPeer);
            finish();
        });
        binding.imgMore.setOnClickListener((v) -> {
            showMoreDialog();
        });
    }

    private void initData() {
        // The presenter is built with this activity as its view, so its results come back through
        // the ChatView callbacks in this class.
        imChatParams = (IMChatParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        chatPresenterProxy = new ChatPresenter(this, imChatParams.conversationPeer, imChatParams.conversationType);
        chatPresenterProxy.init(imChatParams.conversationPeer);
    }

    @Override
    public void onCheckBlacklist(BlackDetailModel blackDetailModel) {
        if (blackDetailModel != null) {
            if (blackDetailModel.getData() == BLACKLIST_TYPE_NORMAL) {
                initChatInfo();
            } else if (blackDetailModel.getData() == BLACKLIST_TYPE_SELF_TO_OTHER || blackDetailModel.getData() == BLACKLIST_TYPE_EACH_OTHER) {
                showChatDisableDialog(getString(R.string.chat_send_failed));
            } else if (blackDetailModel.getData() == BLACKLIST_TYPE_SELF_BY_OTHER) {
                showChatDisableDialog(getString(R.string.not_support_send_message));
            }
        }
    }

    /**
     * Loads both users' info through the presenter (results arrive in onRightInfo and onLeftInfo)
     * and registers the peer as the active conversation in IMAccountInfo.
     */
    private void initChatInfo() {
        chatPresenterProxy.loadChatInfo();
        IMAccountInfo.INSTANCE.startConversation(imChatParams.conversationPeer);
    }

    private void initView() {
        if (StringUtils.isNotEmpty(imChatParams.projectName)) {
            binding.tvProjectName.setVisibility(View.VISIBLE);
            binding.tvProjectName.setText(imChatParams.projectName);
        } else {
            binding.tvProjectName.setVisibility(View.GONE);
        }

        binding.tvTitle.setText(imChatParams.titleName);

        // Only this extraAction shows the live-room banner; onGetRoomDetail later fills in its
        // title, image and time and sets its click action.
        if (imChatParams.extraAction == 10) { // 展示相关直播
            binding.rlSystemMessage.setVisibility(View.VISIBLE);
            chatPresenterProxy.getRoomDetail(imChatParams.liveRoomId);
        } else {
            binding.rlSystemMessage.setVisibility(View.GONE);
        }

        if (!AccountManager.INSTANCE.isLogin()) {
            binding.tvRecommendLogin.setVisibility(View.VISIBLE);
            binding.tvRecommendLogin.setText(getString(R.string.im_recommend_login));
        } else {
            binding.tvRecommendLogin.setVisibility(View.GONE);
        }

        // Connects the more panel to the keyboard helpers, with etChat as the focus view, so the
        // library switches between the soft keyboard and the panel.
        KeyboardUtil.attach(this, binding.llMorePlane);
        KPSwitchConflictUtil.attach(binding.llMorePlane, null, binding.chatInputBar.getEtChat());

        binding.chatInputBar.setChatView(this);

        // Reacts only when the requested visibility differs from the panel's current one. In TEXT
        // mode, hiding is done by hiding the soft keyboard and leaving the panel to the keyboard
        // helpers; in other modes the panel is set to GONE directly.
        binding.chatInputBar.getInputBarState().getMoreBarVisible().observe(this, isMorePlaneVisible -> {
            boolean isVisible = binding.llMorePlane.getVisibility() == View.VISIBLE;
            if (isMorePlaneVisible != isVisible) {
                if (isMorePlaneVisible) {
                    binding.llMorePlane.setVisibility(View.VISIBLE);
                } else {
                    if (binding.chatInputBar.getInputBarState().getInputMode().getValue() == FocusChatInputView.InputMode.TEXT) {
                        KeyboardUtil.hideKeyboard(binding.chatInputBar.getEtChat());
                    } else {
                        binding.llMorePlane.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Picks a single still image from the gallery, with no camera entry and no GIFs;
        // sendImageMessage ignores an empty path.
        binding.llSelectImage.setOnClickListener((v) -> {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PictureImageEngine.INSTANCE)
                    .selectionMode(PictureConfig.SINGLE)
                    .isCamera(false)
                    .isGif(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            //真实路径为空时使用 Android Q 路径
                            boolean isAndroidQ = StringUtils.isEmpty(result.get(0).getRealPath());
                            LocalMedia localMedia = result.get(0);
                            // When the picker gives no real path, the Android Q copy path is used
                            // instead.
                            String originPath = isAndroidQ ? localMedia.getAndroidQToPath() : localMedia.getRealPath();
                            sendImageMessage(originPath);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });
        // Every input mode except NONE scrolls to the last message; the 100 ms delay lets the
        // input bar's layout change first.
        binding.chatInputBar.getInputBarState().getInputMode().observe(this, new Observer<FocusChatInputView.InputMode>() {
            @Override
            public void onChanged(FocusChatInputView.InputMode inputMode) {
                if (inputMode != FocusChatInputView.InputMode.NONE) {
                    binding.chatInputBar.postDelayed(() -> binding.rvChatList.scrollToPosition(adapter.getCount() - 1), 100);
                }
            }
        });

        CornerUtils.setCorner(binding.llVoiceStatus, CornerType.ALL, 8);

        // DOWN stops any voice playback, enters SPEAKING and asks for the mic permission;
        // recording itself starts in onSuccessAudio. MOVE sets the state from the finger's y
        // relative to the button: above -100 px means cancel; otherwise more than 10 seconds left
        // means SPEAKING, below 0 means timeout, and anything else an alert. Example: 7 seconds
        // left gives SPEAKING_ALERT showing 7.
        binding.chatInputBar.setVoiceInputSwipeUpGestureListener((view, event) -> {
            //判断手势上滑距离
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    adapter.stopPlayVoice();
                    recordStatus.setValue(RecordStatus.SPEAKING);
                    checkAudioPermission();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    if (y < -100) {
                        recordStatus.setValue(RecordStatus.SPEAKING_CANCEL);
                    } else {
                        if (recordRemainingTime > 10) {
                            recordStatus.setValue(RecordStatus.SPEAKING);
                        } else if (recordRemainingTime < 0) {
                            recordStatus.setValue(RecordStatus.SPEAKING_TIMEOUT);
                        } else {
                            recordStatus.setValue(RecordStatus.SPEAKING_ALERT);
                        }
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    recordStatus.setValue(RecordStatus.SPEAKING_CANCEL);
                    // falls through: a cancelled gesture ends the recording unsent
                case MotionEvent.ACTION_UP:
                    // A cancelled gesture clears the output path, so the send check below skips
                    // the clip. Duration is sent in milliseconds. Example: released 5.5 s in, the
                    // last tick leaves 55 seconds remaining, recordTotalTime is 5, and 5000 ms is
                    // sent.
                    if (recordStatus.getValue() == RecordStatus.SPEAKING_CANCEL) {
                        recordOutFilePath = "";
                    }
                    stopCountdownRecord();
                    stopRecord();
                    if (!TextUtils.isEmpty(recordOutFilePath)) {
                        sendVoiceMessage(recordOutFilePath, recordTotalTime * 1000);
                        recordOutFilePath = "";
                    }
                    // Going back to NO_SPEAK hides the recording overlay through the observer
                    // below.
                    recordStatus.setValue(RecordStatus.NO_SPEAK);
                    break;
            }
            return false;
        });

        // Maps each recording state to the overlay. The casts need ivVoiceStatus's drawable to be
        // an AnimationDrawable. TIMEOUT keeps the overlay visible but stops the animation; ALERT
        // shows the seconds left; CANCEL turns the hint red.
        recordStatus.observe(this, status -> {
            switch (status) {
                case NO_SPEAK:
                    ((AnimationDrawable) binding.ivVoiceStatus.getDrawable()).stop();
                    binding.flVoiceStatus.setVisibility(View.GONE);
                    binding.tvVoiceStatus.setText(R.string.slip_up_to_cancel_sending);
                    binding.tvVoiceStatus.setTextColor(Color.WHITE);
                    break;
                case SPEAKING:
                    binding.flVoiceStatus.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) binding.ivVoiceStatus.getDrawable()).start();
                    binding.tvVoiceStatus.setText(R.string.slip_up_to_cancel_sending);
                    binding.tvVoiceStatus.setTextColor(Color.WHITE);
                    break;
                case SPEAKING_ALERT:
                    binding.tvVoiceStatus.setText(String.format(getString(R.string.format_can_also_say), recordRemainingTime));
                    binding.tvVoiceStatus.setTextColor(Color.WHITE);
                    break;
                case SPEAKING_TIMEOUT:
                    binding.flVoiceStatus.setVisibility(View.VISIBLE);
                    ((AnimationDrawable) binding.ivVoiceStatus.getDrawable()).stop();
                    binding.tvVoiceStatus.setText(R.string.slip_up_to_cancel_sending);
                    binding.tvVoiceStatus.setTextColor(Color.WHITE);
                    break;
                case SPEAKING_CANCEL:
                    binding.tvVoiceStatus.setText(getString(R.string.release_finger_to_cancel_sending));
                    binding.tvVoiceStatus.setTextColor(getColor(R.color.color_FD4D4F));
                    break;
            }
        });

        // The adapter is created here but is attached to the RecyclerView only in setAdapter, once
        // recent messages arrive.
        adapter = new ChatAdapter(this);
        adapter.setListener(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvChatList.setLayoutManager(linearLayoutManager);
        binding.rvChatList.setItemAnimator(new DefaultItemAnimator());
        // Touching the list collapses the input bar. Returning false lets the list still scroll,
        // and performClick on UP keeps click accessibility intact.
        binding.rvChatList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.chatInputBar.collapseInputBar();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return false;
        });
        // When scrolling stops at the very top, older messages are requested before the current
        // first item, once per first-message id. The top child's position and offset are saved so
        // that onMoreMessages can keep the view in place.
        binding.rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !binding.rvChatList.canScrollVertically(-1)) {
                    Message firstMsg = null;
                    if (adapter.getCount() > 0) {
                        firstMsg = adapter.getItem(0);
                    }
                    if (firstMsg != null && !firstMsg.getId().equals(loadingMoreMsgId)) {
                        chatPresenterProxy.loadMoreMessages(firstMsg);
                        loadingMoreMsgId = firstMsg.getId();
                    }
                    getPositionAndOffset();
                }

            }

        });


        // In broker-to-normal chats the button sends a praise invitation; in other chats it likes
        // the broker, but only when a realtorId is known.
        binding.llImChatLike.setOnClickListener((v) -> {
            if (chatType == CHAT_BROKER_TO_NORMAL) {
                sendPriseMessage();
            } else {
                if (likeModel == null || StringUtils.isEmpty(likeModel.getData().getRealtorId())) {
                    return;
                }
                chatPresenterProxy.likeRealtor(likeModel.getData().getRealtorId());
            }
        });

        // The broker sends a phone invitation; any other user calls the broker, but only when the
        // chat detail reports isMobile.
        binding.llImChatPhone.setOnClickListener((v) -> {

            if (chatType == CHAT_BROKER_TO_NORMAL) {
                sendTelMessage();
            } else {
                if (likeModel == null || !likeModel.getData().isMobile()) {
                    return;
                }
                CallHelper.call(likeModel.getData().getRealtorId(), IMChatActivity.this);
            }
        });

        // The broker needs a WeChat account on file before sending one; any other user copies the
        // broker's account to the clipboard.
        binding.llImChatWechat.setOnClickListener((v) -> {
            if (chatType == CHAT_BROKER_TO_NORMAL) {
                if (likeModel == null || StringUtils.isEmpty(likeModel.getData().getWxAccount())) {
                    ToastUtil.show(getString(R.string.have_not_filled_wx_account));
                    return;
                }
                sendWechatMessage();

            } else {
                if (likeModel == null || StringUtils.isEmpty(likeModel.getData().getWxAccount())) {
                    return;
                }
                StringUtils.copyToClipboard(this, likeModel.getData().getWxAccount());

                ToastUtil.show(getString(R.string.wx_been_copied));
            }

        });

        // initView can run again from onNewIntent, so a subscription that is still live is reused
        // rather than duplicated.
        if (userLikeSubscription == null || userLikeSubscription.isUnsubscribed()) {
            userLikeSubscription = RxBus.getInstance().subscribe(RxEvent.class, rxEvent -> {
                if (RX_EVENT_UPDATE_USER_LIKE_STATUS.equals(rxEvent.getTag())) {
                    // The update is posted to the handler, created with the activity on the main
                    // thread, so the view changes run there whatever thread RxBus delivers on.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ChatAdapter.setLike(true);
                            adapter.notifyDataSetChanged();
                            binding.tvImChatLikeLabel.setText(getString(R.string.liked));
                            binding.tvImChatLikeLabel.setTextColor(getColor(R.color.color_FF9933));
                            if (likeModel != null && likeModel.getData() != null) {
                                likeModel.getData().setLike(true);
                            }
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // leaveConversation runs before the panel check, so it also runs when back only collapses
        // the more panel and the screen stays open.
        chatPresenterProxy.leaveConversation(imChatParams.conversationPeer);
        if (binding.llMorePlane.getVisibility() == View.VISIBLE) {
            binding.chatInputBar.collapseInputBar();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onUserLike(BaseModel baseModel) {
        if (baseModel != null) {
            if (baseModel.getCode() == BaseModel.CODE_SUCCESS) {
                ChatAdapter.setLike(true);
                adapter.notifyDataSetChanged();
                binding.tvImChatLikeLabel.setText(getString(R.string.liked));
                binding.tvImChatLikeLabel.setTextColor(getColor(R.color.color_FF9933));
                sendText(getString(R.string.thank_your_service_and_like_it));
                ToastUtil.show(getString(R.string.is_liked));
            }
        } else {
            ToastUtil.show(getString(R.string.the_like_failed));
        }

    }


    /**
     * Attaches the adapter with the peer avatar on the left and the own avatar on the right, using
     * "" for a missing user. When the params carry no title, the title falls back from real name
     * to nickname to the default name.
     */
    public void setAdapter() {
        adapter.setAvatar(leftUser != null ? leftUser.getAvatar() : "", rightUser != null ? rightUser.getAvatar() : "");
        binding.rvChatList.setAdapter(adapter);
        if (StringUtils.isEmpty(imChatParams.titleName)) {
            // fill empty
            if (null != leftUser) {
                if (StringUtils.isNotEmpty(leftUser.getRealName())) {
                    binding.tvTitle.setText(leftUser.getRealName());
                } else if (StringUtils.isNotEmpty(leftUser.getNickName())) {
                    binding.tvTitle.setText(leftUser.getNickName());
                } else {
                    binding.tvTitle.setText(getString(R.string.default_nick_name));
                }
            }
        }
    }

    /**
     * Kept so that onNewIntent can remove a jump listener that collapseInputBarThenJump registered
     * but that has not fired yet.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        if (null != globalLayoutListener) {
            binding.chatInputBar.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        IMChatParams newChatParams = (IMChatParams) getIntent().getSerializableExtra(EXTRA_PARAMS);

        boolean shouldNewInit = needRefreshAll(imChatParams, newChatParams);

        if (shouldNewInit) {
            initTitle();
            initData();
            initView();
        }
    }

    /**
     * Projects count as the same when both are null, or both are non-null with equal pids.
     * Example: same peer, old project pid "A", new params without a project gives isSameProject
     * false, so the screen is refreshed.
     */
    private boolean needRefreshAll(IMChatParams imChatParams, IMChatParams newChatParams) {
        boolean isSameConversation = imChatParams.conversationPeer.equals(newChatParams.conversationPeer);
        boolean isSameProject = imChatParams.imProjectModel != null && newChatParams.imProjectModel != null && StringUtils.isEqual(imChatParams.imProjectModel.getPid(), newChatParams.imProjectModel.getPid());
        isSameProject = imChatParams.imProjectModel == null && newChatParams.imProjectModel == null ? true : isSameProject;
        return !(isSameConversation && isSameProject);
    }

    @Override
    protected void onResume() {
        // The conversation is registered with IMSessionHelper again on every resume, not only on
        // the first start.
        super.onResume();
        IMSessionHelper.getInstance().enterConversation(imChatParams.conversationPeer);
    }


    /**
     * The options dialog sits at the bottom, 95% of the screen width and 20 px above the edge; for
     * example, 1080 px becomes 1026 px. Its options open the about page or the blacklist
     * confirmation.
     */
    private void showMoreDialog() {
        MoreDialog moreDialog = new MoreDialog(this, false, new MoreDialog.Callback() {
            @Override
            public void onAboutClick() {
                FocusWebViewActivity.naviToWebView(IMChatActivity.this, new WebViewParams.Builder().url("https://m.focus.cn/about/item/408_0.html").build());
            }

            @Override
            public void onBlacklistClick() {
                showAddBlacklistWarnDialog();
            }

            @Override
            public void onOtherClick() {
            }
        });
        Window window = moreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (ScreenUtil.getScreenWidth(this) * 0.95);
        attr.y = 20;
        window.setAttributes(attr);
        moreDialog.show();
    }

    /**
     * Confirming calls the presenter's addToBlacklist; its success reaches onAddToBlacklist, which
     * closes the screen.
     */
    private void showAddBlacklistWarnDialog() {
        SpannableString title = new SpannableString(getString(R.string.warning_add_to_blacklist));
        title.setSpan(new ForegroundColorSpan(getColor(R.color.color_6D6D73)), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        CommonDialog dialog = new CommonDialog.Builder(ContextUtil.getContext())
                .setSpannableMessage(title)
                .setSpannable(true)
                .setLeftTextRes(R.string.cancel)
                .setLeftTextColor(getColor(R.color.color_232323))
                .setRightTextRes(R.string.confirm)
                .setRightTextColor(getColor(R.color.color_232323))
                .setRightListener((v) -> {
                    chatPresenterProxy.addToBlacklist();
                })
                .build();
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 显示被加入或加入了黑名单 不能聊天弹窗
     *
     * @param warning 提示文案
     */

    private void showChatDisableDialog(String warning) {
        SpannableString spannableString = new SpannableString(warning);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_6D6D73)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setSpannableMessage(spannableString)
                .setSpannable(true)
                .setSingleButton(true)
                .setSingleText(getString(R.string.get_it))
                .setSingleListener(v -> {
                    // Acknowledging the warning closes the chat screen, because chatting is not
                    // allowed in this state.
                    finish();
                });

        builder.build().show(getSupportFragmentManager(), TAG);
    }

    public void clearAllMessage() {
        adapter.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
        onNewMessage(msg);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage timMessage) {
        long uniId = timMessage.getMsgUniqueId();
        List<Message> messages = adapter.getAllData();
        for (Message m : messages) {
            if (m.getTIMMessage() == null) {
                continue;
            }
            long newUniId = m.getTIMMessage().getMsgUniqueId();
            if (newUniId != uniId) {
                continue;
            }
            switch (code) {
                case 9518:
                case 9519:
                case 9520:
                    ToastUtil.show(getString(R.string.network_error_please_wait_to_retry));
                    break;
                case 80001:
                    ToastUtil.show(getString(R.string.content_contains_sensitive_words));
                    break;
                case 20012:
                    ToastUtil.show(getString(R.string.send_to_much_and_forbidden_to_speak));
                    break;
                case 20006:
                    ToastUtil.show(getString(R.string.forbidden_to_send_message));
                    break;
                case 120001:
                    ToastUtil.show(desc);
                    break;
                default:
                    ToastUtil.show(getString(R.string.an_unknown_error_has_occurred));
                    break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendText() {
        Message<TextMessageView> textMessage = new TextMessage(binding.chatInputBar.getText(), buildExtension());
        textMessage.setStatus(1);

        insertMessage(textMessage);
        setOfflinePushSetting(textMessage.getTIMMessage(), textMessage.getSummary());
        chatPresenterProxy.sendMessage(textMessage);

        binding.chatInputBar.setText("");
    }


    @Override
    public void showDraft(TIMMessageDraft timMessageDraft) {
        TextMessage.getString(timMessageDraft.getElems(), IMChatActivity.this).toString();
    }

    @Override
    public void sending() {

    }

    public void sendImage() {

    }

    public void sendPhoto() {

    }

    public void sendVideo(String filePath) {

    }

    public void sendFile() {

    }

    @Override
    public void onGetRoomDetail(RoomModel roomModel) {
        if (roomModel == null || roomModel.getData() == null || roomModel.getData().getLiveroom() == null) {
            return;
        }

        binding.tvSystemMessage.setText(roomModel.getData().getLiveroom().getTitle());
        Glide.with(IMChatActivity.this).load(roomModel.getData().getLiveroom().getImageUrl()).into(binding.ivSystemMessage);
        binding.tvSystemMessageTime.setText(TimeUtils.formatTime(NumberUtils.parseLong(roomModel.getData().getLiveroom().getCreateTime(), 0)));
        binding.rlSystemMessage.setOnClickListener((v) -> {
            PlayerPresenter.PlayerParams map = new PlayerPresenter.PlayerParams();
            map.isLive = roomModel.getData().getLiveroom().getStatus() == 1 || roomModel.getData().getLiveroom().getStatus() == 2 ? true : false;
            map.from = 3;
            map.roomId = imChatParams.liveRoomId;
            map.chatRoomId = roomModel.getData().getLiveroom().getChatroomId();
            if (roomModel.getData().getLiveroom().getType().equals("2")) {
                map.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
            } else {
                map.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
            }
            LivePlayerActivity.naviToLivePlayer(IMChatActivity.this, map, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        });

    }

    public void onNewMessage(List<TIMMessage> messages) {
    }

    /**
     * Builds the extension map attached to outgoing messages. pname uses the project model's title
     * when there is one and projectName otherwise, and pid is "" without a project. The realtor
     * flags follow chatType, so CHAT_ALL_BROKER and CHAT_ALL_NORMAL leave both false. It
     * dereferences leftUser and rightUser.
     */
    private Map<String, Object> buildExtension() {
        Map<String, Object> extensions = new HashMap<>();
        extensions.put("cityName", LocationManager.INSTANCE.getCurrentCityName());
        extensions.put("toName", leftUser.getNickName());
        extensions.put("pname", imChatParams.imProjectModel == null ? imChatParams.projectName : imChatParams.imProjectModel.getTitle());
        extensions.put("fromName", rightUser.getNickName());
        extensions.put("pid", imChatParams.imProjectModel != null ? imChatParams.imProjectModel.getPid() : "");
        extensions.put("cityId", LocationManager.INSTANCE.getCurrentCityId());
        extensions.put("toRealtor", chatType == CHAT_NORMAL_TO_BROKER);
        extensions.put("fromRealtor", chatType == CHAT_BROKER_TO_NORMAL);
        extensions.put("fromAvatar", rightUser.getAvatar());
        return extensions;
    }

    @Override
    public void onProgressDismiss() {
        dismissProgress();
    }

    public void onNotifyChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecentMessages(List<Message> recentMessages) {
        setAdapter();
        adapter.clear();
        if (StringUtils.isNotEmpty(recentMessages)) {
            adapter.addAll(recentMessages);
            if (recentMessages.size() >= 10) {
                linearLayoutManager.setStackFromEnd(true);
            } else {
                linearLayoutManager.setStackFromEnd(false);
            }
        }
        sendProjectCard();
        binding.rvChatList.scrollToPosition(adapter.getCount() - 1);
    }

    /**
     * States of the hold-to-talk gesture; the observer in initView turns each one into overlay
     * text and animation.
     */
    private enum RecordStatus {
        NO_SPEAK, SPEAKING, SPEAKING_ALERT, SPEAKING_TIMEOUT, SPEAKING_CANCEL;
    }

    private CountDownTimer recordCountDownTimer;
    private MediaRecorder recorder;
    private MutableLiveData<RecordStatus> recordStatus = new MutableLiveData<>(RecordStatus.NO_SPEAK);
    /**
     * -1 means no active countdown, which is the value before the first tick and after onFinish;
     * ticks set it to whole seconds left, rounded up.
     */
    private int recordRemainingTime = -1; //剩余录制时间
    private int recordTotalTime = 0; //音频时长
    private boolean isRecording = false;
    /**
     * Empty until the countdown has run about one second; when non-empty at ACTION_UP, the clip is
     * sent.
     */
    private String recordOutFilePath = ""; //输出路径
    /**
     * Set by startRecord and cleared when prepare or start throws; copied into recordOutFilePath
     * by the timer.
     */
    private String recordOutFilePathTemp = "";

    /**
     * A single timer is created on first use and reused; cancel then start restarts a full 60 s
     * run ticking every 200 ms.
     */
    private void countdownRecord() {
        recordRemainingTime = -1;
        if (recordCountDownTimer == null) {
            recordCountDownTimer = new CountDownTimer(60 * 1000, 200) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 54500 ms left gives 54 + 1 = 55, so recordTotalTime becomes 5; the
                    // very first tick at 60000 ms gives 61.
                    recordRemainingTime = (int) (millisUntilFinished / 1000) + 1;

                    // Remaining time first reads 59 once more than one second has passed, so
                    // shorter presses never set an output path and send nothing.
                    if (recordRemainingTime == 59) {
                        isRecording = true;
                        recordOutFilePath = recordOutFilePathTemp;
                    }
                    if (recordRemainingTime < 11 && (recordStatus.getValue() != RecordStatus.SPEAKING_CANCEL)) {
                        recordStatus.setValue(RecordStatus.SPEAKING_ALERT);
                    }
                    recordTotalTime = 60 - recordRemainingTime;
                }

                @Override
                public void onFinish() {
                    // When the full minute runs out, the recorder stops and the duration is fixed
                    // at 60 s; the path stays set, so lifting the finger then sends a 60000 ms
                    // clip.
                    recordRemainingTime = -1;
                    recordTotalTime = 60;
                    stopRecord();//停止录音

                    if (recordStatus.getValue() != RecordStatus.SPEAKING_CANCEL) {
                        recordStatus.setValue(RecordStatus.SPEAKING_TIMEOUT);
                    }
                }
            };
        }

        recordCountDownTimer.cancel();
        recordCountDownTimer.start();
    }

    private void stopCountdownRecord() {
        if (recordCountDownTimer != null) {
            recordCountDownTimer.cancel();
        }
    }

    /**
     * Output is AAC in an ADTS stream, written to the external cache dir under the current time in
     * milliseconds. A failed prepare or start clears the temp path, so the timer copies an empty
     * path and nothing is sent.
     */
    private void startRecord() {
        //开始录制
        recordOutFilePathTemp = getExternalCacheDir() + "/" + System.currentTimeMillis() + "";
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(recordOutFilePathTemp);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            //录制失败
            e.printStackTrace();
            recordOutFilePathTemp = "";
        }
    }

    /**
     * Request code 101 ties this request to the annotated onSuccessAudio and onFailAudio methods.
     */
    private void checkAudioPermission() {
        //检查音频权限，若拿到权限就开始录音
        PermissionHelper.with(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .requestCode(101)
                .lisener(this)
                .request();
    }


    @PermissionSuccess(requestCode = 101)
    public void onSuccessAudio() {
        //用户同意授权
        Log.d(TAG, "onSuccessAudio: ");
        // Recording starts only if the gesture is still in SPEAKING, so a finger lifted or slid to
        // cancel before the permission result starts nothing. The countdown starts before the
        // recorder.
        if (recordStatus.getValue() == RecordStatus.SPEAKING) {
            Log.d(TAG, "startRecord: ");
            countdownRecord();
            startRecord();
        }
    }

    @PermissionFail(requestCode = 101)
    public void onFailAudio() {
        //用户拒绝授权
        Log.d(TAG, "onFailAudio: ");
    }

    /**
     * Stops and releases the current recorder and clears the field, so a second call, such as
     * onFinish followed by ACTION_UP, does nothing.
     */
    private void stopRecord() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet (released within the first second)
                recorder.release();
                recorder = null;
                // The catch leaves a new, unused recorder so that the release below still has an
                // object to release.
                recorder = new MediaRecorder();
            }
            recorder.release();
            recorder = null;
            isRecording = false;
        }
    }

    //如果已经发过则不再发送
    private boolean shouldShowProject(List<Message> messages, String pid) {
        if (messages != null && messages.size() != 0 && !TextUtils.isEmpty(pid)) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message msg = messages.get(i);
                if (msg instanceof NewProjectCardMessage) {
                    int val = TextUtils.equals(((NewProjectCardMessage) msg).getProjectPid(), pid) ? 0 : 1;
                    return val == 1;
                }
            }
        }
        return true;
    }

    /**
     * Adapter position and top pixel offset of the first visible row, saved by
     * getPositionAndOffset and reused by onMoreMessages.
     */
    private int lastPosition;
    private int lastOffset;

    @Override
    public void onMoreMessages(List<Message> recentMessages) {
        if (StringUtils.isNotEmpty(recentMessages)) {
            adapter.addData(recentMessages, 0);
            adapter.notifyDataSetChanged();
            lastPosition += recentMessages.size();
            if (binding.rvChatList.getLayoutManager() != null && lastPosition >= 0) {
                ((LinearLayoutManager) binding.rvChatList.getLayoutManager())
                        .scrollToPositionWithOffset(lastPosition, lastOffset);
            }
        }
    }


    @Override
    public void onNoMoreMessages() {
    }

    @Override
    public void onRightInfo(UserInfoModel.UserInfoData userInfoData) {
        rightUser = userInfoData;
    }

    @Override
    public void onLeftInfo(UserInfoModel.UserInfoData userInfoData) {
        leftUser = userInfoData;
        shouldShowBrokerOperationCard();
    }

    /**
     * Sets chatType from both users' role lists and asks for chat detail, always passing the
     * broker's id first. If neither side is a broker, the card is hidden and likeModel gets an
     * empty DataModel, so later getData() calls find an object.
     */
    private void shouldShowBrokerOperationCard() {
        if (rightUser == null || leftUser == null) {
            return;
        }

        //判断双方是否为房经理（角色类型 30000、20000、10000）
        boolean isRightBroker = (rightUser != null && rightUser.getAccreditRoleTypeList() != null) &&
                ((rightUser.getAccreditRoleTypeList().contains("30000") || rightUser.getAccreditRoleTypeList().contains("20000") || rightUser.getAccreditRoleTypeList().contains("10000"))) ? true : false;

        boolean isLeftBroker = leftUser != null && leftUser.getAccreditRoleTypeList() != null &&
                ((leftUser.getAccreditRoleTypeList().contains("30000") || leftUser.getAccreditRoleTypeList().contains("20000") || leftUser.getAccreditRoleTypeList().contains("10000"))) ? true : false;
        if (!isRightBroker && !isLeftBroker) {//双方都不是房经理
            binding.flMessageCard.setVisibility(View.GONE);
            likeModel = new ChatDetailModel();
            likeModel.setData(new ChatDetailModel.DataModel());
            chatType = CHAT_ALL_NORMAL;
        } else if (!isRightBroker && isLeftBroker) {//对方是房经理
            chatType = CHAT_NORMAL_TO_BROKER;
            binding.tvImChatPhoneLabel.setText(R.string.call_anonymously);
            binding.tvImChatLikeLabel.setText(R.string.like_it);
            binding.tvImChatWechatLabel.setText(R.string.add_wx);
            chatPresenterProxy.getChatDetail(this.leftUser.getId(),this.rightUser.getId());
        } else if (isRightBroker && !isLeftBroker) {//自己是房经理
            chatType = CHAT_BROKER_TO_NORMAL;
            binding.tvImChatPhoneLabel.setText(R.string.send_tel);
            binding.tvImChatLikeLabel.setText(R.string.send_like);
            binding.tvImChatWechatLabel.setText(R.string.send_wx);
            chatPresenterProxy.getChatDetail(this.rightUser.getId(),this.leftUser.getId());
        } else if (isRightBroker && isLeftBroker) {
            chatType = CHAT_ALL_BROKER;
            chatPresenterProxy.getChatDetail(this.leftUser.getId(),this.rightUser.getId());
        }
    }

    @Override
    public void onGetChatDetail(ChatDetailModel chatDetailModel) {
        ///聊天详情
        if (chatDetailModel == null) {
            return;
        }
        if (chatType == CHAT_ALL_BROKER) {
            if (AccountManager.INSTANCE.isRealtor()) {//自己当前是房经理身份
                if (chatDetailModel.getData().getStatus() == STATUS_BROKER_ENABLE) {
                    showChatDisableDialog(getString(R.string.can_not_chat));
                } else {
                    chatType = CHAT_BROKER_TO_NORMAL;
                    binding.tvImChatPhoneLabel.setText(R.string.send_tel);
                    binding.tvImChatLikeLabel.setText(R.string.send_like);
                    binding.tvImChatWechatLabel.setText(R.string.send_wx);
                    chatPresenterProxy.getChatDetail(rightUser.getId(), leftUser.getId());
                }
            } else {//自己当前是普通用户身份
                if (chatDetailModel.getData().getStatus() != STATUS_BROKER_ENABLE) {
                    binding.flMessageCard.setVisibility(View.GONE);
                    likeModel = new ChatDetailModel();
                    likeModel.setData(new ChatDetailModel.DataModel());
                    chatType = CHAT_ALL_NORMAL;
                } else {
                    chatType = CHAT_NORMAL_TO_BROKER;
                    binding.tvImChatPhoneLabel.setText(R.string.call_anonymously);
                    binding.tvImChatLikeLabel.setText(R.string.like_it);
                    binding.tvImChatWechatLabel.setText(R.string.add_wx);
                    sendProjectCard();
                    chatPresenterProxy.getChatDetail(leftUser.getId(), rightUser.getId());
                }
            }
        } else {//其他场景
            // The card is shown only for an enabled broker; the like label and colour follow
            // isLike, and the WeChat icon depends on whether an account is on file.
            likeModel = chatDetailModel;
            if (chatDetailModel.getData().getStatus() != STATUS_BROKER_ENABLE) {
                binding.flMessageCard.setVisibility(View.GONE);
            } else {
                binding.flMessageCard.setVisibility(View.VISIBLE);
                binding.rvChatList.scrollToPosition(adapter.getCount() - 1);
            }
            ChatAdapter.setLike(chatDetailModel.getData().isLike());
            adapter.notifyDataSetChanged();
            if (chatType == CHAT_NORMAL_TO_BROKER) {
                binding.tvImChatLikeLabel.setText(chatDetailModel.getData().isLike() ? getString(R.string.liked) : getString(R.string.like_it));
            }
            if (chatType == CHAT_BROKER_TO_NORMAL) {
                binding.tvImChatLikeLabel.setText(chatDetailModel.getData().isLike() ? getString(R.string.liked) : getString(R.string.send_like));
            }
            binding.tvImChatLikeLabel.setTextColor(getColor(chatDetailModel.getData().isLike() ? R.color.color_FF9933 : R.color.color_6D6D73));
            boolean isEmpty = TextUtils.isEmpty(chatDetailModel.getData().getWxAccount());
            binding.imgImChatWechatIcon.setImageResource((isEmpty) ? R.drawable.icon_im_chat_wechat_enable : R.drawable.icon_im_chat_wechat);

        }

    }

    public void onGetBrokerInfo(BrokerCardVO brokerCardVO) {

    }

    @Override
    public void onNewMessage(TIMMessage message) {
        // 收到自己的也进行添加
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Message newMessage = MessageFactory.createMessage(message);
        if (newMessage instanceof UnknownMessage) {
            Logger.getInstance().warn(TAG, "receive illegal msg");
        } else if (newMessage instanceof TextMessage || newMessage instanceof ProjectCardMessage
                || newMessage instanceof ImageMessage || newMessage instanceof NewProjectCardMessage
                || newMessage instanceof VoiceMessage || newMessage instanceof InvitationMessage) {
            shouldUpdateCache = true;

            if (adapter.getCount() == 0) {
                newMessage.setHasTime(null);
            } else {
                newMessage.setHasTime(adapter.getItem(adapter.getCount() - 1));
            }
            adapter.add(newMessage, adapter.getCount());
            binding.rvChatList.scrollToPosition(adapter.getCount() - 1);
            if (!linearLayoutManager.getStackFromEnd() && adapter.getCount() > 10) {
                linearLayoutManager.setStackFromEnd(true);
            }
        } else if (newMessage instanceof TypingMessage) {
            TypingMessage typingMessage = (TypingMessage) newMessage;
            TypingMessage.Type type = typingMessage.getCustomType();
            switch (type) {
                case TYPING:
                    binding.tvTitle.setText(getString(R.string.other_person_is_entering));
                    // Clearing the pending reset first makes repeated typing notices extend the 3
                    // s window instead of stacking resets.
                    handler.removeCallbacks(resetTitle);
                    handler.postDelayed(resetTitle, 3000);
                    break;
            }
        }
    }

    @Override
    public void onAddToBlacklist() {
        finish();
    }

    /**
     * Appends at the end, comparing the time header with the previous last item (or none for the
     * first message), marks the cache as changed and keeps the list at the bottom.
     */
    private void insertMessage(Message message) {
        shouldUpdateCache = true;
        if (adapter.getCount() == 0) {
            message.setHasTime(null);
        } else {
            message.setHasTime(adapter.getItem(adapter.getCount() - 1));
        }
        adapter.add(message, adapter.getCount());
        binding.rvChatList.scrollToPosition(adapter.getCount() - 1);
        if (!linearLayoutManager.getStackFromEnd() && adapter.getCount() > 10) {
            linearLayoutManager.setStackFromEnd(true);
        }
    }

    /**
     * Adds the broker's realtorId as an extra field; it needs likeModel and both profiles to be
     * loaded.
     */
    private void sendText(String text) {
        Map<String, String> extensions = new HashMap<>();
        extensions.put("realtorId", likeModel.getData().getRealtorId());
        Message<TextMessageView> textMessage = new TextMessage(text, extensions, buildExtension());
        textMessage.setStatus(1);
        insertMessage(textMessage);
        setOfflinePushSetting(textMessage.getTIMMessage(), textMessage.getSummary());
        chatPresenterProxy.sendMessage(textMessage);
    }

    /**
     * Sends only for a chat with a project in normal-to-broker mode, and is checked against the
     * list as it stands. onRecentMessages and onGetChatDetail both call it, so the card for a pid
     * is not repeated while it is the latest card.
     */
    private void sendProjectCard() {
        if (imChatParams.imProjectModel != null && chatType == CHAT_NORMAL_TO_BROKER) {
            if (shouldShowProject(adapter.getAllData(), imChatParams.imProjectModel.getPid())) {
                NewProjectCardMessage projectMessage = MessageFactory.createProjectCardMessage(imChatParams.imProjectModel.toMap(), buildExtension());
                projectMessage.setStatus(1);
                insertMessage(projectMessage);
                chatPresenterProxy.sendMessage(projectMessage);
            }
        }
    }

    /**
     * The message goes into the list with the local path before any check, so a rejected file
     * still shows in the list with status 3. The size limit is 40 MiB (41943040 bytes); a missing
     * file reports length 0 and is caught by the exists check. Uploads carry TAG so that onDestroy
     * can cancel them.
     */
    final void sendImageMessage(String imgPath) {

        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        binding.chatInputBar.collapseInputBar();
        ImageMessage imageMessage = MessageFactory.createImageMessage("", "", null);
        imageMessage.setLocalImagePath(imgPath);
        imageMessage.setStatus(1);
        insertMessage(imageMessage);
        File file = new File(imgPath);
        if (file.length() > 40 * 1024 * 1024) {
            ToastUtil.show("");
            imageMessage.setStatus(3);
            adapter.notifyDataSetChanged();
            return;
        }


        if (!file.exists()) {
            ToastUtil.show("");
            imageMessage.setStatus(3);
            adapter.notifyDataSetChanged();
            return;
        }


        UploadFileRequest request = new UploadFileRequest(file, null);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<UploadFileModel>() {
            @Override
            public void onError(UploadFileModel uploadFileModel, String msg) {
                handleUploadError(uploadFileModel, msg);
            }

            @Override
            public void onSuccess(UploadFileModel uploadFileModel, String msg) {
                handleUploadSuccess(uploadFileModel, msg);
            }

            void handleUploadSuccess(UploadFileModel uploadFileModel, String msg) {
                // Success needs both a non-null model and a success code in its data;
                // data.getMsg() is passed to fillImageMessage before push settings are set and the
                // message is sent.
                if (uploadFileModel != null && uploadFileModel.getData().getCode() == BaseModel.CODE_SUCCESS) {
                    MessageFactory.fillImageMessage(imageMessage, "", uploadFileModel.getData().getMsg(), buildExtension());
                    setOfflinePushSetting(imageMessage.getTIMMessage(), imageMessage.getSummary());
                    chatPresenterProxy.sendMessage(imageMessage);
                } else {
                    imageMessage.setStatus(3);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                imageMessage.setStatus(3);
                adapter.notifyDataSetChanged();
            }

            void handleUploadError(UploadFileModel uploadFileModel, String msg) {
                imageMessage.setStatus(3);
                adapter.notifyDataSetChanged();
                if (uploadFileModel != null) {
                    ToastUtil.show(uploadFileModel.getMsg());
                }
            }
        });

    }

    public void startSendVoice() {

    }

    public void cancelSendVoice() {

    }

    public void endSendVoice() {
    }

    /**
     * The plain file path is wrapped in a Uri so that retry can recover it with getPath();
     * duration is in milliseconds. Any non-null upload model counts as success, and its
     * data.getMsg() value fills the voice message.
     */
    private void sendVoiceMessage(String path, int duration) {
        VoiceMessage voiceMessage = MessageFactory.createVoiceMessage("", "", duration, null);
        Uri uri = Uri.parse(path);
        voiceMessage.setLocalAudioUri(uri);
        voiceMessage.setLocalDuration(duration);
        voiceMessage.setStatus(1);
        insertMessage(voiceMessage);


        File file = new File(path);
        UploadFileRequest request = new UploadFileRequest(file, null);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<UploadFileModel>() {
            @Override
            public void onError(UploadFileModel uploadFileModel, String msg) {
                handleUploadError(uploadFileModel, msg);
            }

            @Override
            public void onSuccess(UploadFileModel uploadFileModel, String msg) {
                handleUploadSuccess(uploadFileModel, msg);
            }

            void handleUploadSuccess(UploadFileModel uploadFileModel, String msg) {
                if (uploadFileModel != null) {
                    MessageFactory.fillVoiceMessage(voiceMessage, "", uploadFileModel.getData().getMsg(), duration, buildExtension());
                    setOfflinePushSetting(voiceMessage.getTIMMessage(), voiceMessage.getSummary());
                    chatPresenterProxy.sendMessage(voiceMessage);
                } else {
                    voiceMessage.setStatus(3);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                voiceMessage.setStatus(3);
                adapter.notifyDataSetChanged();
            }

            void handleUploadError(UploadFileModel uploadFileModel, String msg) {
                voiceMessage.setStatus(3);
                adapter.notifyDataSetChanged();
                if (uploadFileModel != null) {
                    ToastUtil.show(uploadFileModel.getMsg());
                }
            }
        });
    }

    /**
     * Does nothing outside broker-to-normal chats or once the peer has liked; it reads likeModel,
     * so chat detail must have arrived.
     */
    private void sendPriseMessage() {
        if (chatType != CHAT_BROKER_TO_NORMAL) {
            return;
        }
        if (likeModel.getData().isLike()) {
            return;
        }
        InvitationMessage invitationMessage = MessageFactory.createPraiseMessage(likeModel.getData().getRealtorId(), buildExtension());
        invitationMessage.setStatus(1);
        insertMessage(invitationMessage);
        chatPresenterProxy.sendMessage(invitationMessage);
    }

    private void sendTelMessage() {
        if (chatType != CHAT_BROKER_TO_NORMAL) {
            return;
        }
        // The flag passed tells the factory whether the current account has a mobile number.
        InvitationMessage invitationMessage = MessageFactory.createTelMessage(likeModel.getData().getRealtorId(), StringUtils.isNotEmpty(rightUser.getMobile()), buildExtension());
        invitationMessage.setStatus(1);
        insertMessage(invitationMessage);
        chatPresenterProxy.sendMessage(invitationMessage);
    }

    private void sendWechatMessage() {
        if (chatType != CHAT_BROKER_TO_NORMAL) {
            return;
        }
        InvitationMessage invitationMessage = MessageFactory.createWechatMessage(likeModel.getData().getRealtorId(), likeModel.getData().getWxAccount(), buildExtension());
        invitationMessage.setStatus(1);
        insertMessage(invitationMessage);
        chatPresenterProxy.sendMessage(invitationMessage);
    }

    @Override
    public void retry(int position) {
        CommonDialog confirmDialog = new CommonDialog.Builder(ContextUtil.getContext())
                .setMessage(getString(R.string.retry_send_message))
                .setLeftTextRes(R.string.cancel)
                .setLeftTextColor(getColor(R.color.color_232323))
                .setRightTextRes(R.string.re_send)
                .setRightTextColor(getColor(R.color.color_232323))
                .setRightListener((v) -> {
                    Message failMsg = adapter.getItem(position);
                    adapter.remove(position);
                    if (failMsg instanceof ImageMessage) {
                        ImageMessage imageMessage = (ImageMessage) failMsg;
                        sendImageMessage(imageMessage.getLocalImagePath());
                    } else if (failMsg instanceof VoiceMessage) {
                        VoiceMessage voiceMessage = (VoiceMessage) failMsg;
                        sendVoiceMessage(voiceMessage.getLocalAudioUri().getPath(), voiceMessage.getLocalDuration());
                    } else {
                        setOfflinePushSetting(failMsg.getTIMMessage(), failMsg.getSummary());
                        failMsg.setStatus(1);
                        insertMessage(failMsg);
                        chatPresenterProxy.sendMessage(failMsg);
                    }
                }).setCancelable2(true)
                .build();
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void clickLeftProfile() {
        showProfile();
    }

    @Override
    public void clickRightProfile() {
        if (rightUser != null) {
            UserProfileActivity.naviToProfileActivity(this, rightUser.toAccount());
        }

    }

    @Override
    public void clickPrise(boolean isRightBrokerAndLeftNotBroker) {
        if (isRightBrokerAndLeftNotBroker) {
            ToastUtil.show(getString(R.string.self_can_not_click));
            return;
        }
        if (likeModel.getData().getStatus() != 1) {
            ToastUtil.show(getString(R.string.other_is_not_broker));
            return;
        }
        chatPresenterProxy.likeRealtor(likeModel.getData().getRealtorId());
    }

    @Override
    public void clickTel(boolean isRightBrokerAndLeftNotBroker) {
        if (isRightBrokerAndLeftNotBroker) {
            ToastUtil.show(getString(R.string.self_can_not_click));
            return;
        }
        if (likeModel.getData().getStatus() != 1) {
            ToastUtil.show(getString(R.string.other_is_not_broker));
            return;
        }
        CallHelper.call(likeModel.getData().getRealtorId(), IMChatActivity.this);
    }

    @Override
    public void clickWx(boolean isRightBrokerAndLeftNotBroker) {
        if (likeModel.getData().getStatus() != 1) {
            ToastUtil.show(getString(isRightBrokerAndLeftNotBroker ? R.string.self_is_not_broker : R.string.other_is_not_broker));
            return;
        }
        StringUtils.copyToClipboard(this, likeModel.getData().getWxAccount());
        ToastUtil.show(getString(R.string.wx_been_copied));
    }

    @Override
    public void clickProject(String pid) {
        collapseInputBarThenJump(() -> {
            NaviBuildData naviBuildData = new NaviBuildData();
            naviBuildData.pid = pid;
            FocusBuildDetailActivity.Companion.naviToBuildDetail(this, naviBuildData);
        });
    }

    @Override
    public void clickImage(String imgUrl) {
        collapseInputBarThenJump(() -> FocusIMPhotoActivity.FocusIMPhotoActivityLauncher.start(this, imgUrl));
    }

    /**
     * Outside TEXT mode the jump happens at once. In TEXT mode the input bar collapses first, and
     * the jump waits for a layout pass in which the more panel is GONE; the listener then removes
     * itself, and it stays in the field so that onNewIntent can drop it if it never fires.
     */
    private void collapseInputBarThenJump(JumpAction jumpAction) {
        if (binding.chatInputBar.getInputBarState().getInputMode().getValue() != FocusChatInputView.InputMode.TEXT) {
            jumpAction.jump();
        } else {
            binding.chatInputBar.collapseInputBar();
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (binding.llMorePlane.getVisibility() == View.GONE) {
                        jumpAction.jump();
                        binding.chatInputBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            };
            binding.chatInputBar.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private interface JumpAction {
        void jump();
    }

    @Override
    public void onClickBrokerCard() {
        showProfile();
    }

    private void showProfile() {
        if (leftUser != null) {
            UserProfileActivity.naviToProfileActivity(this, leftUser.toAccount());
        }
    }

    /**
     * Child 0 is the topmost attached row; its top can be negative when it is partly scrolled off,
     * and that value is restored as the offset.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvChatList.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            lastOffset = topView.getTop();
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * Enables offline push with the message summary as its text and a UTF-8 JSON payload holding
     * the own IM identify under "conversationPeer". The Android title is the own nickname, or a
     * fixed text when the own profile is missing.
     */
    private void setOfflinePushSetting(TIMMessage message, String summary) {
        //离线推送设置
        TIMMessageOfflinePushSettings offlinePushSettings = new TIMMessageOfflinePushSettings();
        offlinePushSettings.setEnabled(true);
        offlinePushSettings.setDescr(summary);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("conversationPeer", IMAccountInfo.INSTANCE.getIdentify());
            byte[] ext = jsonObject.toString().getBytes("utf-8");
            offlinePushSettings.setExt(ext);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(rightUser != null ? rightUser.getNickName() : "收到一条新消息");
        androidSettings.setNotifyMode(TIMMessageOfflinePushSettings.NotifyMode.Custom);
        offlinePushSettings.setAndroidSettings(androidSettings);

        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iosSettings.setBadgeEnabled(true);

        message.setOfflinePushSettings(offlinePushSettings);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (shouldUpdateCache) {
            ReadMessageRequest readMessageRequest = new ReadMessageRequest();
            readMessageRequest.setConversationPeer(imChatParams.conversationPeer);
            readMessageRequest.setReadAll(true);
            RequestManager.getInstance().execute(readMessageRequest, new HttpCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult httpResult, String msg) {
                    Logger.getInstance().info("read all msg success");
                }

                @Override
                public void onError(HttpResult httpResult, String msg) {
                    if (null != httpResult) {
                        Logger.getInstance().info("read all msg failed : " + httpResult.getMsg());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }

    /**
     * RxBus subscription for like-status events, created in initView and ended in onDestroy.
     */
    private Subscription userLikeSubscription;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
        if (chatPresenterProxy != null) {
            if (shouldUpdateCache) {
                chatPresenterProxy.saveMessages();
            }
            chatPresenterProxy.release();
        }
        if (realtorProfilePresenter != null) {
            realtorProfilePresenter.detachView();
        }
        IMAccountInfo.INSTANCE.endConversation();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
        if (userLikeSubscription != null) {
            userLikeSubscription.unsubscribe();
            userLikeSubscription = null;
        }
        MessageCache.clear();

    }

    @Override
    public void onGetRealtorProfileUrl(String s) {
    }

}
