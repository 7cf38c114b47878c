/*
 * Bottom-sheet dialog where the live publisher searches for a user by id, invites them as a guest
 * and tracks the invite. onStatusChanged moves the dialog between STATUS_NORMAL, STATUS_CONNECTING
 * and STATUS_ACCEPT, and it starts or stops a 60-tick countdown to match. Invites and timeouts go
 * out as JSON text messages to the IM group conversation for roomId. guestAccept, guestStop and
 * linkingResetStatus let the host screen push state in from outside. Hang-up goes to the
 * LinkMicListener. Arguments are read in onCreate, before onCreateView uses them to pick the first
 * state.
 */
package com.sohu.focus.live.live.publisher.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.im.login.IMLoginHelper;
import com.sohu.focus.live.im.wrapper.IMConversationWrapper;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.publisher.api.GuestInfoRequest;
import com.sohu.focus.live.live.publisher.listener.LinkMicListener;
import com.sohu.focus.live.live.publisher.model.JoinAnchorActionBean;
import com.sohu.focus.live.live.publisher.viewmodel.PusherDialogViewModel;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 嘉宾互动弹窗
 */
public class JoinAnchorDialog extends FocusBaseDialog implements View.OnClickListener {

    private static final String TAG = JoinAnchorDialog.class.getName();
    /**
     * The timer task posts this code to mHandler once a second while an invite is pending.
     */
    private static final int MESSAGE_CODE_TIMER = 1001;
    /**
     * The search box accepts at most 20 characters, through a LengthFilter.
     */
    private static final int INPUT_MAX_SIZE = 20;

    private final static int STATUS_CONNECTING = 1;
    private static final int STATUS_ACCEPT = 2;
    /**
     * This constant is public so callers can compare it with getStatus().
     */
    public final static int STATUS_NORMAL = 0;

    @BindView(R.id.host_layout) FrameLayout mHostLayout;
    @BindView(R.id.image_host) CircleImageView mHostImageView;
    @BindView(R.id.custom_layout) FrameLayout mCustomLayout;
    @BindView(R.id.image_custom) CircleImageView mCustomImageView;
    @BindView(R.id.progress_view) CircleProcessView mProgressView;
    @BindView(R.id.text_status) TextView mStatusTextView;
    @BindView(R.id.custom_close) CircleImageView mCustomClose;
    @BindView(R.id.text_search_edit) EditText mSearchEdit;
    @BindView(R.id.button_search) FrameLayout mButtonSearch;
    @BindView(R.id.no_result_layout) View mNoResultView;
    @BindView(R.id.item_user_layout) View mResultItemView;
    @BindView(R.id.user_head) ImageView mUserHead;
    @BindView(R.id.user_name) TextView mUserName;
    @BindView(R.id.invite) TextView mInvite;

    /**
     * Seconds left on the current invite. Entering STATUS_NORMAL or STATUS_ACCEPT resets it to 60,
     * and it drives the progress ring as count / 60.
     */
    private int count = 60;
    private int status = STATUS_NORMAL;
    private String headUrl;
    private String hostHeadUrl;
    private String linkingGuestAvatar;
    private String mLinkingGuestId;
    private boolean mIsLinking;

    private OtherUserInfoModel mCurrentSearchModel;

    private String roomId;
    private String toUserId;
    private LinkMicListener mLinkMicListener;
    private InputMethodManager mInputManager;
    private CommonDialog inviteRepeatDialog;
    private PusherDialogViewModel pusherDialogViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        View view = inflater.inflate(R.layout.fragment_link_microphone, container, false);
        ButterKnife.bind(this, view);
        initScreenMode();
        Glide.with(getContext()).load(hostHeadUrl).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(mHostImageView);
        mInputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mCustomClose.setOnClickListener(this);
        mButtonSearch.setOnClickListener(this);
        mInvite.setOnClickListener(this);

        InputFilter[] filters = {new InputFilter.LengthFilter(INPUT_MAX_SIZE)};
        mSearchEdit.setFilters(filters);
        // When the arguments say a guest is already linked, the dialog opens straight in
        // STATUS_ACCEPT with that guest's avatar. Otherwise it shows the stored status, which is
        // STATUS_NORMAL on first creation.
        if (mIsLinking) {
            linkingResetStatus(linkingGuestAvatar, mLinkingGuestId);
        } else {
            onStatusChanged(status);
        }
        // The view model is scoped to the activity, so the value onCancel sets is seen by anything
        // else observing the same activity's view model.
        pusherDialogViewModel = new ViewModelProvider(requireActivity()).get(PusherDialogViewModel.class);
        return view;
    }

    /**
     * Sets the status field before onStatusChanged, so doInvite blocks new invites at once. This
     * does not tell mLinkMicListener about the guest id.
     */
    public void linkingResetStatus(String avatar, String questId) {
        status = STATUS_ACCEPT;
        headUrl = avatar;
        toUserId = questId;
        onStatusChanged(STATUS_ACCEPT);
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Each time the dialog starts, this sets its window to full width and content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void initScreenMode() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams framework = window.getAttributes();
        framework.gravity = Gravity.BOTTOM;
        framework.width = WindowManager.LayoutParams.MATCH_PARENT;
        framework.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(framework);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle is called before super.onCreate so the style is in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog320);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // "group_id" becomes roomId, which names the IM group conversation that
            // sendJoinAnchorType sends to. The argument keys must match what the caller puts in
            // the bundle.
            roomId = getArguments().getString("group_id");
            hostHeadUrl = getArguments().getString("user_avatar");

            mIsLinking = getArguments().getBoolean("linking_status");
            mLinkingGuestId = getArguments().getString("linking_guest_id");
            linkingGuestAvatar = getArguments().getString("linking_guest_avadar");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_search:
                // 按搜索按钮时触发
                doSearch();
                break;
            case R.id.invite:
                // 按邀请按钮时触发
                doInvite();
                break;
            case R.id.custom_close:
                // 按挂断按钮时触发
                disconnect();
                break;
        }
    }

    private void doInvite() {
        // While an invite is pending or a guest is linked, a second invite is refused with a
        // notice.
        if (status == STATUS_CONNECTING || status == STATUS_ACCEPT) {
            // 正在邀请或者正在互动 则不能进行邀请
            showInviteRepeatDialog();
            return;
        }

        // An invite needs a successful search result; without one the tap is ignored.
        if (mCurrentSearchModel == null) {
            return;
        }
        toUserId = mCurrentSearchModel.getData().getId();
        headUrl = mCurrentSearchModel.getData().getAvatar();
        if (mLinkMicListener != null) {
            mLinkMicListener.setGuestId(toUserId);
        }

        // 隐藏输入法
        mInputManager.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
        mSearchEdit.clearFocus();

        // Moving to STATUS_CONNECTING before sending starts the countdown and shows the invitee's
        // avatar from headUrl, which was set just above.
        onStatusChanged(STATUS_CONNECTING);
        // 推流端 发起邀请 1
        sendJoinAnchorType(toUserId, 1);
    }

    private void sendJoinAnchorType(String toUserId, int type) {
        MessageInfo messageInfo = new MessageInfo();
        // The action is serialized twice. JoinAnchorActionBean becomes the content string, and the
        // whole MessageInfo is then serialized as the text body. The session id is the current
        // epoch milliseconds followed by "-android".
        messageInfo.setUserAction(1000);
        messageInfo.setSessionId(System.currentTimeMillis() + "-android");
        messageInfo.setMsgContent(new Gson().toJson(new JoinAnchorActionBean(toUserId, "", type)));
        String json = new Gson().toJson(messageInfo);

        // The message goes to the group conversation for roomId, not to toUserId directly; the
        // target user travels inside the payload.
        IMConversationWrapper conversation = new IMConversationWrapper(TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId));
        conversation.sendMessage(new TextMessage(json).getTIMMessage(), null);
        IMLoginHelper.getInstance().setCallback(null);
    }

    private void disconnect() {
        // Hang-up only tells the listener and does not change the status itself; the dialog goes
        // back to normal when guestStop is called.
        if (mLinkMicListener == null) {
            return;
        }
        mLinkMicListener.stopLinkMic();
    }

    private void doSearch() {
        String input = mSearchEdit.getText().toString();
        // Searching with empty input shows the no-result view without making a request.
        if (TextUtils.isEmpty(input)) {
            mNoResultView.setVisibility(View.VISIBLE);
            mResultItemView.setVisibility(View.GONE);
        } else {
            getGuestInfoApi(input);
        }
    }

    private void showInviteRepeatDialog() {
        // Only one notice instance is built and reused, and it is not shown again while already
        // visible.
        if (inviteRepeatDialog != null && inviteRepeatDialog.isVisible()) {
            return;
        }
        if (inviteRepeatDialog == null) {
            inviteRepeatDialog = new CommonDialog.Builder(getContext()).setMessage(getString(R.string.invite_repeat_person)).setShowOnce(true).setSingleText("知道了").setSingleButton(true).setSingleTextColor(0xff037aff).setCancelable2(false).build();
        }
        inviteRepeatDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    private void getGuestInfoApi(final String id) {
        // Searching for the current account's own id shows no result and clears the selected
        // candidate without calling the server.
        if (TextUtils.equals(id, AccountManager.INSTANCE.getUserId())) {
            //自己搜自己
            mNoResultView.setVisibility(View.VISIBLE);
            mResultItemView.setVisibility(View.GONE);
            mCurrentSearchModel = null;
            return;
        }

        // Each new search first cancels any earlier one under the same tag, so only the latest
        // query is meant to fill the result.
        RequestManager.getInstance().cancel("getGuestInfoApi");
        GuestInfoRequest request = new GuestInfoRequest(id);
        request.setTag("getGuestInfoApi");
        RequestManager.getInstance().execute(request, new HttpCallback<OtherUserInfoModel>() {
            @Override
            public void onSuccess(OtherUserInfoModel data, String rawData) {
                // A success without a nickname leaves the views and mCurrentSearchModel as they
                // were from the previous search.
                if (data != null && data.getData() != null && data.getData().getNickName() != null) {
                    mNoResultView.setVisibility(View.GONE);
                    mResultItemView.setVisibility(View.VISIBLE);
                    mCurrentSearchModel = data;
                    bindUserItem(data);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mNoResultView.setVisibility(View.VISIBLE);
                mResultItemView.setVisibility(View.GONE);
                mCurrentSearchModel = null;
                Logger.getInstance().error(TAG, "getGuestInfo err : " + e.getMessage());
            }

            @Override
            public void onError(OtherUserInfoModel data, String errMsg) {
                mNoResultView.setVisibility(View.VISIBLE);
                mResultItemView.setVisibility(View.GONE);
                mCurrentSearchModel = null;
                if (data != null) {
                    Logger.getInstance().error(TAG, data.getMsg());
                }
            }
        });
    }

    private Timer mInviteTimer;

    /**
     * This Handler is built with the default constructor, so it uses the Looper of the thread that
     * creates the dialog. Timer ticks arrive there, not on the timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == MESSAGE_CODE_TIMER) {
                // The first tick comes at once, so 60 goes to 59, and the ring shows 59/60, about
                // 0.98. The 60th tick, about 59 seconds after the invite, brings count to 0. That
                // sends a timeout message of type 2 and resets the dialog to STATUS_NORMAL, which
                // sets count back to 60.
                count--;
                mProgressView.setProgress(count / 60.0f);
                if (count == 0) {
                    sendJoinAnchorType(toUserId, 2); // 推流端 邀请超时 2
                    onStatusChanged(STATUS_NORMAL);
                }
            }
        }
    };

    private void startTimer() {
        // If a timer is already running, this only redraws the progress. That keeps two timers
        // from both decrementing count.
        if (mInviteTimer != null) {
            mProgressView.setProgress(count / 60.0f);
            return;
        }
        mInviteTimer = new Timer();
        // The delay is 0 and the period is 1000 ms, so ticks start at once and come once a second
        // until stopTimer cancels the timer.
        mInviteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MESSAGE_CODE_TIMER);
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        if (mInviteTimer == null) {
            return;
        }
        mInviteTimer.cancel();
        mInviteTimer = null;
    }

    /**
     * The parameter hides the field. Each branch writes this.status itself, and the timer is
     * started or stopped first.
     */
    private void onStatusChanged(int status) {
        switch (status) {
            case STATUS_NORMAL:
                stopTimer();
                this.status = STATUS_NORMAL;
                count = 60;
                mProgressView.setVisibility(View.INVISIBLE);
                mStatusTextView.setVisibility(View.INVISIBLE);
                mCustomClose.setVisibility(View.INVISIBLE);
                // In STATUS_NORMAL the guest slot shows the default icon and hides the countdown,
                // the status text and the hang-up button.
                mCustomImageView.setImageResource(R.drawable.icon_link_mic_default);
                break;
            case STATUS_CONNECTING:
                startTimer();
                this.status = STATUS_CONNECTING;
                mProgressView.setVisibility(View.VISIBLE);
                mStatusTextView.setVisibility(View.VISIBLE);
                mCustomClose.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(headUrl).placeholder(R.drawable.icon_link_mic_default).error(R.drawable.icon_link_mic_default).into(mCustomImageView);
                break;
            case STATUS_ACCEPT:
                stopTimer();
                this.status = STATUS_ACCEPT;
                count = 60;
                mProgressView.setVisibility(View.INVISIBLE);
                mStatusTextView.setVisibility(View.INVISIBLE);
                // In STATUS_ACCEPT the hang-up button stays visible while the countdown is hidden
                // and reset.
                mCustomClose.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(headUrl).placeholder(R.drawable.icon_link_mic_default).error(R.drawable.icon_link_mic_default).into(mCustomImageView);
                break;
            default:
                break;
        }
    }

    private void bindUserItem(OtherUserInfoModel userInfoApiModel) {
        Glide.with(getActivity()).load(userInfoApiModel.getData().getAvatar()).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(mUserHead);
        mUserName.setText(userInfoApiModel.getData().getNickName());
    }

    /**
     * The host screen calls this when the guest leaves or refuses; it resets the dialog to
     * STATUS_NORMAL and stops any countdown.
     */
    public void guestStop() {
        onStatusChanged(STATUS_NORMAL);
    }

    public void guestAccept() {
        onStatusChanged(STATUS_ACCEPT);
    }

    public void setLinkMicListener(LinkMicListener linkMicListener) {
        this.mLinkMicListener = linkMicListener;
    }

    public int getStatus(){
        return status;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog, by back or by tapping outside, sets the view model's toolbox flag
        // to true.
        pusherDialogViewModel.getPusherToolboxDialog().setValue(true);
    }
}
