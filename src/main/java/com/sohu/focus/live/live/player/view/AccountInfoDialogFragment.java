/*
 * Shows a bottom dialog with another user's profile card. It fills the views at once from the
 * SimpleUserInfo passed in the arguments, then overwrites them when the server's profile and
 * follow-status requests return. Buttons let the viewer follow or unfollow, open a private chat,
 * open the full profile, report the room and, when the viewer is the host, mute or unmute the user
 * in the chat group. Mute state is shared with other screens through
 * IMBaseActivity.silencedUserIds and RxBus events. The watchActionReady flag lets only one follow
 * request run at a time.
 */
package com.sohu.focus.live.live.player.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.IMBaseActivity;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.request.GetUserInfoRequest;
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest;
import com.sohu.focus.live.me.profile.request.FollowUserRequest;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class AccountInfoDialogFragment extends BaseDialogFragment {


    @BindView(R.id.account_info_header_image_iv)
    CircleImageView mHeaderImageIV;

    @BindView(R.id.account_info_gender)
    ImageView genderImg;

    @BindView(R.id.account_info_name_tv)
    TextView mNameTV;

    @BindView(R.id.account_info_real)
    TextView mRealTV;

    @BindView(R.id.account_info_detail)
    TextView mDetailTV;

    @BindView(R.id.account_info_title_tv)
    TextView mTitleTV;

    @BindView(R.id.account_info_no_title)
    TextView mNoTitleTV;

    @BindView(R.id.account_info_fans)
    TextView mFansTV;

    @BindView(R.id.account_info_follow)
    TextView mFollowTV;

    @BindView(R.id.account_info_lives)
    TextView mLivesTV;

    @BindView(R.id.account_info_home)
    TextView mHomeTV;

    @BindView(R.id.account_info_message)
    TextView mMessageTV;

    @BindView(R.id.account_info_wechat)
    TextView mWeChatTV;

    @BindView(R.id.account_watch_layout)
    LinearLayout mWatchLayout;

    @BindView(R.id.account_watch_icon)
    ImageView mAddWatch;

    @BindView(R.id.account_watch_tv)
    TextView watch;

    @BindView(R.id.shut_up)
    TextView shutUpTv;

    @BindView(R.id.account_info_bottom)
    LinearLayout bottomLayout;

    @BindView(R.id.account_bottom_hide_bar_left)
    View leftBar;

    @BindView(R.id.account_mid_divider)
    View midBar;

    @BindView(R.id.account_bottom_hide_bar_right)
    View rightBar;

    @BindView(R.id.reporting)
    TextView reporting;

    /**
     * The user being shown, read from the "account_dialog" argument; most handlers dereference it
     * without a null check.
     */
    private SimpleUserInfo userInfo;
    /**
     * Copied from userInfo at init; used as the id for the profile request and as the chat peer.
     */
    private String userId;
    /**
     * Room id handed to ReportDialog when the report button is tapped.
     */
    private String roomId;
    private String chatRoomId;//聊天室ＩＤ
    /**
     * True when the viewer is the host; only then is the mute button shown, and it also hides the
     * report button.
     */
    private boolean isHost = false;
    /**
     * Local mirror of whether the shown user is muted; it changes only in the TIMCallBack results
     * and is always pushed through applyShutUpState.
     */
    private boolean isShutUp = false;
    private boolean fromLive; //是否从直播间点击的


    /**
     * Set through setWatchable; bindUserInfo reads it to show the follow area and keep the report
     * button, and onDestroy only notifies dismissListener when it is true.
     */
    private boolean watchable = false;

    /**
     * Follow status from GetWatchStatusRequest, flipped after each successful follow or unfollow;
     * it decides which request a tap on the follow area sends.
     */
    private boolean isWatching = false;

    /**
     * Cleared before a follow or unfollow request and set again in its callbacks, so taps made
     * while a request is in flight are dropped.
     */
    private boolean watchActionReady = true;

    /**
     * Fan count from the profile response, adjusted by one on each follow change so the label
     * updates without reloading.
     */
    private int fansCount = 0;

    private DismissListener dismissListener;

    /**
     * The listener is only invoked from onDestroy, and only when watchable is true.
     */
    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void initDefaultData() {
        // The style is applied here, ahead of any view work; DialogFragment.setStyle has no effect
        // once the dialog has been created.
        initStyle();
        Bundle arguments = getArguments();
        // The arguments must be present and hold a SimpleUserInfo under "account_dialog", or the
        // next line throws.
        userInfo = (SimpleUserInfo) arguments.getSerializable("account_dialog");
        userId = userInfo.getId();
        // Both ids are stored as Serializable strings and cast back; a missing key yields null.
        chatRoomId = (String) arguments.getSerializable("chat_room");
        roomId = (String) arguments.getSerializable("room_id");
        // Both flags default to false when the key is absent.
        isHost = arguments.getBoolean("isHost", false);
        fromLive = arguments.getBoolean("extra_is_from_live",false);
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_account_info;
    }

    @Override
    protected void initView() {
        // The mute button starts from the shared silencedUserIds set, so a user muted earlier from
        // another dialog opens here as muted.
        if (isHost) {
            shutUpTv.setVisibility(View.VISIBLE);
            isShutUp = IMBaseActivity.silencedUserIds.contains(userInfo.id);
            // applyShutUpState also posts an RxBus event, so opening the dialog announces the
            // current mute state again.
            applyShutUpState(isShutUp);
        } else {
            shutUpTv.setVisibility(View.GONE);
        }

    }

    @Override
    protected void loadData() {
        // Local data fills the card right away; the profile request then replaces most fields once
        // its response arrives.
        bindUserInfo();
        loadOtherUserInfo();
    }


    /**
     * 绑定用户信息
     */
    private void bindUserInfo() {
        // Visibility steps run in order and later ones win: the own-profile check hides the follow
        // area, watchable shows it again, and userType 1 hides it last. For example, watchable
        // true with userType 1 leaves the follow area hidden.
        if (userInfo != null) {
            if (AccountManager.INSTANCE.getUserId().equals(userInfo.getId())) {
                mWatchLayout.setVisibility(View.GONE);
                rightBar.setVisibility(View.GONE);
            } else {
                // For someone else the follow status loads asynchronously; its result only sets
                // the icon, label and isWatching.
                loadWatchStatus();
            }

            if (watchable) {
                mWatchLayout.setVisibility(View.VISIBLE);
                rightBar.setVisibility(View.VISIBLE);
            }

            //不可关注、是自己或者主播时，不显示举报
            if (!watchable || userInfo.getId().equals(AccountManager.INSTANCE.getUserId()) || isHost) {
                reporting.setVisibility(View.GONE);
            }

            ImageLoader.with(getContext())
                    .load(userInfo.getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(mHeaderImageIV);
            // The real nickname is used only when both it and the id are non-empty and the id is
            // not "0"; names longer than 10 characters are cut, so a 12-character name shows its
            // first 10 characters plus "...".
            if (StringUtils.isNotEmpty(userInfo.getNickName()) && StringUtils.isNotEmpty(userInfo.getId()) && !"0".equals(userInfo.getId())) {
                if (userInfo.getNickName().length()>10){
                    mNameTV.setText(userInfo.getNickName().substring(0,10) + "...");
                }else {
                    mNameTV.setText(userInfo.getNickName());
                }
            } else {
                mNameTV.setText(getResources().getString(R.string.default_nick_name));
                genderImg.setVisibility(View.GONE);
            }
            // Gender "1" and "2" pick an icon and force it visible; any other value leaves the
            // icon as the step above left it.
            if ("1".equals(userInfo.getGender())){
                genderImg.setVisibility(View.VISIBLE);
                genderImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_man));
            }else if ("2".equals(userInfo.getGender())){
                genderImg.setVisibility(View.VISIBLE);
                genderImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_account_women));
            }
            // userType 1 gets a fixed placeholder detail line, zero counts and no follow area; the
            // same type also blocks the avatar tap in showProfileByAvatar.
            if (userInfo.getUserType() == 1) {
                mDetailTV.setText("ID：暂无  年龄：保密  所在地：保密");
                mFollowTV.setText("0");
                mFansTV.setText("0");
                mLivesTV.setText("0");
                mNoTitleTV.setVisibility(View.VISIBLE);
                mTitleTV.setVisibility(View.GONE);
                mWatchLayout.setVisibility(View.GONE);
                rightBar.setVisibility(View.GONE);
            } else {
                // Exactly one of the certification row, prefixed with "认证：", and the no-title view
                // is left visible.
                if (StringUtils.isNotEmpty(userInfo.getTitle())) {
                    mTitleTV.setVisibility(View.VISIBLE);
                    mTitleTV.setText("认证：" + userInfo.getTitle());
                    mNoTitleTV.setVisibility(View.GONE);
                } else {
                    mNoTitleTV.setVisibility(View.VISIBLE);
                    mTitleTV.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 加载其它用户的信息
     */
    private void loadOtherUserInfo() {
        // Errors are ignored and failures only toast the server message; on success the fields set
        // by bindUserInfo are overwritten.
        GetUserInfoRequest request = new GetUserInfoRequest(userId);
        RequestManager.getInstance().execute(request, new HttpCallback<OtherUserInfoModel>() {
            @Override
            public void onError(Throwable t) {

            }


            @Override
            public void onSuccess(final OtherUserInfoModel model, String msg) {
                if (model != null && model.getData() != null) {
                    // Because this runs after bindUserInfo, the server's host flag has the final
                    // say over the follow area and the real-name badge, whatever watchable or the
                    // own-profile check decided.
                    if (model.getData().isIsHost()){
                        mRealTV.setVisibility(View.VISIBLE);
                        mWatchLayout.setVisibility(View.VISIBLE);
                        rightBar.setVisibility(View.VISIBLE);
                    }else {
                        mRealTV.setVisibility(View.GONE);
                        mWatchLayout.setVisibility(View.GONE);
                        rightBar.setVisibility(View.GONE);
                    }
                    // The server nickname is set as is, without the 10-character cut used in
                    // bindUserInfo.
                    mNameTV.setText(model.getData().getNickName());

                    // Builds "ID:<id>   年龄：<age>   所在地：<city>"; a zero birthday, or an empty or
                    // literal "(null)" city, shows as 保密.
                    StringBuilder sb = new StringBuilder();
                    sb.append("ID:").append(model.getData().getId());
                    long birthDay = model.getData().getBirthDay();
                    if (birthDay == 0) {
                        sb.append("   年龄：保密");
                    } else {
                        sb.append("   年龄：").append(calculateAge(TimeUtils.toDateArray(birthDay)));
                    }
                    if (StringUtils.isNotEmpty(model.getData().getCityStr()) && !"(null)".equals(model.getData().getCityStr())) {
                        sb.append("   所在地：").append(model.getData().getCityStr());
                    } else {
                        sb.append("   所在地：").append("保密");
                    }
                    mDetailTV.setText(sb);

                    if (StringUtils.isNotEmpty(model.getData().getTitle())) {
                        mTitleTV.setText("认证：" + model.getData().getTitle());
                        mTitleTV.setVisibility(View.VISIBLE);
                        mNoTitleTV.setVisibility(View.GONE);
                    } else {
                        mNoTitleTV.setVisibility(View.VISIBLE);
                        mTitleTV.setVisibility(View.GONE);
                    }
                    // Gender 1 and 2 show an icon and 0 hides it; any other value leaves the icon
                    // as bindUserInfo set it.
                    if (model.getData().getGender() == 1) {
                        genderImg.setVisibility(View.VISIBLE);
                        if (getResources() != null)
                            genderImg.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_man));
                    } else if (model.getData().getGender() == 2) {
                        genderImg.setVisibility(View.VISIBLE);
                        if (getResources() != null)
                            genderImg.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_woman));
                    } else if (model.getData().getGender() == 0) {
                        genderImg.setVisibility(View.GONE);
                    }

                    // Kept in the field so the follow and unfollow handlers can adjust it by one.
                    fansCount = model.getData().getFansCount();
                    mFansTV.setText(StringUtils.formatCount(fansCount));
                    mFollowTV.setText(StringUtils.formatCount(model.getData().getFollowCount()));
                    mLivesTV.setText(StringUtils.formatCount(model.getData().getLiveCount()));
                    ImageLoader.with(getContext())
                            .load(model.getData().getAvatar())
                            .placeholder(R.drawable.icon_user_no_avatar)
                            .error(R.drawable.icon_user_no_avatar)
                            .into(mHeaderImageIV);
                    // The WeChat row appears only when the show flag is 1 and the id is non-empty.
                    // A long press copies the id and shows a toast; returning false leaves the
                    // long click unconsumed.
                    if (model.getData().getShowContactWechat() == 1 && StringUtils.isNotEmpty(model.getData().getContactWechat())) {
                        mWeChatTV.setVisibility(View.VISIBLE);
                        mWeChatTV.setText("微信号：" + model.getData().getContactWechat());
                        mWeChatTV.setLongClickable(true);
                        mWeChatTV.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                StringUtils.copyToClipboard(FocusApplication.getInstance(), model.getData().getContactWechat());
                                ToastUtil.show("微信号已复制到剪切板");
                                return false;
                            }
                        });
                    }
                }

            }


            @Override
            public void onFailure(OtherUserInfoModel model, String msg) {
                // Only a non-null model gives a message to show.
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }
        });

    }

    /**
     * Expects the year, month and day parts from TimeUtils.splitDate with their 年, 月 and 日
     * suffixes. Unparsable parts fall back to 1970, 1 and 1.
     */
    private String calculateAge(String[] birthday) {
        // Age is the year difference minus one, plus one once this year's birthday has been
        // reached. For example, with birth month 6 and day 15, on month 6 day 14 the result stays
        // at the difference minus one, because 14 < 15; from day 15 on, the year is added back.
        String age = "";
        // The fallback values let a malformed part still yield an age instead of throwing.
        int birthYear = NumberUtils.parseInt(birthday[0].replace("年", ""), 1970);
        int birthMonth = NumberUtils.parseInt(birthday[1].replace("月", ""), 1);
        int birthDay = NumberUtils.parseInt(birthday[2].replace("日", ""), 1);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the parsed month is one-based
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int ageInt = year - birthYear - 1;
        if (month > birthMonth || (month == birthMonth && day >= birthDay)) {
            ageInt = ageInt + 1;
        }
        age = ageInt + "";
        return age;
    }


    /**
     * Errors and failures are ignored, so isWatching stays false and a tap on the follow area
     * sends the follow request.
     */
    private void loadWatchStatus() {
        GetWatchStatusRequest request = new GetWatchStatusRequest(userInfo.getId());
        RequestManager.getInstance().execute(request, new HttpCallback<WatchStatusModel>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onFailure(WatchStatusModel model, String msg) {

            }

            @Override
            public void onSuccess(WatchStatusModel model, String msg) {
                // Status 0 means not following; any other value is treated as following. The
                // context checks skip only the drawable and colour updates when the fragment has
                // no context.
                if (model.getData().getStatus() == 0) {
                    isWatching = false;
                    if (getContext() != null)
                        mAddWatch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_anchor_add));
                    if (getContext() != null)
                        watch.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
                    watch.setText("关注");
                } else {
                    isWatching = true;
                    if (getContext() != null)
                        mAddWatch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tick_right));
                    watch.setText("已关注");
                    if (getContext() != null)
                        watch.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_black));
                }
            }
        });
    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @OnClick(R.id.reporting)
    void report(){
        // The report dialog sits at the bottom, offset 20 px up from the bottom edge. It is 95% of
        // the screen width in portrait and 50% otherwise; for example, a 1080 px wide screen gives
        // 1026 px in portrait and 540 px in landscape.
        ReportDialog reportDialog = new ReportDialog(getContext(), roomId);
        Window window = reportDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getActivity().getResources().getConfiguration().orientation;//获取屏幕方向
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.95);
        } else {
            lp.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.5);
        }
        lp.y = 20;
        window.setAttributes(lp);
        reportDialog.show();
    }


    /**
     * 该用户发送私信
     */
    @OnClick(R.id.account_info_message)
    void SendMessage() {
        // Messaging yourself only shows a toast. Otherwise, inside LivePlayerActivity,
        // showFloatView is called on the player first; then the chat opens with this user as peer
        // and the dialog closes.
        if (userInfo != null) {
            if (userId.equals(AccountManager.INSTANCE.getUserId())) {
                ToastUtil.show(getString(R.string.im_to_self));
            } else {
                if (getActivity() instanceof LivePlayerActivity) {
                    ((LivePlayerActivity) getActivity()).showFloatView();
                }
                IMChatActivity.navToChat(getContext(), new IMChatParams.Builder()
                        .peer(userId)
                        .build());

                dismiss();
            }
        }

    }


    @OnClick(R.id.shut_up)
    void shutUp() {
        // The mute flag is not changed up front. A call with silence 0 unmutes and one with
        // Integer.MAX_VALUE mutes, and isShutUp flips only in a callback. On error, a userType
        // other than 0 still flips the state, while userType 0 toasts the SDK's message.
        if (isShutUp) {
            TIMGroupManager.getInstance().modifyMemberInfo(new TIMGroupManager.ModifyMemberInfoParam(chatRoomId, userInfo.id).setSilence(0), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // The attachment check drops results that arrive after the dialog is gone; on
                    // this unmute path, logging is skipped as well.
                    if(isAdded()){
                        Logger.getInstance().error("shut up","shut up appears error : "+ "chatId : " + StringUtils.nullToEmpty(chatRoomId) +" , id : "+ StringUtils.nullToEmpty(userInfo.id) +" , msg : " + StringUtils.nullToEmpty(s));
                        if (userInfo.userType != 0) {
                            isShutUp = !isShutUp;
                            applyShutUpState(isShutUp);
                        } else {
                            ToastUtil.show(s);
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    isShutUp = !isShutUp;
                    applyShutUpState(isShutUp);
                }
            });
        } else {
            TIMGroupManager.getInstance().modifyMemberInfo(new TIMGroupManager.ModifyMemberInfoParam(chatRoomId, userInfo.id).setSilence(Integer.MAX_VALUE), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // On the mute path the error is logged before the attachment check, so it is
                    // recorded even after the dialog is gone.
                    Logger.getInstance().error("shut up","shut up appears error : "+ "chatId : " + StringUtils.nullToEmpty(chatRoomId) +" , id : "+ StringUtils.nullToEmpty(userInfo.id) +" , msg : " + StringUtils.nullToEmpty(s));
                    if (isAdded()) {
                        if (userInfo.userType != 0){
                            isShutUp = !isShutUp;
                            applyShutUpState(isShutUp);
                        }else{
                            ToastUtil.show(s);
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    isShutUp = !isShutUp;
                    applyShutUpState(isShutUp);
                }
            });
        }
    }

    /**
     * Updates the button's text and icon, keeps silencedUserIds in step and posts an RxEvent
     * tagged "speak", keyed "shut_up" or "you_can_speak" with the user id, for other listeners to
     * act on.
     */
    private void applyShutUpState(boolean isShutUp) {
        if (isShutUp) {
            shutUpTv.setText(shutUpTv.getContext().getString(R.string.has_been_shut_up));
            shutUpTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_has_been_shut_up, 0, 0, 0);
            // The id is added only when absent, so repeated mute calls leave a single entry.
            if (!IMBaseActivity.silencedUserIds.contains(userInfo.id)) {
                IMBaseActivity.silencedUserIds.add(userInfo.id);
            }
            RxEvent event = new RxEvent();
            event.setTag("speak");
            event.addEvent("shut_up", userInfo.id);
            RxBus.getInstance().post(event);
        } else {
            shutUpTv.setText(shutUpTv.getContext().getString(R.string.shut_up));
            shutUpTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_shutup, 0, 0, 0);
            IMBaseActivity.silencedUserIds.remove(userInfo.id);
            RxEvent event = new RxEvent();
            event.setTag("speak");
            event.addEvent("you_can_speak", userInfo.id);
            RxBus.getInstance().post(event);
        }
    }


    @OnClick(R.id.account_info_detail)
    void showProfile() {
        // From the live room, "profile_start_show_event" is posted before the profile opens; the
        // dialog then closes.
        if(fromLive){
            RxBus.getInstance().post("profile_start_show_event");
        }
        UserProfileActivity.naviToProfileActivity(getActivity(), userInfo.toAccount());
        dismiss();
    }

    @OnClick(R.id.account_info_header_image_iv)
    void showProfileByAvatar() {
        // For userType 1 an avatar tap does nothing, matching the placeholder card shown for that
        // type.
        if (userInfo.userType != 1) {
        if(fromLive){
            RxBus.getInstance().post("profile_start_show_event");
        }
            UserProfileActivity.naviToProfileActivity(getActivity(), userInfo.toAccount());
            dismiss();
        }
    }


    @OnClick(R.id.account_watch_layout)
    void ChangeWatchStatus() {

        // When already following, FollowUserRequest is sent and its success switches the card to
        // not following; otherwise FollowAnchorRequest is sent. Each path clears watchActionReady
        // before sending.
        if (watchActionReady) {
            if (isWatching) {
                watchActionReady = false;
                RequestManager.getInstance().execute(new FollowUserRequest(userInfo.getId()), new HttpCallback<BaseModel>() {
                    @Override
                    public void onError(Throwable t) {
                        watchActionReady = true;
                    }

                    @Override
                    public void onFailure(BaseModel model, String msg) {
                        // On this path the flag is restored only while the fragment is attached,
                        // whereas the follow path below restores it on every failure.
                        if (isAdded()) {
                            if (model != null) {
                                ToastUtil.show(model.getMsg());
                            }
                            watchActionReady = true;
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel model, String msg) {
                        if(isAdded()){
                        isWatching = !isWatching;
                        watch.setText("关注");
                        ToastUtil.show("取消关注");
                        if (getContext() != null)
                            watch.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
                        if (getResources() != null)
                            mAddWatch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_anchor_add));
                        // The count is adjusted locally rather than reloaded, so it follows the
                        // last server value by exactly one step.
                        fansCount -= 1;
                        mFansTV.setText(StringUtils.formatCount(fansCount));
                        watchActionReady = true;
                    }}
                });
            } else {
                watchActionReady = false;
                FollowAnchorRequest followRequest = new FollowAnchorRequest(userInfo.getId());
                RequestManager.getInstance().execute(followRequest, new HttpCallback<BaseModel>() {
                    @Override
                    public void onError(Throwable t) {
                        watchActionReady = true;
                    }

                    @Override
                    public void onFailure(BaseModel model, String msg) {
                        if (model != null) {
                            ToastUtil.show(model.getMsg());
                        }
                        watchActionReady = true;
                    }

                    @Override
                    public void onSuccess(BaseModel model, String msg) {
                        // The follow path updates the views without an attachment check; only the
                        // toast is guarded.
                        isWatching = !isWatching;
                        watch.setText("已关注");
                        if (getContext() != null)
                            watch.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_black));
                        if (getContext() != null)
                            mAddWatch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tick_right));
                        if (isAdded())
                            ToastUtil.show(getResources().getString(R.string.followSuccess));
                        // One is added to the local fan count, mirroring the decrement on
                        // unfollow.
                        fansCount += 1;
                        mFansTV.setText(StringUtils.formatCount(fansCount));
                        watchActionReady = true;
                        // In the live room two further bus events announce the new follow.
                        if (fromLive){
                            RxBus.getInstance().post("to_pay_attention_build");
                            RxBus.getInstance().post("to_add_pay_attention_msg");
                        }
                    }
                });
            }
        }
    }


    /**
     * 是否可关注用户
     */
    public void setWatchable(boolean watchable) {
        // Must be called before loadData runs bindUserInfo to affect the follow area and report
        // button; it also gates dismissListener in onDestroy.
        this.watchable = watchable;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDestroy() {
        // The listener is told before super.onDestroy runs, and only for dialogs marked watchable.
        if (watchable && dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only Activity.RESULT_OK rebinds the user info.
        if (resultCode == Activity.RESULT_OK) {
            // Rebinding also repeats the follow-status request when the shown user is not the
            // viewer.
            bindUserInfo();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initScreenMode() {
        // Both branches pin the window to the bottom with wrapped height. Landscape uses half of
        // ScreenUtil.getScreenHeight as the width, so a reported 1080 px height gives 540 px;
        // portrait spans the full width.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.5);
            window.setAttributes(lp);
        } else {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    protected void initListener() {

    }

    /**
     * Both orientations currently apply the same untitled BottomDialog style.
     */
    protected void initStyle() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        }
    }

    /**
     * Callback for screens that need to know when a watchable dialog is destroyed.
     */
    public interface DismissListener {
        /**
         * dismiss 回调
         */
        void onDismiss();
    }
}
