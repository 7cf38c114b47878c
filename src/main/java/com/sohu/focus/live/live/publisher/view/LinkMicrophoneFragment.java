/*
 * Presents a bottom-anchored dialog in which the host searches a user by ID, invites them to link
 * microphones and follows the invite through three states: 0 idle, 1 invited with a 60-second
 * countdown, 2 linked. Invites and the countdown timeout go out as JSON text messages to the IM
 * group whose ID comes from the fragment arguments. Timer ticks are posted to a Handler, which
 * lowers the countdown, redraws the progress ring and resets to idle at zero. The owner moves the
 * state through resetLink and showLinked, and receives the chosen guest ID and close requests
 * through the LinkMicListener. Arguments are read in onCreate and views are bound in onCreateView,
 * so state changes that touch views need the second step to have run.
 */
package com.sohu.focus.live.live.publisher.view;

import android.app.Dialog;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.im.manager.ImManager;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.wrapper.IMConversationWrapper;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.publisher.api.GuestInfoRequest;
import com.sohu.focus.live.live.publisher.listener.LinkMicListener;
import com.sohu.focus.live.live.publisher.model.JoinAnchorActionBean;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

public class LinkMicrophoneFragment extends FocusBaseDialog implements View.OnClickListener {

    private static final String TAG = LinkMicrophoneFragment.class.getCanonicalName();
    @BindView(R.id.host_layout)
    FrameLayout mHostLayout;
    @BindView(R.id.image_host)
    CircleImageView mHostImageView;
    @BindView(R.id.custom_layout)
    FrameLayout mCustomLayout;
    @BindView(R.id.image_custom)
    CircleImageView mCustomImageView;
    @BindView(R.id.progress_view)
    CircleProcessView mProgressView;
    @BindView(R.id.text_status)
    TextView mStatusTextView;
    @BindView(R.id.custom_close)
    CircleImageView mCustomClose;
    @BindView(R.id.text_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.button_search)
    FrameLayout mButtonSearch;
    @BindView(R.id.no_result_layout)
    View mNoResultView;
    @BindView(R.id.item_user_layout)
    View mResultItemView;
    @BindView(R.id.user_head)
    ImageView mUserHead;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.invite)
    TextView mInvite;

    /**
     * Non-null while a countdown runs; startCountdown uses this to avoid scheduling a second
     * timer.
     */
    private Timer countdownTimer;
    /**
     * Seconds left out of 60; the progress ring shows countdown / 60.
     */
    private int countdown = 60;

    /**
     * Current state (0, 1 or 2), written by setLinkState and by setLinkingGuest.
     */
    private int status = 0;
    /**
     * When true in the arguments, the dialog opens directly in the linked state using
     * linkingGuestId and linkingGuestAvatar.
     */
    private boolean linkingStatus;
    private String linkingGuestId;
    private String linkingGuestAvatar;
    private String guestAvatar;
    private String guestId;
    private OtherUserInfoModel guestInfo;
    /**
     * Built with the constructing thread's looper, so ticks from the Timer thread run here. The
     * first tick fires at once, giving 59; after 15 ticks the ring shows 45/60 = 0.75. At 0 it
     * sends a state-2 message for the guest and resets to idle, which stops the timer and restores
     * 60.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    countdown--;
                    mProgressView.setProgress((float) countdown / 60);
                    if (countdown == 0) {
                        sendLinkMessage(guestId, 2);
                        setLinkState(0);
                    }
                    return;
            }
        }
    };
    private LinkMicListener callback;
    private String groupId;
    private InputMethodManager inputMethodManager;
    /**
     * Built on first use and then reused for every repeat-invite warning.
     */
    private CommonDialog inviteDialog;
    private String userAvatar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        View view = inflater.inflate(R.layout.fragment_link_microphone, container, false);
        ButterKnife.bind(this, view);
        // Window gravity and size are applied only after the view is bound.
        setupWindowLayout();

        // The host's own avatar, taken from the "user_avatar" argument.
        ImageLoader.with(getContext()).load(userAvatar).into(
                mHostImageView).centerCrop().placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar)
                .display();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        mCustomClose.setOnClickListener(this);
        mButtonSearch.setOnClickListener(this);
        mInvite.setOnClickListener(this);
        // Limits the searched ID to 20 characters.
        mSearchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        if (linkingStatus) {
            setLinkingGuest(linkingGuestAvatar, linkingGuestId);
        } else {
            // status is 0 unless this instance already changed it through an invite or
            // setLinkingGuest.
            setLinkState(status);
        }

        return view;
    }

    /**
     * Goes through setLinkState, which touches bound views, so it works only after onCreateView
     * has bound them.
     */
    public void setLinkingGuest(String avatar, String guestId) {
        status = 2;
        guestAvatar = avatar;
        this.guestId = guestId;
        setLinkState(status);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Reapplied once the dialog is started, giving it full width and content height.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void setupWindowLayout() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Style must be set before super.onCreate so the dialog is created with the bottom style.
        setStyle(FocusBaseDialog.STYLE_NO_TITLE, R.style.BottomDialog);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getString("group_id");
            userAvatar = getArguments().getString("user_avatar");
            linkingStatus = getArguments().getBoolean("linking_status");
            linkingGuestId = getArguments().getString("linking_guest_id");
            // The keys must match exactly what the caller puts into the arguments.
            linkingGuestAvatar = getArguments().getString("linking_guest_avadar");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.custom_close:
                onCloseClick();
                break;
            case R.id.button_search:
                onSearchClick();
                break;
            case R.id.invite:
                onInviteClick();
                break;
        }
    }

    private void onInviteClick() {
        // While an invite is pending or a guest is linked, a new invite only shows the warning
        // dialog.
        if (status == 1 || status == 2) {
            showRepeatInviteDialog();
            return;
        }
        // guestInfo is set only by a successful search, so without a found user a click does
        // nothing.
        if (guestInfo != null) {
            guestId = guestInfo.getData().getId();
            guestAvatar = guestInfo.getData().getAvatar();
            if (callback != null) {
                callback.setGuestId(guestId);
            }
            inputMethodManager.hideSoftInputFromWindow(mSearchEdit.getWindowToken(),
                    0);
            mSearchEdit.clearFocus();
            // guestAvatar is assigned first because state 1 loads it into the guest image; the
            // countdown starts before the invite is sent.
            setLinkState(1);
            sendLinkMessage(guestId, 1);
        }
    }

    /**
     * Wraps JoinAnchorActionBean(guestId, "", state) as JSON in a MessageInfo with user action
     * 1000 and a session ID made of the current milliseconds plus "-android". It serializes that
     * MessageInfo to JSON and sends it as a text message to the group conversation, with a null
     * send callback, then calls ImManager.notifyChanged(null).
     */
    private void sendLinkMessage(String guestId, int state) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setUserAction(1000);
        messageInfo.setSessionId(System.currentTimeMillis() + "-android");
        JoinAnchorActionBean actionBean = new JoinAnchorActionBean(guestId, "", state);
        messageInfo.setMsgContent(new Gson().toJson(actionBean));
        String data = new Gson().toJson(messageInfo);
        TIMConversation tlsgroup = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,    //会话类型：群聊
                groupId);                  //会话对方用户帐号//^ 对于群聊，这就是群 ID^
        TextMessage textMessage = new TextMessage(data);
        IMConversationWrapper publishMessageService = new IMConversationWrapper(tlsgroup);
        publishMessageService.sendMessage(textMessage.getTIMMessage(), null);

        ImManager.getInstance().notifyChanged(null);
    }

    /**
     * Only notifies the listener; the local state changes only when the owner calls resetLink or
     * showLinked.
     */
    private void onCloseClick() {
        if (callback != null) {
            callback.stopLinkMic();
        }
    }

    private void onSearchClick() {
        String id = mSearchEdit.getText().toString();
        // An empty ID shows "no result" without making a request.
        if (TextUtils.isEmpty(id)) {
            mNoResultView.setVisibility(View.VISIBLE);
            mResultItemView.setVisibility(View.GONE);
        } else {
            queryGuest(id);
        }
    }

    private void showRepeatInviteDialog() {
        // Shows the dialog only if it was never built or is not currently visible, so repeated
        // taps don't stack copies.
        if (inviteDialog == null || !inviteDialog.isVisible()) {
            if (inviteDialog == null) {
                inviteDialog = new CommonDialog.Builder(getContext()).setMessage(
                        getString(R.string.invite_repeat_person)).setSingleButton(true).setSingleText("知道了").setSingleTextColor(0xff037aff).setCancelable2(false).build();
            }
            inviteDialog.show(getActivity().getSupportFragmentManager(), TAG);
        }

    }

    private void queryGuest(String id) {
        // Searching your own ID is treated as no result and clears guestInfo, so invite is
        // disabled.
        if (TextUtils.equals(id, AccountManager.INSTANCE.getUserId())) {
            mNoResultView.setVisibility(View.VISIBLE);
            mResultItemView.setVisibility(View.GONE);
            guestInfo = null;
            return;
        }

        // Cancels any pending request under this tag before sending the new search under the same
        // tag.
        RequestManager.getInstance().cancel("getGuestInfoApi");
        GuestInfoRequest request = new GuestInfoRequest(id);
        request.setTag("getGuestInfoApi");
        RequestManager.getInstance().execute(request, new HttpCallback<OtherUserInfoModel>() {
            @Override
            public void onSuccess(OtherUserInfoModel data, String msg) {
                // A success with no data or no nickname changes nothing, so the previous result
                // and guestInfo stay as they were.
                if (data != null && data.getData() != null) {
                    if (data.getData().getNickName() != null) {
                        mNoResultView.setVisibility(View.GONE);
                        mResultItemView.setVisibility(View.VISIBLE);
                        //data有正常数据的情况
                        guestInfo = data;
                        showGuestInfo(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                //出现异常的情况
                mNoResultView.setVisibility(View.VISIBLE);
                mResultItemView.setVisibility(View.GONE);
                guestInfo = null;
                com.sohu.focus.live.kernel.log.Logger.getInstance().error(TAG, "getGuestInfo err : " + e.getMessage());
            }

            @Override
            public void onFail(OtherUserInfoModel data, String msg) {
                mNoResultView.setVisibility(View.VISIBLE);
                mResultItemView.setVisibility(View.GONE);
                guestInfo = null;
                if (data != null) {
                    com.sohu.focus.live.kernel.log.Logger.getInstance().error(TAG, data.getMsg());
                }
            }
        });
    }

    private void startCountdown() {
        // When a timer already runs, this only redraws the progress ring.
        if (countdownTimer != null) {
            mProgressView.setProgress((float) countdown / 60);
            return;
        }

        countdownTimer = new Timer();
        // Ticks every 1000 ms with no initial delay; the task posts a message rather than touching
        // views, because it runs on the Timer's own thread.
        countdownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // 需要做的事:发送消息
                handler.sendEmptyMessage(1001);
            }
        }, 0, 1000);
    }

    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            // A cancelled Timer can't be scheduled again, so the field is cleared and the next
            // start creates a new one.
            countdownTimer = null;
        }
    }

    private void setLinkState(int state) {
        switch (state) {
            case 0: //重置、去掉发送等
                stopCountdown();
                status = 0;
                // Resetting here and in state 2 makes the next invite count down from a full 60.
                countdown = 60;
                mProgressView.setVisibility(View.INVISIBLE);
                mStatusTextView.setVisibility(View.INVISIBLE);
                mCustomClose.setVisibility(View.INVISIBLE);
                mCustomImageView.setImageResource(R.drawable.icon_link_mic_default);
                break;
            case 1: //点击发送后
                // State 1 does not reset countdown; a running timer keeps its remaining time.
                startCountdown();
                status = 1;
                mProgressView.setVisibility(View.VISIBLE);
                mStatusTextView.setVisibility(View.VISIBLE);
                mCustomClose.setVisibility(View.VISIBLE);

                ImageLoader.with(getActivity()).load(guestAvatar).into(
                        mCustomImageView).centerCrop().placeholder(R.drawable.icon_link_mic_default).error(
                        R.drawable.icon_link_mic_default).display();

                break;
            case 2: //连麦中
                // Stops the timer so the timeout message is not sent after the guest has linked.
                stopCountdown();
                status = 2;
                countdown = 60;
                mProgressView.setVisibility(View.INVISIBLE);
                mStatusTextView.setVisibility(View.INVISIBLE);
                mCustomClose.setVisibility(View.VISIBLE);

                ImageLoader.with(getActivity()).load(guestAvatar).into(
                        mCustomImageView).centerCrop().placeholder(R.drawable.icon_link_mic_default).error(
                        R.drawable.icon_link_mic_default).display();

                break;
        }
    }

    /**
     * Fills the search result row with the found user's avatar and nickname.
     */
    private void showGuestInfo(OtherUserInfoModel data) {
        ImageLoader.with(getActivity()).load(data.getData().getAvatar()).into(
                mUserHead).centerCrop().placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).display();

        mUserName.setText(data.getData().getNickName());
    }

    /**
     * Entry point for the owner to return the dialog to idle.
     */
    public void resetLink() {
        setLinkState(0);
    }

    /**
     * Entry point for the owner to mark the current guest as linked.
     */
    public void showLinked() {
        setLinkState(2);
    }

    /**
     * May stay null; every use checks it first.
     */
    public void setCallback(LinkMicListener callback) {
        this.callback = callback;
    }
}
