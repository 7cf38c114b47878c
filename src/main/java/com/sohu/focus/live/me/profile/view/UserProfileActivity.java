/*
 * Shows a user's profile screen, filling the header first from the Account passed in the launch
 * intent and then overwriting it with the user-info response, while separate requests load the
 * follow and blacklist status. Tabs of per-user fragments are built once, after the first
 * successful info response, and only when the user is a host or a broker. ButterKnife click
 * handlers run the follow, blacklist, share, message and edit actions. The follow and blacklist
 * state lives in isFollowed, mFansCount and the selected state of the blacklist icon, and the
 * RxBus listener, the request callbacks and the follow guard all read and write it. onDestroy
 * cancels the requests tagged with TAG and releases the RxBus subscription and the login observer.
 */
package com.sohu.focus.live.me.profile.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.NetworkUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.request.AddBlacklistRequest;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.request.FollowUserRequest;
import com.sohu.focus.live.me.profile.request.GetBlackDetailRequest;
import com.sohu.focus.live.me.profile.request.GetUserInfoRequest;
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest;
import com.sohu.focus.live.me.profile.request.RemoveBlacklistRequest;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.me.view.EditProfileActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.LoginStateManager;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import rx.Subscription;

/**
 * Needs a Serializable "account" extra of type RoomModel.Account, which the static navigation
 * helpers supply; without it the screen closes in onCreate. The activity works on one user id for
 * its whole life, taken from that extra.
 */
public class UserProfileActivity extends FocusBaseFragmentActivity {

    /**
     * Tag set on the user-info, follow-status and follow-change requests, so the single cancel
     * call in onDestroy can drop all of them; the blacklist requests are not tagged.
     */
    private final String TAG = UserProfileActivity.class.getSimpleName();
    /**
     * Compared with the loginStatus in the info response; a match opens the non-cancelable
     * canceled-account dialog, whose button closes the screen.
     */
    private static final int USER_STATUS_CANCEL = 1;

    @BindView(R.id.user_profile_avatar)
    ImageView avatar;
    @BindView(R.id.user_profile_name)
    TextView name;
    @BindView(R.id.user_profile_real_name)
    TextView realName;
    @BindView(R.id.user_profile_gender)
    ImageView gender;
    @BindView(R.id.user_profile_title)
    TextView title;
    @BindView(R.id.user_profile_message)
    TextView message;
    @BindView(R.id.user_profile_follow)
    TextView follow;
    @BindView(R.id.user_profile_back)
    ImageView back;
    @BindView(R.id.user_profile_share)
    ImageView share;
    @BindView(R.id.user_profile_blacklist)
    ImageView blackListProfile;
    @BindView(R.id.user_profile_edit)
    ImageView editProfile;
    @BindView(R.id.user_profile_edit_hint)
    TextView editTip;
    @BindView(R.id.user_profile_info_detail)
    TextView detail;
    @BindView(R.id.user_profile_follow_count)
    TextView followCount;
    @BindView(R.id.user_profile_fans_count)
    TextView fansCount;
    @BindView(R.id.user_profile_no_lives)
    LinearLayout noLivesLayout;
    @BindView(R.id.user_profile_tabs)
    PagerSlidingTabStrip profileTabs;
    @BindView(R.id.user_profile_pager)
    ViewPager profilePager;

    /**
     * Request code for the edit screen; onActivityResult re-fetches the user info only for this
     * code and re-checks the follow status for any other code.
     */
    public static final int REQUEST_EDIT_PROFILE = 1;

    /**
     * The launch account: the only source of the user id, and the data shown before the network
     * response arrives.
     */
    private RoomModel.Account mInfo;
    /**
     * Starts as an empty string so share() can call length() before any response; it is set only
     * when bindNetData accepts the server nickname.
     */
    private String mUserName = "";
    private String mUserId;
    private String mUserAvatar;
    /**
     * Profile link from the info response, used as the share URL; it stays null if share runs
     * before the response.
     */
    private String mUserProfileShareUrl;
    /**
     * Server fan count, then adjusted by one locally on follow, unfollow and blacklist without a
     * new request, so it can drift from the server value until the next fetch.
     */
    private int mFansCount;
    private int mFollowCount;
    /**
     * Fade-out for the one-time edit hint; created only on the first visit to the user's own
     * profile.
     */
    private Animation tipAnimation;

    /**
     * Fragment cache keyed by page position, filled by the adapter's getItem and cleared per
     * position in destroyItem, except for position 0.
     */
    private HashMap<Integer, FocusBaseFragment> mProfileFragments = new HashMap<>();
    private UserProfileActivity.ProfilePagerAdapter mProfilePagerAdapter;
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Local follow flag, set by checkFollowStatus and by follow, unfollow or blacklist success; it
     * decides which request changeFollowStatus sends.
     */
    private boolean isFollowed = false;
    /**
     * Guard against overlapping follow requests: false while a follow or unfollow request is in
     * flight, and reset in every callback so a failure does not lock the button.
     */
    private boolean changeFollowDone = true;
    /**
     * RxBus listener for the blacklist event strings; it is subscribed in onCreate and
     * unsubscribed in onDestroy.
     */
    private Subscription blacklistSubscription;
    /**
     * Re-checks the blacklist status after login; it is registered with LoginStateManager in
     * onCreate and removed in onDestroy.
     */
    private Observer loginObserver;
    /**
     * Host flag from the info response; together with isBroker it decides whether any tabs are
     * built.
     */
    private boolean isHost = false;
    /**
     * Broker flag; it is only ever set to true, so once a response marks the user as a broker a
     * later refresh cannot clear it.
     */
    private boolean isBroker = false;
    /**
     * Set by every outcome of the info request; until then, each onResume shows the progress
     * dialog again.
     */
    private boolean loadFinish = false;

    /**
     * Own-profile data converted for the edit screen; it stays null when viewing someone else and
     * until the first successful response, and editProfile refuses to open while it is null.
     */
    private UserInfoModel.UserInfoData mMyInfo;
    /**
     * Set after the edit screen returns, so the next info response skips initTabs; building again
     * would append more titles to tabTitles and replace the adapter.
     */
    private boolean refreshInfo = false;


    /**
     * Routes through ARouter to the "/main/profile" path, putting the account under the "account"
     * key that onCreate reads back.
     */
    public static void naviToProfileActivity(Context context, RoomModel.Account info) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/profile")
                .withSerializable("account", info)
                .navigation(context);
    }

    /**
     * Builds an Account with only the id set, so bindLocalData has no name, avatar or title to
     * show until the info response fills them.
     */
    public static void naviToProfileActivity(Context context, String userId) {
        RoomModel.Account account = new RoomModel.Account();
        account.setId(userId);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/profile")
                .withSerializable("account", account)
                .navigation(context);
    }

    /**
     * Opens a web page, not this activity, with share text built around the realtor name; a null
     * name or image becomes an empty string, so the text never contains "null".
     */
    public static void nav2EsfRealtorProfile(Context context, String realtorName, String h5Url, String shareImg) {
        String title = "【焦点好房】为您推荐经纪人" + StringUtils.nullToEmpty(realtorName);
        String desc = "快来看看焦点好房为您推荐的经纪人" + StringUtils.nullToEmpty(realtorName) + "";
        ShareInfoModel.ShareInfoData shareInfo = new ShareInfoModel.ShareInfoData();
        shareInfo.setTitle(title);
        shareInfo.setDesc(desc);
        shareInfo.setImgUrl(StringUtils.nullToEmpty(shareImg));
        FocusWebViewActivity.naviToWebView(context,
                new WebViewParams.Builder().title("" + StringUtils.nullToEmpty(realtorName)).url(h5Url).shareInfo(shareInfo).build());
    }

    /**
     * Views must be bound before initData, because initData writes to them straight away. On a
     * missing extra it returns before registering any listener, and onDestroy copes with that
     * through its null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted white only when the notch helper reports a type other than -1.
        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter statusBarTinter = new StatusBarTinter(this);
            statusBarTinter.setStatusBarColor(R.color.white);
        }
        setContentView(R.layout.fragment_user_profile);
        ButterKnife.bind(this);
        mInfo = (RoomModel.Account) getIntent().getSerializableExtra("account");

        // finish() does not stop this method, so the return is what keeps initData from
        // dereferencing a null account.
        if (mInfo == null) {
            ToastUtil.show("");
            finish();
            return;
        }
        initData();
        // Subscribes only when no live subscription exists, so the handler is never registered
        // twice.
        if (blacklistSubscription == null || blacklistSubscription.isUnsubscribed()) {
            blacklistSubscription = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
                @Override
                public void onEvent(String s) {
                    // The add event mirrors a successful addToBlackList: it selects the icon and,
                    // if the user was followed, clears the follow state and lowers the fan count
                    // by one.
                    if (TextUtils.equals(s, "add_to_blacklist")) {
                        blackListProfile.setSelected(true);
                        if (isFollowed) {
                            isFollowed = false;
                            follow.setText(getString(R.string.anchor_profile_watch));
                            follow.setBackgroundColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.standard_red));
                            // Pre-decrement before display: a count of 10 becomes 9 and is shown
                            // as the raw number, not through formatCount as bindNetData does.
                            fansCount.setText("" + --mFansCount);
                        }
                    } else if (TextUtils.equals(s, "remove_from_blacklist")){
                        blackListProfile.setSelected(false);
                    }
                }
            });
        }
        if (loginObserver == null) {
            loginObserver = new Observer() {
                @Override
                public void update(Observable o, Object arg) {
                    // Ignores notifications from any Observable other than LoginStateManager; the
                    // argument is unboxed as a boolean, and only true triggers the blacklist
                    // re-check.
                    if (!(o instanceof LoginStateManager)) {
                        return;
                    }
                    boolean result = (boolean) arg;
                    if (result) {
                        checkBlackListStatus();
                    }
                }
            };
        }
        // Registered on every onCreate that gets this far; onDestroy removes it so the singleton
        // does not keep a reference to a destroyed activity.
        LoginStateManager.getInstance().addObserver(loginObserver);


    }

    /**
     * The progress dialog comes back on every resume until the info request has answered in any
     * way; only the info callbacks dismiss it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!loadFinish) {
            progress.setMessage("正在获取用户信息...");
            showProgress();
        }
    }

    /**
     * mUserId must be set first, because both status requests and bindLocalData read it. The three
     * requests run asynchronously, so their callbacks can arrive in any order after the local
     * binding.
     */
    private void initData() {
        this.mUserId = mInfo.getId();
        checkFollowStatus();
        checkBlackListStatus();
        bindLocalData();

        // User type 1 shows the no-lives layout before any response arrives; the success callback
        // shows it again and builds no tabs for this type.
        if (mInfo.getUserType() == 1) {
            noLivesLayout.setVisibility(View.VISIBLE);
        }

        getDataFromNet();
    }

    /**
     * Fills the header only from the launch account, so the screen has content while the info
     * request runs; bindNetData later overwrites the same views.
     */
    private void bindLocalData() {
        if (mUserId.equals(AccountManager.INSTANCE.getUserId())) {
            editProfile.setVisibility(View.VISIBLE);
            // The edit hint is shown only once, then fades out
            if(!PreferenceHelper.getInstance().getBoolean("preference_key_profile_edit")){
                editTip.setVisibility(View.VISIBLE);
                PreferenceHelper.getInstance().putBoolean("preference_key_profile_edit",true);
                tipAnimation = new AlphaAnimation(1.0f, 0.0f);
                tipAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        editTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tipAnimation.setDuration(2000);
                editTip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editTip.startAnimation(tipAnimation);
                    }
                }, 2500);
            } else{
                editTip.setVisibility(View.GONE);
            }
        } else {
            editProfile.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(mInfo.getNickName())) {
            // Long nicknames are cut to 7 characters plus an ellipsis: a 9-character name shows
            // its first 7 characters then "...", while a name of exactly 7 characters is shown
            // whole. The length counts UTF-16 units.
            if (mInfo.getNickName().length() > 7) {
                name.setText(mInfo.getNickName().substring(0, 7) + "...");
            } else {
                name.setText(mInfo.getNickName());
            }
        }

        // The real-name line and the follow button are shown only for hosts; bindNetData repeats
        // this with the server's host flag.
        if (mInfo.isHost()) {
            realName.setVisibility(View.VISIBLE);
            follow.setVisibility(View.VISIBLE);
        } else {
            realName.setVisibility(View.GONE);
            follow.setVisibility(View.GONE);
        }
        // Type-1 users get zero counts here; bindNetData later writes the server counts over them.
        if (mInfo.getUserType() == 1) {
            followCount.setText("0");
            fansCount.setText("0");
        }

        if (StringUtils.isNotEmpty(mInfo.getAvatar())) {
            com.bumptech.glide.Glide.with(this).load(mInfo.getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(avatar);
        }

        // Gender code 1 shows the male icon, 2 the female icon and 0 hides it; any other code
        // leaves the view as it was.
        if (mInfo.getGender() == 1) {
            gender.setVisibility(View.VISIBLE);
            gender.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_man));
        } else if (mInfo.getGender() == 2) {
            gender.setVisibility(View.VISIBLE);
            gender.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_woman));
        } else if (mInfo.getGender() == 0) {
            gender.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(mInfo.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText("" + mInfo.getTitle());
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout, so the views
            // around it do not move.
            title.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called from initData and again after a successful edit. Each of the three outcomes dismisses
     * the progress dialog and sets loadFinish, so the dialog is not shown again on the next
     * resume.
     */
    private void getDataFromNet() {
        GetUserInfoRequest request = new GetUserInfoRequest(mInfo.getId());
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<OtherUserInfoModel>() {
            @Override
            public void onSuccess(OtherUserInfoModel result, String msg) {
                dismissProgress();
                loadFinish = true;
                // Returns after dismissing the progress dialog, so an empty body leaves the
                // locally bound header in place.
                if (result == null || result.getData() == null) {
                    return;
                }
                // The edit screen needs data only for the user's own profile, so the conversion is
                // skipped for other users.
                if (mUserId.equals(AccountManager.INSTANCE.getUserId())) {
                    mMyInfo = transformData(result.getData());
                }
                bindNetData(result.getData());
                if (mInfo.getUserType() == 1) {
                    noLivesLayout.setVisibility(View.VISIBLE);
                } else {
                    // On a refresh after editing, the tabs already exist and only the header is
                    // rebound.
                    if (!refreshInfo){
                        initTabs(result.getData());
                    }
                }
                if (result.getData().getLoginStatus() == USER_STATUS_CANCEL) {
                    showUserHasCanceledDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                loadFinish = true;
                dismissProgress();
            }

            @Override
            public void onError(OtherUserInfoModel result, String msg) {
                loadFinish = true;
                dismissProgress();
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Server data replaces what bindLocalData showed, and this method also sets the host and
     * broker flags that initTabs reads next, so it must run before initTabs.
     */
    private void bindNetData(OtherUserInfoModel.DataBean data) {
        if (data != null) {
            ArrayList<String> accreditRoleTypeList = data.getAccreditRoleTypeList();
            // A broker is recognized only by the role code "201" in the list; a null list leaves
            // the flag unchanged.
            if(accreditRoleTypeList != null && accreditRoleTypeList.contains("201")){
                isBroker = true;
            }

            isHost = data.isIsHost();
            mUserProfileShareUrl = data.getProfileUrl();


            if (isHost) {
                realName.setVisibility(View.VISIBLE);
                follow.setVisibility(View.VISIBLE);
            } else {
                realName.setVisibility(View.GONE);
                follow.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(data.getAvatar())) {
                mUserAvatar = data.getAvatar();
                com.bumptech.glide.Glide.with(this).load(data.getAvatar())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .into(avatar);
            }
            // The server nickname is used only when both the nickname and the id are non-empty and
            // the viewed id is not "0". Otherwise a default nickname is shown and the gender and
            // title are hidden, though the gender and title blocks below can show them again when
            // the data has them.
            if (StringUtils.isNotEmpty(data.getNickName()) && StringUtils.isNotEmpty(data.getId()) && !"0".equals(mUserId)) {
                mUserName = data.getNickName();
                if (data.getNickName().length() > 7) {
                    name.setText(data.getNickName().substring(0, 7) + "...");
                } else {
                    name.setText(data.getNickName());
                }
            } else {
                name.setText(getResources().getString(R.string.default_nick_name));
                gender.setVisibility(View.GONE);
                title.setVisibility(View.INVISIBLE);
            }
            if (data.getGender() == 1) {
                gender.setVisibility(View.VISIBLE);
                gender.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_man));
            } else if (data.getGender() == 2) {
                gender.setVisibility(View.VISIBLE);
                gender.setImageDrawable(getResources().getDrawable(R.drawable.user_profile_gender_woman));
            } else if (data.getGender() == 0) {
                gender.setVisibility(View.GONE);
            }

            // Builds the detail line from its parts. For user type 1 an id longer than 7
            // characters is cut to 7 plus "..", so a 10-character id shows 7 characters; other
            // users show the full id. The city part comes next, and the age is added only when the
            // birthday is not 0.
            StringBuilder content = new StringBuilder();
            String usrId = StringUtils.nullToEmpty(data.getId());
            if (usrId.length() > 7) {
                usrId = usrId.substring(0, 7) + "..";
            }
            content.append("");
            content.append(mInfo.getUserType() == 1 ? usrId : StringUtils.nullToEmpty(data.getId()));
            if (StringUtils.isNotEmpty(data.getCityStr())) {
                content.append("");
                content.append(data.getCityStr());
            } else {
                content.append("");
                content.append("");
            }
            long birthday = data.getBirthDay();
            if (birthday == 0) {
                content.append("");
            } else {
                content.append("");
                // splitDate is expected to return year, month and day parts in that order, which
                // calculateAge reads by index.
                content.append(calculateAge(TimeUtils.splitDate(birthday)));
            }
            detail.setText(content);

            if (StringUtils.isNotEmpty(data.getTitle())) {
                title.setVisibility(View.VISIBLE);
                title.setText("" + data.getTitle());
            } else {
                title.setVisibility(View.INVISIBLE);
            }
            // Both counts are kept in fields so that follow changes can adjust them locally
            // without another request.
            mFansCount = data.getFansCount();
            fansCount.setText(StringUtils.formatCount(mFansCount));
            mFollowCount = data.getFollowCount();
            followCount.setText(StringUtils.formatCount(mFollowCount));
        }
    }

    /**
     * Neither host nor broker means no tabs at all: the tab strip and pager are hidden and the
     * no-lives layout is shown instead. A broker gets three pages and a host two, matching the
     * positions the adapter's getItem knows.
     */
    private void initTabs(OtherUserInfoModel.DataBean data) {
        if (data != null) {
            if (!isBroker && !isHost) {
                profileTabs.setVisibility(View.GONE);
                profilePager.setVisibility(View.GONE);
                noLivesLayout.setVisibility(View.VISIBLE);
                return;

            }
            if (isBroker){
                tabTitles.add(0, "");
                tabTitles.add(1, "");
                tabTitles.add(2, "");
            }else {
                tabTitles.add(0, "");
                tabTitles.add(1, "");
            }
            // The adapter keeps a reference to the same tabTitles list, so its page count follows
            // whatever that list holds.
            mProfilePagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(),
                    tabTitles);
            profilePager.setAdapter(mProfilePagerAdapter);
            profileTabs.setViewPager(profilePager);

            profileTabs.setDividerColorResource(R.color.transparent);
            profileTabs.setDividerPadding(20);
            profileTabs.setIndicatorHeight(5);
            profileTabs.setIndicatorColor(getResources().getColor(R.color.standard_red));
            profileTabs.setUnderlineColorResource(R.color.transparent);
            profileTabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
            profileTabs.setSelectedBold(true);
            profileTabs.setTextBold(false);
            profileTabs.setSelectedTabTextColor(getResources().getColor(R.color.standard_red));
            profileTabs.setUnselectedTabTextColorResource(R.color.standard_text_gray);
            // With at most three pages and a limit of 3, every page stays within range of the
            // current one, so paging alone does not destroy pages.
            profilePager.setOffscreenPageLimit(3);

        }
    }

    /**
     * Status 0 means not followed and any other value means followed. Only the button and
     * isFollowed change here; the fan count is left as it was.
     */
    private void checkFollowStatus() {

        GetWatchStatusRequest request = new GetWatchStatusRequest(mUserId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<WatchStatusModel>() {
            @Override
            public void onSuccess(WatchStatusModel result, String msg) {

                // result is dereferenced without a check, so a successful response is expected to
                // carry data.
                if (result.getData().getStatus() == 0) {
                    isFollowed = false;
                    follow.setText(getString(R.string.anchor_profile_watch));
                    follow.setBackgroundColor(getResources().getColor(R.color.standard_red));
                } else {
                    isFollowed = true;
                    follow.setText(getString(R.string.anchor_profile_watched));
                    follow.setBackgroundColor(getResources().getColor(R.color.standard_red_alpha30));
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(WatchStatusModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Does nothing when logged out; the login observer calls it again after a successful login, so
     * the icon catches up.
     */
    private void checkBlackListStatus() {
        if (!AccountManager.INSTANCE.isLogin()) {
            return;
        }
        GetBlackDetailRequest request = new GetBlackDetailRequest();
        request.setUserId(mUserId);
        RequestManager.getInstance().execute(request, new HttpCallback<BlackDetailModel>() {
            @Override
            public void onSuccess(BlackDetailModel result, String msg) {
                if (result == null) {
                    return;
                }
                // Statuses 0 and 2 mean the user is not blacklisted
                if (result.getData() == 0 || result.getData() == 2) {
                    blackListProfile.setSelected(false);
                } else {
                    blackListProfile.setSelected(true);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(BlackDetailModel result, String msg) {
                if (result != null){
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * The edit screen gets the converted own-profile data and reports back through
     * onActivityResult with REQUEST_EDIT_PROFILE. Logged-out users are sent to login instead.
     */
    @OnClick(R.id.user_profile_edit)
    void editProfile() {
        if (AccountManager.INSTANCE.isLogin()) {
            if(mMyInfo == null){
                ToastUtil.show("");
                return;
            }
            Intent intent = new Intent(this, EditProfileActivity.class);
            intent.putExtra("user", mMyInfo);
            startActivityForResult(intent, REQUEST_EDIT_PROFILE);
            MobclickAgent.onEvent(this,"gerenzhuye_bianji");
        } else {
            AccountManager.INSTANCE.startLogin(this);
        }
    }


    /**
     * Following yourself is refused. If the user is blacklisted, a single-button dialog asks the
     * viewer to remove the blacklist entry first, so no request is sent while the icon is
     * selected.
     */
    @OnClick(R.id.user_profile_follow)
    void follow() {
        if (mInfo.getId().equals(AccountManager.INSTANCE.getUserId())) {
            ToastUtil.show(getString(R.string.follow_self));
            return;
        }
        if (blackListProfile.isSelected()) {
            String txt = "关注失败，请前往设置>黑名单中移除黑名单后再进行关注";
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6D6D73")), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            new CommonDialog.Builder(ContextUtil.getContext()).setSpannableMessage(spannableString).setSpannable(true)
                    .setSingleTextColor(Color.parseColor("#232323")).setSingleButton(true).setSingleText("").setCancelable2(false)
                    .build().show(getSupportFragmentManager(), TAG);
        } else {
            changeFollowStatus();
        }
    }

    /**
     * Refuses to open a chat with yourself; otherwise it opens the chat screen with mUserId as the
     * peer.
     */
    @OnClick(R.id.user_profile_message)
    void message() {
        if (mInfo == null) {
            return;
        }
        if (mInfo.getId().equals(AccountManager.INSTANCE.getUserId())) {
            ToastUtil.show(getString(R.string.im_to_self));
            return;
        }
        IMChatActivity.navToChat(ContextUtil.getContext(), new IMChatParams.Builder()
                .peer(mUserId)
                .build());
    }


    @OnClick(R.id.user_profile_back)
    void close() {
        finish();
    }

    /**
     * Works only with a network connection. The name is cut to 7 characters as in the header, and
     * the description includes the formatted fan count only when it is above 0. The result is
     * stored in the inherited shareInfo field, and the dialog also receives the blacklist state
     * and the user id.
     */
    @OnClick(R.id.user_profile_share)
    void share() {
        if (!NetworkUtils.isNetworkAvailable(ContextUtil.getContext())) {
            ToastUtil.show("");
            return;
        }
        String userName = mUserName;
        if (userName.length() > 7) {
            userName = mUserName.substring(0, 7) + "...";
        }
        String title = "" + userName + "]" +
                "，在焦点为自己代言";
        shareInfo = new ShareInfoModel.ShareInfoData();
        if (mFansCount > 0) {
            shareInfo.setDesc("" + userName + "" +
                    StringUtils.formatCount(mFansCount) + "");
        } else {
            shareInfo.setDesc("" + userName + "]");
        }
        shareInfo.setTitle("我在焦点，我为自己代言");
        shareInfo.setUrl(mUserProfileShareUrl);
        shareInfo.setCircleTitle(title);
        shareInfo.setImgUrl(mUserAvatar);
        ShareDialogFragment.showProfileShareDialog(getSupportFragmentManager(), "normal",
                blackListProfile.isSelected(), mUserId);
    }

    /**
     * Shows a single-button dialog that cannot be dismissed by cancelling.
     */
    @OnClick(R.id.user_profile_certificate)
    void mpCertificate() {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(ContextUtil.getContext())
                .setMessage("")
                .setSingleText("")
                .setSingleButton(true)
                .setCancelable2(false);
        dialogBuilder.build().show(getSupportFragmentManager(), TAG);
    }


    /**
     * An inner class, not static, so it reads the activity's fragment cache and mUserId directly.
     */
    public class ProfilePagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> mTitles;

        public ProfilePagerAdapter(FragmentManager fm, ArrayList<String> titles) {
            super(fm);
            mTitles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        /**
         * Returns the cached fragment for a position when there is one. Otherwise it builds one:
         * position 0 is the lives page, 1 the recommend page and 2 the comment page, which exists
         * only in the broker's three-tab layout. Each new fragment gets the viewed user id under
         * "user_id" and is cached before it is returned.
         */
        @Override
        public Fragment getItem(int position) {
            FocusBaseFragment fragment;
            if (mProfileFragments.get(position) != null) {
                return mProfileFragments.get(position);
            } else {
                if (position == 0) {
                    fragment = new UserProfileLivesFragment();
                } else if (position == 1) {
                    fragment = new UserProfileRecommendFragment();
                }else if (position == 2){
                    fragment = new UserProfileCommentFragment();
                }else {
                    fragment = null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("user_id", mUserId);
                mProfileFragments.put(position, fragment);
                fragment.setArguments(bundle);
            }

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The first page is never destroyed
            if (position != 0) {
                // Removing the entry means the next getItem for this position builds a new
                // fragment instead of returning the detached one.
                super.destroyItem(container, position, object);
                mProfileFragments.remove(position);
            }
        }
    }

    /**
     * Logged-out users are sent to login and cannot blacklist themselves. Adding needs
     * confirmation in a two-button dialog, while removing an existing entry happens at once with
     * no dialog.
     */
    @OnClick(R.id.user_profile_blacklist)
    void onBlackListProfileClick() {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(this);
            return;
        }
        if (TextUtils.equals(mUserId, AccountManager.INSTANCE.getUserId())) {
            ToastUtil.show(getString(R.string.can_not_blacklist_yourself));
            return;
        }
        if (!blackListProfile.isSelected()) {
            String txt = getString(R.string.warning_add_to_blacklist);
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6D6D73")), 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            new CommonDialog.Builder(ContextUtil.getContext()).setSpannableMessage(spannableString).setSpannable(true)
                    .setLeftTextRes(R.string.cancel).setLeftTextColor(Color.parseColor("#232323"))
                    .setRightTextRes(R.string.confirm).setRightTextColor(Color.parseColor("#232323"))
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addToBlackList();
                        }
                    })
                    .build().show(getSupportFragmentManager(), TAG);
        } else {
            deleteFromBlackList();
        }
    }

    /**
     * On success it only clears the icon; the follow state is not restored, and the user must
     * follow again.
     */
    private void deleteFromBlackList() {
        RemoveBlacklistRequest request = new RemoveBlacklistRequest();
        request.setUserId(mUserId);
        RequestManager.getInstance().execute(request,new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String msg) {
                blackListProfile.setSelected(false);
                ToastUtil.show(getString(R.string.remove_from_blacklist));
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(BaseModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * On success it does what the RxBus add event does: it selects the icon and, if the user was
     * followed, clears the follow state and lowers the fan count, without asking the server for a
     * new follow status.
     */
    private void addToBlackList() {
        AddBlacklistRequest request = new AddBlacklistRequest();
        request.setUserId(mUserId);
        RequestManager.getInstance().execute(request,new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result, String msg) {
                blackListProfile.setSelected(true);
                ToastUtil.show(getString(R.string.add_to_balcklist));
                if (isFollowed) {
                    isFollowed = false;
                    follow.setText(getString(R.string.anchor_profile_watch));
                    follow.setBackgroundColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.standard_red));
                    fansCount.setText("" + --mFansCount);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onError(BaseModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Returns at once while an earlier follow or unfollow request is still pending. When already
     * followed it sends FollowUserRequest and, on success, shows the unfollowed state and lowers
     * the count; otherwise it sends FollowAnchorRequest and raises it. For example, 10 fans
     * becomes 11 after following and 10 again after unfollowing.
     */
    private void changeFollowStatus() {
        if (!changeFollowDone) {
            return;
        }
        if (isFollowed) {
            changeFollowDone = false;
            FollowUserRequest request = new FollowUserRequest(mUserId);
            request.setTag(TAG);
            RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel result, String msg) {
                    // Each success path also resets changeFollowDone, as the failure and error
                    // paths do, so the button works again after every outcome.
                    follow.setText(getString(R.string.anchor_profile_watch));
                    ToastUtil.show("");
                    follow.setBackgroundColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.standard_red));
                    isFollowed = false;
                    fansCount.setText("" + --mFansCount);
                    changeFollowDone = true;
                }

                @Override
                public void onFailure(Throwable e) {

                    changeFollowDone = true;
                }

                @Override
                public void onError(BaseModel result, String msg) {
                    changeFollowDone = true;
                    if (result != null) {
                        ToastUtil.show(result.getMsg());
                    }
                }
            });
        } else {
            changeFollowDone = false;
            FollowAnchorRequest request = new FollowAnchorRequest(mUserId);
            request.setTag(TAG);
            RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel result, String msg) {
                    follow.setText(getString(R.string.anchor_profile_watched));
                    follow.setBackgroundColor(ContextCompat.getColor(ContextUtil.getContext(), R.color.standard_red_alpha30));
                    fansCount.setText("" + ++mFansCount);
                    isFollowed = true;
                    changeFollowDone = true;
                    ToastUtil.show(getResources().getString(R.string.followSuccess));
                }

                @Override
                public void onFailure(Throwable e) {
                    changeFollowDone = true;
                }

                @Override
                public void onError(BaseModel result, String msg) {
                    changeFollowDone = true;
                    if (result != null) {
                        ToastUtil.show(result.getMsg());
                    }
                }
            });
        }
    }

    // Age in full years from year, month and day parts of the birth date
    private String calculateAge(String[] str) {
        String textYear = str[0].replace("", "");
        String textMonth = str[1].replace("", "");
        String textDay = str[2].replace("", "");
        int iYear = Integer.parseInt(textYear);
        int iMonth = Integer.parseInt(textMonth);
        int iDay = Integer.parseInt(textDay);
        Calendar cd = Calendar.getInstance();
        int currentYear = cd.get(Calendar.YEAR);
        int currentMonth = cd.get(Calendar.MONTH) + 1;
        int currentDay = cd.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1 above. The age starts as the year difference
        // minus one and gains one once this year's birthday is reached: with a year difference of
        // 24, birth month 6 day 15, and today month 6 day 14, the age is 23; from day 15 on, it is
        // 24. parseInt throws on any non-numeric part.
        int age = (currentYear - iYear - 1);
        if ((currentMonth > iMonth) || (currentMonth == iMonth && currentDay >= iDay)) {
            age = age + 1;
        }
        return "" + age;
    }

    /**
     * Copies the fields the edit screen uses. The numeric birthday becomes its decimal string, and
     * the server "name" goes into the userName field.
     */
    private UserInfoModel.UserInfoData transformData(OtherUserInfoModel.DataBean dataBean){
        UserInfoModel.UserInfoData userInfoData = new UserInfoModel.UserInfoData();
        userInfoData.setAvatar(dataBean.getAvatar());
        userInfoData.setBirthDay(dataBean.getBirthDay() + "");
        userInfoData.setContactMobile(dataBean.getContactMobile());
        userInfoData.setContactWechat(dataBean.getContactWechat());
        userInfoData.setUserName(dataBean.getName());
        userInfoData.setNickName(dataBean.getNickName());
        userInfoData.setShowContactMobile(dataBean.getShowContactMobile());
        userInfoData.setShowContactWechat(dataBean.getShowContactWechat());
        userInfoData.setGender(dataBean.getGender());
        userInfoData.setMobile(dataBean.getMobile());
        userInfoData.setId(dataBean.getId());
        userInfoData.setTitle(dataBean.getTitle());
        userInfoData.setIsHost(dataBean.isIsHost());
        return userInfoData;
    }

    /**
     * The single button closes the screen, and the dialog cannot be cancelled, so a canceled
     * account cannot be used from here.
     */
    private void showUserHasCanceledDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setMessage("该用户已注销")
                .setCancelable2(false)
                .setSingleButton(true)
                .setSingleText("")
                .setSingleTextColor(0xFF037AFF)
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        builder.build().show(getSupportFragmentManager(), null);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending tagged requests so their callbacks no longer touch this activity's
        // views. The event posted next lets RxBus subscribers refresh after follow changes made
        // here.
        RequestManager.getInstance().cancel(TAG);
        RxBus.getInstance().post("to_refresh_anchor_state");
        // The subscription and observer are null when onCreate returned early, so both releases
        // are guarded.
        if (blacklistSubscription != null) {
            blacklistSubscription.unsubscribe();
        }
        if (loginObserver != null) {
            LoginStateManager.getInstance().deleteObserver(loginObserver);
            loginObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results act. An edit result re-fetches the info with refreshInfo set, so
        // the tabs are not built again; any other request code re-checks the follow status.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EDIT_PROFILE) {
                refreshInfo = true;
                getDataFromNet();
            } else {
                checkFollowStatus();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
