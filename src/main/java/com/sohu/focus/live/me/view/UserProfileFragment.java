/*
 * Shows another user's profile as a full-screen dialog fragment. The account passed as the
 * "user_info" argument is bound to the header at once, then replaced by the server profile from
 * fetchUserInfo. Follow state comes from fetchWatchStatus and is flipped by toggleFollow. For
 * hosts or accredited users, setupTabs builds a pager whose adapter caches child pages in the
 * shared fragments map; other users get the empty view instead. All clicks go through onClick.
 * Every request carries TAG so that onDestroy can cancel the outstanding ones together.
 */
package com.sohu.focus.live.me.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.NetworkUtils;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.me.profile.view.UserProfileCommentFragment;
import com.sohu.focus.live.me.profile.view.UserProfileLivesFragment;
import com.sohu.focus.live.me.profile.view.UserProfileRecommendFragment;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.me.profile.request.FollowUserRequest;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 用户资料
 */
public class UserProfileFragment extends FocusBaseDialog implements View.OnClickListener {

    /**
     * Callback fired from onDismiss after the superclass handling, so the host hears about every
     * close path: back key, back button or any other dismiss.
     */
    public interface DismissListener {
        void onProfileDismissed();
    }

    /**
     * Used as the tag for every request this dialog sends, which lets onDestroy cancel all of them
     * with one cancel(TAG) call.
     */
    private final String TAG = "UserProfileFragment";
    private DismissListener dismissListener = null;
    /**
     * Fallback name used by the QR and share actions until bindProfile replaces it; it stays in
     * place when the profile has no nickname or id, or when userId is "0".
     */
    private String nickName = "星点网友";
    /**
     * Copied from the server profile and passed on to the QR screen; 1 and 2 select the man/woman
     * drawables, and 0 hides the gender icon.
     */
    private int gender = 0;
    /**
     * Maps a page position to its child fragment; getItem fills it and destroyItem removes entries
     * for every position except 0, so page 0 is built once and reused.
     */
    private HashMap<Integer, FocusBaseFragment> fragments = new HashMap<>();
    /**
     * Filled by setupTabs; the adapter keeps a reference to this same list, so its size is the
     * page count.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    //个人信息视图元素
    TextView nameView, realNameView, messageView, followView, followCountView, titleView, fansCountView, infoDetailView;
    ImageView avatarView, genderView, backView, qrView, shareView;
    View rootView;

    //ViewPager
    PagerSlidingTabStrip tabStrip;
    ViewPager pager;
    LinearLayout noLivesView;
    private ProfilePagerAdapter pagerAdapter;

    // 用户信息
    private RoomModel.Account account;
    private String userId;
    private String avatarUrl;
    /**
     * Mirrors the server follow state and decides which request toggleFollow sends; it is updated
     * only by fetchWatchStatus and by successful toggle responses.
     */
    private boolean watched = false;
    /**
     * Set from the server profile; toggleFollow then adjusts fansCount by one locally on success
     * instead of refetching, and the share text reads it.
     */
    private int fansCount, followCount;
    private String profileUrl;
    /**
     * Guards against overlapping follow requests; toggleFollow clears it before sending and every
     * callback (error, success, failure) sets it back, so a dropped callback would block further
     * toggles.
     */
    private boolean canRequestFollow = true;
    /**
     * Taken from the server profile; together with isAccredited it decides whether setupTabs
     * builds the pager.
     */
    private boolean isHost = false;

    /**
     * Only ever set to true, in bindProfile, when the profile's role list contains "201"; it adds
     * the third, evaluation tab.
     */
    private boolean isAccredited = false;

    /**
     * Set only when the hosting activity is a BaseShareActivity; the share click writes its share
     * data into that activity, and does nothing when this is null or already cleared.
     */
    private WeakReference<BaseShareActivity> shareActivityRef;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with a full AppCompat theme makes the dialog use a normal window theme
        // rather than the default floating dialog look.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null && context instanceof BaseShareActivity) {
            shareActivityRef = new WeakReference<>((BaseShareActivity) context);
        }
    }

    /**
     * 打开经纪人主页，并附带分享信息
     */
    public static void shareProfile(final Context context,
                                    final String title, final String profileUrl, final String shareCover) {
        String shareTitle = "【星点看房】为您推荐经纪人" + StringUtils.nullToEmpty(title);
        String shareDesc = "快来看看星点看房为您推荐的经纪人" + StringUtils.nullToEmpty(title) + "吧";
        ShareInfoModel.ShareInfoData shareInfo = new ShareInfoModel.ShareInfoData();
        shareInfo.setTitle(shareTitle);
        shareInfo.setDesc(shareDesc);
        shareInfo.setImgUrl(StringUtils.nullToEmpty(shareCover));
        FocusWebViewActivity.naviToWebView(context, new WebViewParams.Builder().title("经纪人" + StringUtils.nullToEmpty(title))
                .url(profileUrl).shareInfo(shareInfo).build());
    }


    /**
     * Stores the account under "user_info", the key initData reads back, then shows the dialog
     * with tag "profile" before returning it, so callers get an instance that is already showing.
     */
    public static UserProfileFragment newInstance(FragmentManager manager, RoomModel.Account user_info) {

        UserProfileFragment profileFragment = new UserProfileFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", user_info);
        profileFragment.setArguments(bundle);

        profileFragment.show(manager, "profile");

        return profileFragment;
    }

    /**
     * Wraps a bare id in a new Account, so bindUserInfo has only the id to work with, and the
     * header fills in only when fetchUserInfo answers.
     */
    public static UserProfileFragment newInstanceById(FragmentManager manager, String id) {
        UserProfileFragment profileFragment = new UserProfileFragment();
        RoomModel.Account account = new RoomModel.Account();
        account.setId(id);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", account);
        profileFragment.setArguments(bundle);
        profileFragment.show(manager, "profile");
        return profileFragment;
    }

    /**
     * Can be called after newInstance has shown the dialog, because the listener is read only when
     * the dialog is dismissed.
     */
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initViews must run before initData, because initData attaches listeners to views and
        // writes into them.
        rootView = inflater.inflate(R.layout.fragment_user_profile, container, false);

        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the share listener on every resume; initData already set the same listener
        // once.
        shareView.setOnClickListener(this);

        //锁定竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Reacting only when the repeat count is zero ignores auto-repeats of a held key. The
            // watch-status event is posted before dismiss, matching the on-screen back button.
            // Returning false leaves the key unconsumed, so the dialog's default back handling
            // also runs.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        RxEvent event1 = new RxEvent();
                        event1.setTag("current_watch_status");
                        RxBus.getInstance().post(event1);
                        dismiss();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Looks up every view from rootView; every other method assumes these fields are set, so this
     * must run right after inflation.
     */
    private void initViews() {

        nameView = (TextView) rootView.findViewById(R.id.user_profile_name);
        infoDetailView = (TextView) rootView.findViewById(R.id.user_profile_info_detail);
        realNameView = (TextView) rootView.findViewById(R.id.user_profile_real_name);
        messageView = (TextView) rootView.findViewById(R.id.user_profile_message);
        followView = (TextView) rootView.findViewById(R.id.user_profile_follow);
        followCountView = (TextView) rootView.findViewById(R.id.user_profile_follow_count);
        titleView = (TextView) rootView.findViewById(R.id.user_profile_title);
        fansCountView = (TextView) rootView.findViewById(R.id.user_profile_fans_count);
        genderView = (ImageView) rootView.findViewById(R.id.user_profile_gender);
        backView = (ImageView) rootView.findViewById(R.id.user_profile_back);
        pager = (ViewPager) rootView.findViewById(R.id.user_profile_pager);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.user_profile_tabs);
        qrView = (ImageView) rootView.findViewById(R.id.user_profile_qr);
        shareView = (ImageView) rootView.findViewById(R.id.user_profile_share);
        avatarView = (ImageView) rootView.findViewById(R.id.user_profile_avatar);
        noLivesView = (LinearLayout) rootView.findViewById(R.id.user_profile_no_lives);
    }

    /**
     * Reads the account argument and derives userId, with "" when it is missing. It then starts
     * the watch-status request, binds the local account data, and starts the profile request. Both
     * requests are asynchronous, so their responses can arrive in either order.
     */
    private void initData() {
        account = (RoomModel.Account) getArguments().getSerializable("user_info");

        if (account != null) {
            userId = account.getId();
        } else {
            userId = "";
        }
        followView.setOnClickListener(this);
        messageView.setOnClickListener(this);
        backView.setOnClickListener(this);
        qrView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        fetchWatchStatus();

        bindUserInfo();
        if (account.getUserType() == 1) {
            noLivesView.setVisibility(View.VISIBLE);
        }

        fetchUserInfo();
    }


    /**
     * Binds only what the argument account carries. Nicknames longer than seven characters are cut
     * to seven plus "..."; for example "ABCDEFGHIJ" becomes "ABCDEFG...", while a seven-character
     * name is shown whole.
     */
    private void bindUserInfo() {
        if (StringUtils.isNotEmpty(account.getNickName())) {
            if (account.getNickName().length() > 7) {
                nameView.setText(account.getNickName().substring(0, 7) + "...");
            } else {
                nameView.setText(account.getNickName());
            }
        }

        if (account.isHost()) {
            realNameView.setVisibility(View.VISIBLE);
            followView.setVisibility(View.VISIBLE);
        } else {
            realNameView.setVisibility(View.GONE);
            followView.setVisibility(View.GONE);
        }

        // A user type of 1 shows zero follow and fan counts here; bindProfile later overwrites
        // them with server values.
        if (account.getUserType() == 1) {
            followCountView.setText("0");
            fansCountView.setText("0");
        }
        if (StringUtils.isNotEmpty(account.getAvatar())) {
            ImageLoader.with(getContext())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .load(account.getAvatar())
                    .into(avatarView);
        }
        // Any gender value other than 0, 1 or 2 leaves the gender icon as the layout set it.
        if (account.getGender() == 1) {
            genderView.setVisibility(View.VISIBLE);
            genderView.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_man));
        } else if (account.getGender() == 2) {
            genderView.setVisibility(View.VISIBLE);
            genderView.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_woman));
        } else if (account.getGender() == 0) {
            genderView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(account.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("认证：" + account.getTitle());
            titleView.setOnClickListener(this);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the layout does not shift
            // when a title appears later.
            titleView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Requests the profile by the account's id and not by userId. On success it binds the profile,
     * then builds tabs unless the user type is 1, which gets the empty view instead. Errors are
     * ignored silently, while failures show the server message.
     */
    private void fetchUserInfo() {
        OtherUserInfoRequest userInfoRequest = new OtherUserInfoRequest(account.getId());
        userInfoRequest.setTag(TAG);
        RequestManager.getInstance().execute(userInfoRequest, new HttpCallback<OtherUserInfoModel>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(OtherUserInfoModel data, String msg) {
                if (data != null && data.getData() != null) {
                    bindProfile(data.getData());
                    if (account.getUserType() != 1) {
                        setupTabs(data.getData());
                    } else {
                        noLivesView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(OtherUserInfoModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Overwrites the header with server data and sets the fields used later by the tabs, QR and
     * share actions: isAccredited, isHost, profileUrl, avatarUrl, nickName, gender and the counts.
     */
    private void bindProfile(OtherUserInfoModel.DataBean profile) {
        if (profile != null) {
            ArrayList<String> roles = profile.getAccreditRoleTypeList();
            if (roles != null && roles.contains("201")) {
                isAccredited = true;
            }

            isHost = profile.isIsHost();
            profileUrl = profile.getProfileUrl();

            if (isHost) {
                realNameView.setVisibility(View.VISIBLE);
                followView.setVisibility(View.VISIBLE);
            } else {
                realNameView.setVisibility(View.GONE);
                followView.setVisibility(View.GONE);
            }

            //头像
            if (StringUtils.isNotEmpty(profile.getAvatar())) {
                avatarUrl = profile.getAvatar();
                ImageLoader.with(getContext())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .load(profile.getAvatar())
                        .error(R.drawable.icon_user_no_avatar)
                        .into(avatarView);
            }

            //昵称
            if (StringUtils.isNotEmpty(profile.getNickName()) && StringUtils.isNotEmpty(profile.getId())) {
                // A userId of "0" gets the default name, with gender and title hidden; the gender
                // and title sections below still run and can show them again.
                if (!"0".equals(userId)) {
                    nickName = profile.getNickName();
                    if (profile.getNickName().length() > 7) {
                        nameView.setText(profile.getNickName().substring(0, 7) + "...");
                    } else {
                        nameView.setText(profile.getNickName());
                    }
                } else {
                    nameView.setText(getResources().getString(R.string.default_nick_name));
                    genderView.setVisibility(View.GONE);
                    titleView.setVisibility(View.INVISIBLE);
                }
            } else {
                nameView.setText(getResources().getString(R.string.default_nick_name));
                genderView.setVisibility(View.GONE);
                titleView.setVisibility(View.INVISIBLE);
            }

            //性别
            gender = profile.getGender();
            if (profile.getGender() == 1) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_man));
            } else if (profile.getGender() == 2) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_woman));
            } else if (profile.getGender() == 0) {
                genderView.setVisibility(View.GONE);
            }

            StringBuilder infoBuilder = new StringBuilder();

            // Ids longer than seven characters are cut to seven plus "..", so "123456789" becomes
            // "1234567.."; only user type 1 shows this short form, and every other type shows the
            // full id.
            String idStr = profile.getId().length() > 7 ? profile.getId().substring(0, 7) + ".." : profile.getId();
            infoBuilder.append("ID:").append(account.getUserType() != 1 ? profile.getId() : idStr);

            if (StringUtils.isNotEmpty(profile.getCityStr())) {
                infoBuilder.append("  所在地：").append(profile.getCityStr());
            } else {
                infoBuilder.append("  所在地：").append("保密");
            }

            // A birthday of 0 is shown as "保密"; any other value is converted to a year/month/day
            // string array and passed to calculateAge.
            long birthDay = profile.getBirthDay();
            if (birthDay == 0) {
                infoBuilder.append("  年龄：").append("保密");
            } else {
                infoBuilder.append("  年龄：").append(calculateAge(TimeUtils.toDateArray(birthDay)));
            }

            infoDetailView.setText(infoBuilder);

            //认证
            if (StringUtils.isNotEmpty(profile.getTitle())) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText("认证：" + profile.getTitle());
                titleView.setOnClickListener(this);
            } else {
                titleView.setVisibility(View.INVISIBLE);
            }

            //粉丝和关注
            fansCount = profile.getFansCount();
            fansCountView.setText(StringUtils.formatCount(fansCount));
            followCount = profile.getFollowCount();
            followCountView.setText(StringUtils.formatCount(followCount));
        }
    }

    /**
     * Accredited users get three tabs: lives, recommended buildings and evaluations. Hosts who are
     * not accredited get the first two. Each title ends with its count, so a live count of 5 gives
     * "直播5". An offscreen limit of 3 keeps every page alive, and users who are neither see the
     * empty view instead of the pager.
     */
    private void setupTabs(final OtherUserInfoModel.DataBean profile) {
        if (profile != null) {
            if (isAccredited || isHost) {
                if (isAccredited) {
                    tabTitles.add(0, "直播" + profile.getLiveCount());
                    tabTitles.add(1, "推荐楼盘" + profile.getRelateBuildingCount());
                    tabTitles.add(2, "评价" + profile.getBrokerEvaluateNum());
                } else {
                    tabTitles.add(0, "直播" + profile.getLiveCount());
                    tabTitles.add(1, "推荐楼盘" + profile.getRelateBuildingCount());
                }

                // The adapter shares the tabTitles list, so the number of titles added above fixes
                // the number of pages.
                pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), tabTitles);
                pager.setAdapter(pagerAdapter);
                tabStrip.setViewPager(pager);
                tabStrip.setDividerColorResource(R.color.transparent);
                tabStrip.setDividerPadding(20);
                tabStrip.setIndicatorHeight(5);
                tabStrip.setIndicatorColor(getResources().getColor(R.color.standard_red));
                tabStrip.setUnderlineColorResource(R.color.transparent);
                tabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
                tabStrip.setSelectedBold(true);
                tabStrip.setTextBold(false);
                tabStrip.setSelectedTabTextColor(getResources().getColor(R.color.standard_red));
                tabStrip.setUnselectedTabTextColorResource(R.color.standard_text_gray);
                pager.setOffscreenPageLimit(3);
            } else {
                tabStrip.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
                noLivesView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks for the follow state of userId. A status of 0 means not followed; any other value
     * counts as followed and gets the faded button colour. Called from initData and again whenever
     * an activity result comes back OK.
     */
    private void fetchWatchStatus() {
        GetWatchStatusRequest watchStatusRequest = new GetWatchStatusRequest(userId);
        watchStatusRequest.setTag(TAG);
        RequestManager.getInstance().execute(watchStatusRequest, new HttpCallback<WatchStatusModel>() {
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onSuccess(WatchStatusModel result, String msg) {
                if (result.getData().getStatus() == 0) {
                    watched = false;
                    followView.setText(getString(R.string.anchor_profile_watch));
                    followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.standard_red));
                } else {
                    watched = true;
                    followView.setText(getString(R.string.anchor_profile_watched));
                    followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.standard_red_alpha30));
                }
            }

            @Override
            public void onFailure(WatchStatusModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Sends an unfollow request (FollowUserRequest) when watched is true, otherwise a follow
     * request (FollowAnchorRequest). Clicks are ignored while one is in flight. On success the
     * button, the watched flag and the fan count flip; for example, following at 10 fans shows
     * "11".
     */
    private void toggleFollow() {
        if (canRequestFollow) {
            if (watched) {
                canRequestFollow = false;
                FollowUserRequest noWatchRequest = new FollowUserRequest(userId);
                noWatchRequest.setTag(TAG);
                RequestManager.getInstance().execute(noWatchRequest, new HttpCallback<BaseModel>() {
                    @Override
                    public void onError(Throwable throwable) {
                        canRequestFollow = true;
                    }

                    @Override
                    public void onSuccess(BaseModel result, String msg) {
                        followView.setText(getString(R.string.anchor_profile_watch));
                        ToastUtil.show("取消关注");
                        followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.standard_red));
                        watched = false;
                        fansCount = fansCount - 1;
                        fansCountView.setText("" + fansCount);
                        canRequestFollow = true;
                    }

                    @Override
                    public void onFailure(BaseModel result, String msg) {
                        canRequestFollow = true;
                        if (result != null) {
                            ToastUtil.show(result.getMsg());
                        }
                    }
                });
            } else {
                canRequestFollow = false;
                FollowAnchorRequest watchRequest = new FollowAnchorRequest(userId);
                watchRequest.setTag(TAG);
                RequestManager.getInstance().execute(watchRequest, new HttpCallback<BaseModel>() {
                    @Override
                    public void onError(Throwable throwable) {
                        canRequestFollow = true;
                    }

                    @Override
                    public void onSuccess(BaseModel result, String msg) {
                        followView.setText(getString(R.string.anchor_profile_watched));
                        followView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.standard_red_alpha30));
                        fansCount = fansCount + 1;
                        fansCountView.setText("" + fansCount);
                        watched = true;
                        canRequestFollow = true;
                        ToastUtil.show(getResources().getString(R.string.followSuccess));
                    }

                    @Override
                    public void onFailure(BaseModel result, String msg) {
                        canRequestFollow = true;
                        if (result != null) {
                            ToastUtil.show(result.getMsg());
                        }
                    }
                });
            }
        }
    }

    /**
     * Notifies the listener and then posts the "dismiss" string on the bus, for every dismiss
     * path.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onProfileDismissed();
        }
        RxBus.getInstance().post("dismiss");
    }

    @Override
    public void onDestroy() {
        // Cancels this dialog's tagged requests before posting the refresh event, so pending
        // callbacks are dropped while the views are being torn down.
        RequestManager.getInstance().cancel(TAG);
        RxBus.getInstance().post("to_refresh_anchor_state");
        super.onDestroy();
    }

    /**
     * Pager adapter over the shared title list. Pages are built by position: 0 lives, 1
     * recommendations, 2 evaluations, which matches the at most three titles setupTabs adds. Each
     * page receives userId as "user_id".
     */
    public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> tabTitles;

        public ProfilePagerAdapter(FragmentManager fm, ArrayList<String> tabTitles) {
            super(fm);
            this.tabTitles = tabTitles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment;

            // Reuses the fragment cached in the outer map, so a page rebuilt by the pager gets the
            // same instance while its entry is still there.
            if (fragments.get(position) != null) {
                fragment = fragments.get(position);
            } else {
                FocusBaseFragment realFragment = null;

                fragment = null;
                if (position == 0) {
                    realFragment = new UserProfileLivesFragment();
                    fragment = realFragment;
                } else if (position == 1) {
                    realFragment = new UserProfileRecommendFragment();
                    fragment = realFragment;
                } else if (position == 2) {
                    realFragment = new UserProfileCommentFragment();
                    fragment = realFragment;
                }
                Bundle bundle = new Bundle();
                bundle.putString("user_id", userId);
                // The fragment is cached before its arguments are set; both refer to the same
                // object, so the cached entry carries the "user_id" argument too.
                fragments.put(position, realFragment);
                realFragment.setArguments(bundle);
            }

            return fragment;
        }

        /**
         * Page 0 is never passed to super and keeps its map entry, so the lives page is never
         * destroyed. Other pages are destroyed and dropped from the map, so getItem builds them
         * fresh next time.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position != 0) {
                super.destroyItem(container, position, object);
                if (fragments.containsKey(position)) {
                    fragments.remove(position);
                }
            }

        }
    }

    /**
     * Strips the 年/月/日 suffixes and parses the year, month and day. The age starts as the year
     * difference minus one and gains one once this year's birthday is reached. Born on month 6 day
     * 15 of year Y, the result on month 6 day 14 of year Y+30 is 29, and on day 15 it is 30.
     */
    private String calculateAge(String[] ymd) {
        int y = Integer.parseInt(ymd[0].replace("年", ""));
        int m = Integer.parseInt(ymd[1].replace("月", ""));
        int d = Integer.parseInt(ymd[2].replace("日", ""));
        Calendar calendar = Calendar.getInstance();
        int currentY = calendar.get(Calendar.YEAR);
        // Calendar.MONTH从0开始
        int currentM = calendar.get(Calendar.MONTH) + 1;
        int currentD = calendar.get(Calendar.DAY_OF_MONTH);
        int age = currentY - y - 1;
        if (currentM > m) {
            age += 1;
        } else if (currentM == m) {
            if (currentD >= d) {
                age += 1;
            }
        }
        return age + "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_profile_back:
                // Posts the same watch-status event as the back key before dismissing.
                RxEvent event = new RxEvent();
                event.setTag("current_watch_status");
                RxBus.getInstance().post(event);
                dismiss();
                break;
            case R.id.user_profile_message:
                if (account != null) {

                    // Compares the profile id with the logged-in user's id so users cannot chat
                    // with themselves; the chat itself is opened with userId.
                    if (account.getId().equals(AccountManager.INSTANCE.getUserId())) {
                        ToastUtil.show(getString(R.string.im_to_self));
                        return;
                    }

                    IMChatActivity.navToChat(getContext(), new IMChatParams.Builder().peer(userId).conversationType(ConversationType.IM_C2C).build());
                }
                break;
            case R.id.user_profile_follow:
                // Stops users from following themselves before any follow request is sent.
                if (account.getId().equals(AccountManager.INSTANCE.getUserId())) {
                    ToastUtil.show(getString(R.string.follow_self));
                    return;
                }
                toggleFollow();
                break;
            case R.id.user_profile_qr:
                // Passes whatever bindProfile has set so far; before the profile arrives, the name
                // is the default and the avatar and share URL are still null.
                ShareQRCodeActivity.ShareQRParams params = new ShareQRCodeActivity.ShareQRParams();
                params.setId(userId);
                params.setName(nickName);
                params.setAvatar(avatarUrl);
                params.setGender(gender);
                params.setShareUrl(profileUrl);
                ShareQRCodeActivity.start(getContext(), params, 0);
                break;
            case R.id.user_profile_share:
                // Runs only with a network connection. The nickname is cut to seven characters
                // plus "...", and the fan count goes into the description only when it is above
                // zero. The share data is written into the host activity before the share dialog
                // is shown, and nothing is shown if the activity reference is unavailable.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    String defaultNickName = nickName;
                    if (nickName.length() > 7) {
                        defaultNickName = nickName.substring(0, 7) + "...";
                    }
                    String shareTitle = "我是[" + defaultNickName + "]，在星点为自己代言";
                    if (shareActivityRef != null && shareActivityRef.get() != null) {
                        shareActivityRef.get().shareInfo = new ShareInfoModel.ShareInfoData();
                        if(fansCount>0){
                            shareActivityRef.get().shareInfo.setDesc("我是[" + defaultNickName + "]，我有" + StringUtils.formatCount(fansCount) + "个粉丝");
                        }else{
                            shareActivityRef.get().shareInfo.setDesc("我是[" + defaultNickName + "]");
                        }
                        shareActivityRef.get().shareInfo.setTitle("我在星点，我为自己代言");
                        shareActivityRef.get().shareInfo.setUrl(profileUrl);
                        shareActivityRef.get().shareInfo.setCircleTitle(shareTitle);
                        shareActivityRef.get().shareInfo.setImgUrl(avatarUrl);
                        ShareDialogFragment.showCommonShareDialog(getChildFragmentManager(), "normal");
                    }
                } else {
                    ToastUtil.show("网络不给力，请重试");
                }
                break;
            case R.id.user_profile_title:
                // Opens a single-button information dialog about verifying the account; it cannot
                // be cancelled, so the button closes it.
                new CommonDialog.Builder(getContext())
                        .setMessage("电脑登录mp.xingdian.example认证身份 可获得包括置顶直播在内的多重权益")
                        .setSingleText("我知道啦")
                        .setSingleButton(true)
                        .setCancelable2(false)
                        .build()
                        .show(getFragmentManager(), "UserProfileFragment");
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any activity result that comes back OK refetches the follow state, so the button
        // reflects changes made elsewhere.
        if (resultCode == Activity.RESULT_OK) {
            fetchWatchStatus();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
