/*
 * Shows one building's detail screen. onCreate reads a NaviBuildData from the launching intent,
 * builds one fragment per BuildTabIndex title into a ViewPager with a tab strip, and asks
 * BuildDetailPresenter to load the detail and the broker list. The presenter answers through the
 * BuildDetailContract callbacks, which fill shared fields such as mBrokerList, mPhoneNum,
 * mBuildShareUrl and mBuildIsCollect. The bottom-bar click handlers and the title-bar buttons
 * later read those fields. Full-screen video starts from an RxEvent tagged "video" and ends
 * through the player's quit listener or a back press.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.BaseSupFloatingActivity;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.contract.BuildDetailContract;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.building.model.FocusServiceInfoModel;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.building.presenter.BuildDetailPresenter;
import com.sohu.focus.live.building.tab.BuildTabIndex;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.secondhouse.presenter.CallHelper;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.util.PhoneCallUtils;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The home tab fragment receives this activity as its TabChangeListener so it can switch pages
 * through setCurrentTab. The broker bottom sheet uses it as a BrokerActionListener, so chat, call
 * and profile actions from that sheet land in clickChat, phoneCallToBroker and showBrokerProfile.
 */
public class BuildDetailActivity extends BaseSupFloatingActivity implements BuildDetailContract,
        BaseBuildTabFragment.TabChangeListener, BuildingViewListeners.BrokerActionListener,
        BaseShareActivity.ShareSuccessHook {
    /**
     * Used as the fragment-manager tag for both CommonDialog instances shown here.
     */
    private static final String TAG = BuildDetailActivity.class.getSimpleName();

    @BindView(R.id.title)
    StandardTitle mTitleST;

    @BindView(R.id.build_detail_tab_strip)
    PagerSlidingTabStrip mTapStrip;
    @BindView(R.id.build_detail_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.detail_bottom_bar_area)
    LinearLayout mBottomBarLL;
    @BindView(R.id.build_detail_bottom_bar_line)
    View mBottomBarTopLine;
    @BindView(R.id.detail_bottom_bar_phone_call)
    TextView mBottomPhoneCallTV;

    private String mBuildId;
    private String mBuildName;
    private String mBuildBBSUrl;
    private NaviBuildData naviBuildData;
    /**
     * Holds one fragment per entry of BuildTabIndex.TITLES in the same order, so
     * BuildTabIndex.indexOf(title) is also an index into this list.
     */
    private List<FocusBaseFragment> mFragments;
    private BuildDetailPresenter mDetailPresenter;
    FragmentStatePagerAdapter mPagerAdapter;

    @BindView(R.id.build_detail_first_broker)
    RelativeLayout mFirstBrokerRL;
    @BindView(R.id.build_broker_first_head_icon)
    ImageView mFirstHeadIconIV;
    @BindView(R.id.build_broker_first_nick_name)
    TextView mFirstBrokerName;
    @BindView(R.id.build_detail_second_broker)
    RelativeLayout mSecondBrokerRL;
    @BindView(R.id.build_broker_second_head_icon)
    ImageView mSecondHeadIconIV;
    @BindView(R.id.build_broker_second_nick_name)
    TextView mSecondBrokerName;
    @BindView(R.id.build_detail_show_more_broker)
    View mShowMoreBrokerView;
    @BindView(R.id.build_detail_broker_more)
    LinearLayout mMoreBrokerLL;

    @BindView(R.id.full_screen_video_container)
    FrameLayout fullScreenVideoContainer;

    /**
     * The share fields and mPhoneNum start null and are filled later by refreshPublicData.
     * mBuildShareUrl also gets an early value from the intent in initView.
     */
    private String mShareAddress;
    private String mShareImgUrl;
    private String mBuildShareUrl;
    private String mLayoutShareUrl;
    private String mPhoneNum;
    private ArrayList<BuildBrokerListItemVO> mBrokerList;
    private String mFocusServiceUid;
    /**
     * Holds 1 when the building is collected and 0 when it is not. As an int field it starts at 0,
     * so toCollectBuild sends a collect request until onCheckConcernStatus or a toggle result sets
     * it. toCollectBuild does nothing while the value is -1.
     */
    private int mBuildIsCollect;
    /**
     * Records the page indexes that have already been given setUserVisibleHint(true), so each
     * neighbouring page is primed at most once. initViewPager seeds it with 0 and 1.
     */
    private Set<Integer> preloadFragmentIndexCache = new HashSet<>(BuildTabIndex.TITLES.length);

    public static void naviToBuildDetail(Context context, NaviBuildData item) {
        // The route path and the "extra_build_info" key must match what this activity's route and
        // onCreate expect.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/build_detail")
                .withSerializable("extra_build_info", item)
                .navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_detail);
        // Must run before any @BindView field is touched, because initView and the title-bar setup
        // below use them.
        ButterKnife.bind(this);
        mTitleST.resetToDefault();
        // The rest of onCreate dereferences naviBuildData without a check, so the intent must
        // carry this extra.
        naviBuildData  = (NaviBuildData) getIntent().getSerializableExtra("extra_build_info");
        // Order matters: initView sets mBuildId, which presenterInit needs. initDefaultTab needs
        // the pager adapter that initView installs.
        initView();
        presenterInit();
        initDefaultTab();
        setShareHook(this);
    }

    private void initDefaultTab(){
        // Accepts only 1 through TITLES.length - 1, because the pager already shows page 0. For
        // example, with five titles a tabPos of 3 opens the fourth page, while 0 or 5 leaves page
        // 0.
        if (naviBuildData.tabPos > 0 && naviBuildData.tabPos <= BuildTabIndex.TITLES.length - 1) {
            setCurrentTab(naviBuildData.tabPos);
        }
    }

    private void initView() {
        mBuildId = naviBuildData.pid;
        mBuildName = naviBuildData.projName;
        mBuildShareUrl = naviBuildData.shareUrl;
        mBuildBBSUrl = naviBuildData.bbsUrl;
        AdStatistics.trackBuild(mBuildId);

        // The fragments must exist before the adapter is created, because getItem reads
        // mFragments.
        initDetailFragments();
        initViewPager();

        if (naviBuildData.showLiveTip) {
            showEmptyDialog();
        }

        titleBarInit();
    }

    private void presenterInit() {
        mDetailPresenter = new BuildDetailPresenter();
        mDetailPresenter.attachView(this);
        // With an empty id nothing is requested, so no broker, phone, share or collect data ever
        // arrives.
        if (StringUtils.isNotEmpty(mBuildId)) {
            mDetailPresenter.loadBuildDetail(mBuildId);
            mDetailPresenter.loadBrokerList(mBuildId);
        }
    }

    private void titleBarInit() {
        mTitleST.setTitleText(StringUtils.isNotEmpty(mBuildName) ? mBuildName : "");
        mTitleST.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share data comes back asynchronously in onGetBuildDetailSucceed, which then
                // opens the share dialog.
                mDetailPresenter.requestShare(mBuildId);
            }
        });
        mTitleST.setMoreTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toCollectBuild();
            }
        });
    }

    /**
     * Shown when the caller sets showLiveTip. The left button has no listener here, and the dialog
     * cannot be cancelled, so the user must pick a button.
     */
    private void showEmptyDialog() {
        new CommonDialog.Builder(this)
                .setMessage("当前楼盘尚无直播，你可以查看楼盘详情或创建直播")
                .setLeftText("查看")
                .setRightText("创建直播")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Users who are not logged in are sent to login, and the publish screen is
                        // not opened in that case.
                        if (!AccountManager.INSTANCE.isLogin()) {
                            AccountManager.INSTANCE.startLogin(BuildDetailActivity.this);
                        } else {
                            // 楼盘id和名称。
                            final HomeSearchBuildingData data;
                            // Only a building with both an id and a name is pre-filled into the
                            // publish screen. Otherwise null is passed.
                            if (StringUtils.isNotEmpty(mBuildId) && StringUtils.isNotEmpty(mBuildName)) {
                                data = new HomeSearchBuildingData();
                                data.setProjId(mBuildId);
                                data.setProjName(mBuildName);
                            } else {
                                data = null;
                            }

                            PublishSettingActivity.naviToPublishSetting(BuildDetailActivity.this, data);
                        }
                    }
                })
                .setCancelable2(false)
                .build().show(getSupportFragmentManager(), TAG);
    }

    private void initViewPager() {
        mPagerAdapter = new BuildDetailPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter((BuildDetailPageAdapter) mPagerAdapter);
        // A limit of TITLES.length - 1 keeps every page alive, so the FragmentStatePagerAdapter
        // does not destroy the instances held in mFragments.
        mViewPager.setOffscreenPageLimit(BuildTabIndex.TITLES.length - 1);
        mViewPager.setCurrentItem(0);
        // Page 0 is shown first and page 1 is its off-screen neighbour, so both count as already
        // primed.
        preloadFragmentIndexCache.add(0);
        preloadFragmentIndexCache.add(1);

        // The listener is set on the strip rather than the pager. The strip passes on page events
        // from the pager bound in setViewPager below.
        mTapStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int index) {
                if (index == BuildTabIndex.indexOf("直播")) {
                    MobclickAgent.onEvent(BuildDetailActivity.this, "loupanxiangqing_zhibobiaoqian");
                }
                if (index == BuildTabIndex.indexOf("视频")){
                    MobclickAgent.onEvent(BuildDetailActivity.this, "loupanxiangqing_shipin_click");
                }

                // This step primes the pages on either side of the selected one. For example,
                // selecting index 3 adds 2 and 4 to the cache if they are absent and calls
                // setUserVisibleHint(true) on each. Selecting 3 again does nothing more.
                int previous = index - 1;
                int next = index + 1;

                if (previous >= 0 && !preloadFragmentIndexCache.contains(previous)) {
                    preloadFragmentIndexCache.add(previous);
                    mFragments.get(previous).setUserVisibleHint(true);
                }
                if (next <= BuildTabIndex.TITLES.length -1 && !preloadFragmentIndexCache.contains(next)) {
                    preloadFragmentIndexCache.add(next);
                    mFragments.get(next).setUserVisibleHint(true);
                }

                // The album, forum and review tabs hide the broker and phone bottom bar and its
                // divider. Every other tab shows them.
                if (index == BuildTabIndex.indexOf("相册")
                        || index == BuildTabIndex.indexOf("论坛")
                        || index == BuildTabIndex.indexOf("点评")) {
                    mBottomBarLL.setVisibility(View.GONE);
                    mBottomBarTopLine.setVisibility(View.GONE);
                } else {
                    mBottomBarLL.setVisibility(View.VISIBLE);
                    mBottomBarTopLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTapStrip.setIsNeedScroolAnim(false);
        mTapStrip.setViewPager(mViewPager);
        mTapStrip.setDividerColorResource(R.color.transparent);
        mTapStrip.setDividerPadding(20);
        mTapStrip.setIndicatorHeight(6);
        mTapStrip.setIndicatorColorResource(R.color.standard_red);
        mTapStrip.setShouldExpand(true);
        mTapStrip.setUnderlineColorResource(R.color.transparent);
        mTapStrip.setTabPaddingLeftRight(0);
        mTapStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_xxx));
        mTapStrip.setSelectedTabTextColorResource(R.color.standard_text_red);
        mTapStrip.setUnselectedTabTextColorResource(R.color.standard_text_black);
        mTapStrip.setSelectedBold(true);
    }

    private void initDetailFragments() {
        // A single Bundle is shared by all tab fragments. "web_url" is filled with the share URL,
        // and null values become empty strings.
        final Bundle args = new Bundle();
        args.putString("buildingId", StringUtils.nullToEmpty(mBuildId));
        args.putString("extra_build_title", StringUtils.nullToEmpty(mBuildName));
        args.putString("extra_build_share_url", StringUtils.nullToEmpty(mBuildShareUrl));
        args.putString("web_url", StringUtils.nullToEmpty(mBuildShareUrl));

        // 创建fragment
        mFragments = new ArrayList<>(BuildTabIndex.TITLES.length);
        for (String tag : BuildTabIndex.TITLES) {
            mFragments.add(BuildTabIndex.createFragment(tag, args));
        }
        //设置监听器。
        ((BaseBuildTabFragment) mFragments.get(BuildTabIndex.indexOf("首页")))
                .setCurrentTabChangedListener(this);
    }

    @Override
    protected void onFloatingViewShow() {
        // This cast assumes the home tab is a BuildNewDetailFragment, as clickChat does.
        BuildNewDetailFragment fragment
                = ((BuildNewDetailFragment) mFragments.get(BuildTabIndex.indexOf("首页")));
        fragment.onShowFloating();
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        // Only "video" events are handled here, and other tags are ignored.
        if (event.getTag().equals("video")) {
            BuildVideoFragment videoFragment = (BuildVideoFragment) mFragments.get(BuildTabIndex.indexOf("视频"));

            if (videoFragment == null) {
                return;
            }

            // The event map must hold an Integer under "orientation". Unboxing a missing value
            // would throw.
            int orientation = (Integer) event.getEvents().get("orientation");
            //设置为横屏模式
            ScreenUtil.enterFullScreen(this);
            // Only a portrait request rotates the screen to landscape. Other values enter full
            // screen in the current orientation.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            fullScreenVideoContainer.setVisibility(View.VISIBLE);
            // The player moves into fullScreenVideoContainer. The quit listener reverses each
            // step: it leaves full screen, fixes the status bar on notched screens, returns to
            // portrait, and empties and hides the container.
            videoFragment.vodPlayerHelper.enterFullScreen(fullScreenVideoContainer, new VodVideoPlayer.QuitFullScreenListener() {
                @Override
                public void onQuitFullScreen() {
                    ScreenUtil.exitFullScreen(BuildDetailActivity.this);
                    if (NotchHelper.getNotchType(BuildDetailActivity.this) != -1) {
                        new StatusBarTinter(BuildDetailActivity.this).setStatusBarColor(R.color.white);
                    }
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Clearing the container is wrapped so that a failure there still lets the
                    // container be hidden.
                    try {
                        fullScreenVideoContainer.removeAllViews();
                    } catch (Exception e) {

                    }
                    fullScreenVideoContainer.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //视频可能回到横屏
        if (fullScreenVideoContainer.getVisibility() == View.VISIBLE) {
            ScreenUtil.enterFullScreen(this);
        }
    }

    @Override
    public void onBackPressed() {
        // While the video is full screen, back leaves full screen instead of closing the activity.
        // The container's own visibility is left to the player's exitFullScreen call.
        if (fullScreenVideoContainer.getVisibility() == View.VISIBLE) {
            ScreenUtil.exitFullScreen(this);
            if (NotchHelper.getNotchType(this) != -1) {
                new StatusBarTinter(this).setStatusBarColor(R.color.white);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            BuildVideoFragment videoFragment = (BuildVideoFragment) mFragments.get(BuildTabIndex.indexOf("视频"));

            if (videoFragment == null) {
                return;
            }
            videoFragment.vodPlayerHelper.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    private void bottomBarInit() {
        // This method lays out the bottom bar by broker count. With no brokers it asks for the
        // focus service. One broker shows only the first slot. Two brokers show both slots and
        // hide "more". Three or more also show "more", for example a list of 3 shows brokers 0 and
        // 1 plus the "more" button.
        if (StringUtils.isNotEmpty(mBrokerList)) {
            if (mBrokerList.size() > 1) {
                mSecondBrokerRL.setVisibility(View.VISIBLE);
                if (mBrokerList.size() > 2) {
                    mMoreBrokerLL.setVisibility(View.VISIBLE);
                } else {
                    mMoreBrokerLL.setVisibility(View.INVISIBLE);
                }
                Glide.with(this).load(mBrokerList.get(0).getAvatar())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .into(mFirstHeadIconIV);
                mFirstBrokerName.setText(mBrokerList.get(0).getNickName());

                Glide.with(this).load(mBrokerList.get(1).getAvatar())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .into(mSecondHeadIconIV);
                mSecondBrokerName.setText(mBrokerList.get(1).getNickName());
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so the first broker
                // stays in place.
                mSecondBrokerRL.setVisibility(View.INVISIBLE);
                mMoreBrokerLL.setVisibility(View.INVISIBLE);
                Glide.with(this).load(mBrokerList.get(0).getAvatar())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .into(mFirstHeadIconIV);
                mFirstBrokerName.setText(mBrokerList.get(0).getNickName());
            }
            mFirstBrokerRL.setVisibility(View.VISIBLE);
        } else {
            if (mDetailPresenter != null) {
                // The service contact arrives later in showFocusServiceInfo, which fills only the
                // first slot.
                mDetailPresenter.loadFocusService();
            }
        }
    }

    private void toCollectBuild() {
        if (mBuildIsCollect != -1 && mDetailPresenter != null) {
            // A stored value of 1 sends false (uncollect), and any other value sends true
            // (collect). The result returns in refreshBuildCollectionStatus.
            mDetailPresenter.toggleCollect(mBuildId, mBuildIsCollect == 1 ? false : true);
        }
    }

    private void toShareBuild(String buildName, String path, String
            pageUrl, int wxMp, int wxMpType) {
        MobclickAgent.onEvent(this, "loupanxiangqing_fenxiang");
        // The method stops when mBuildShareUrl is empty, even when a mini-program page URL was
        // supplied.
        if (StringUtils.isEmpty(mBuildShareUrl)) {
            ToastUtil.show(getString(R.string.share_failed));
            return;
        }
        // shareInfo is an inherited field, and the share dialog opened below is shown after it is
        // filled.
        shareInfo = new ShareInfoModel.ShareInfoData();
        shareInfo.setImgUrl(StringUtils.nullToEmpty(mShareImgUrl));
        // When wxMp is 1, the share uses the page URL and the formatted title passed in. Otherwise
        // it uses the building's share URL and its name.
        shareInfo.setUrl(wxMp == 1 ?
                pageUrl : mBuildShareUrl);
        shareInfo.setTitle(StringUtils.nullToEmpty(wxMp == 1 ?
                buildName : mBuildName));
        shareInfo.setDesc(StringUtils.nullToEmpty(mShareAddress));
        shareInfo.setMiniUserName("MINI_PROGRAM_USER_NAME");
        shareInfo.setWxPath(path);
        shareInfo.setWxMpType(wxMpType);
        shareInfo.setWxMp(wxMp);

        ShareDialogFragment.showCommonShareDialog(getSupportFragmentManager(),
                "normal");
    }

    private void toTalkWithBroker(String uid) {
        // Compares the current user's id with the broker's so that a user cannot open a chat with
        // themselves.
        if (AccountManager.INSTANCE.getUserId().equals(uid)) {
            ToastUtil.show(getString(R.string.im_to_self));
            return;
        }
        clickChat(uid);
    }

    private void showConfirmDialogForPhone() {
        new CommonDialog.Builder(this)
                .setMessage(mPhoneNum)
                .setCancelable2(true)
                .setLeftText(getString(R.string.cancel))
                .setLeftTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightText(getString(R.string.phone_call))
                .setRightTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials mPhoneNum as it stands when the button is pressed, which is the
                        // same value shown as the dialog message.
                        PhoneCallUtils.call(BuildDetailActivity.this, mPhoneNum);
                    }
                })
                .build().show(getSupportFragmentManager(), TAG);
    }

    private void refreshPayAttentionState(boolean hasCollected) {
        if (hasCollected) {
            mTitleST.setMoreTwoImg(R.drawable.icon_build_collected);
        } else {
            mTitleST.setMoreTwoImg(R.drawable.icon_build_uncollected);
        }
    }

    /**
     * Overwrites the share fields, title and phone number. A later share or phone tap uses these
     * values, and projName falls back to an empty title when it is null.
     */
    public void refreshPublicData(String imgUrl, String projName, String
            shareAddr, String shareUrl, String mobile) {

        mShareImgUrl = imgUrl;
        mBuildName = StringUtils.nullToEmpty(projName);
        mTitleST.setTitleText(mBuildName);
        mShareAddress = shareAddr;
        mBuildShareUrl = shareUrl;
        mPhoneNum = mobile;
    }

    public void refreshBbs(String url) {
        // Every attached BaseWebViewFragment loads the new URL, not only the forum tab's.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != null && f instanceof BaseWebViewFragment) {
                ((BaseWebViewFragment) f).loadUrl(url);
            }
        }
    }

    @OnClick(R.id.build_detail_first_broker)
    void onClickFirstBroker() {
        // With no brokers, the first slot chats with the focus service uid set in
        // showFocusServiceInfo. That uid may still be null if the service info has not arrived.
        if (StringUtils.isNotEmpty(mBrokerList)) {
            toTalkWithBroker(mBrokerList.get(0).getUid());
        } else {
            toTalkWithBroker(mFocusServiceUid);
        }
        MobclickAgent.onEvent(this, "loupanxiangqing_dibu_weiliao1");
    }

    @OnClick(R.id.build_detail_second_broker)
    void onClickSecondBroker() {
        if (StringUtils.isNotEmpty(mBrokerList) && mBrokerList.size() > 1) {
            toTalkWithBroker(mBrokerList.get(1).getUid());
        }
    }

    @OnClick(R.id.build_detail_broker_more)
    void onClickMoreBroker() {
        // Requires at least two brokers, although the "more" button is shown only for three or
        // more.
        if (StringUtils.isNotEmpty(mBrokerList) && mBrokerList.size() > 1) {
            BuildBrokerBottomSheetDialog dialog = new BuildBrokerBottomSheetDialog(this);
            // Passing this activity as the listener routes the sheet's actions to clickChat,
            // phoneCallToBroker and showBrokerProfile.
            dialog.init(mBrokerList, this);
            dialog.show();
        }
    }

    @OnClick(R.id.detail_bottom_bar_phone_call)
    void onBottomPhoneClick() {
        // An empty number means refreshPublicData has not delivered a phone yet, so a retry toast
        // is shown instead of a dialog.
        if (StringUtils.isNotEmpty(mPhoneNum)) {
          showConfirmDialogForPhone();
        } else {
            ToastUtil.show("网络较慢，电话获取没成功，等会再试下吧");
        }
        MobclickAgent.onEvent(this, "loupanxiangqing_lianxishoulouchu");
    }

    @Override
    public void setCurrentTab(int index) {
        // The null check covers calls that arrive before ButterKnife has bound the pager. The
        // switch is not animated.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * The action value is ignored. Any call marks the video tab's player to start on its own.
     */
    @Override
    public void setAction(int action) {
        BuildVideoFragment videoFragment = (BuildVideoFragment) mFragments.get(BuildTabIndex.indexOf("视频"));
        if (videoFragment != null) {
            videoFragment.vodPlayerHelper.autoPlay = true;
        }
    }

    /**
     * Returns the prebuilt instances from mFragments instead of creating new ones. Titles and page
     * count come from BuildTabIndex.TITLES, so the two lists must stay the same length.
     */
    private class BuildDetailPageAdapter extends FragmentStatePagerAdapter {

        BuildDetailPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BuildTabIndex.TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null if the fragment list is empty, so initDetailFragments must run before
            // the adapter is first asked for a page.
            return StringUtils.isNotEmpty(mFragments) ? mFragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return BuildTabIndex.TITLES.length;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 21 is answered here as the phone permission. A grant dials mPhoneNum, and
        // an empty or denied result shows a failure toast.
        if (requestCode == 21) {
            if (grantResults == null || grantResults.length == 0) {
                ToastUtil.show("获取拨打电话权限失败");
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneCallUtils.call(this, mPhoneNum);
            } else {
                ToastUtil.show("获取拨打电话权限失败");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Other results go to the current page's fragment, but only when that page index is
            // above 0.
            if (mViewPager != null && mViewPager.getCurrentItem() > 0 && StringUtils.isNotEmpty(mFragments)) {
                mFragments.get(mViewPager.getCurrentItem()).onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and nulling the presenter lets the null checks in bottomBarInit and
        // toCollectBuild skip work after destroy.
        if (mDetailPresenter != null) {
            mDetailPresenter.detachView();
            mDetailPresenter.destroy();
            mDetailPresenter = null;
        }
    }

    @Override
    public void onGetBrokerListSucceed(ArrayList<BuildBrokerListItemVO> brokerList) {
        // The list is stored before rebuilding the bar, because bottomBarInit and the click
        // handlers read mBrokerList.
        mBrokerList = brokerList;
        bottomBarInit();
    }

    @Override
    public void refreshBuildCollectionStatus(boolean success, boolean collected) {
        // On success a toast is shown, the icon is updated and mBuildIsCollect is set. On failure
        // collected=true shows the uncollect-failed message, false shows the collect-failed
        // message, and the state is left as it was.
        if (success) {
            if (collected) {
                ToastUtil.show(getResources().getString(R.string.collectSucc));
            } else {
                ToastUtil.show(getResources().getString(R.string.uncollectSucc));
            }
            refreshPayAttentionState(collected);
            mBuildIsCollect = collected ? 1 : 0;
        } else if (collected) {
            ToastUtil.show(getResources().getString(R.string.uncollectFail));
        } else {
            ToastUtil.show(getResources().getString(R.string.collectFail));
        }
    }

    @Override
    public void showFocusServiceInfo(FocusServiceInfoModel.FocusServiceInfoData data) {
        // GONE collapses the second slot and "more". The first slot is shown only when the service
        // uid is non-empty, and otherwise it is made INVISIBLE.
        mSecondBrokerRL.setVisibility(View.GONE);
        mMoreBrokerLL.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(data.getUid())) {
            mFocusServiceUid = data.getUid();
            mFirstBrokerName.setText(data.getNickName());
            Glide.with(this).load(data.getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(mFirstHeadIconIV);
            mFirstBrokerRL.setVisibility(View.VISIBLE);
        } else {
            mFirstBrokerRL.setVisibility(View.INVISIBLE);
        }
    }

    public void showPayAttentionArchorDialog(UserInfoModel.UserInfoData data) {
        BuildPayAttentionAnchorDialogFragment.showPayAttentionAnchorDialog(getSupportFragmentManager(), data);
    }

    @Override
    public void onCheckConcernStatus(boolean isConcerned) {
        // Syncs the stored state and the title icon with the server's answer, which enables
        // correct toggling.
        mBuildIsCollect = isConcerned ? 1 : 0;
        refreshPayAttentionState(isConcerned);
    }

    @Override
    public void onGetBuildDetailSucceed(FocusShareDetailBean buildShareInfoData) {
        if (buildShareInfoData == null) {
            ToastUtil.show(getString(R.string.share_failed));
        } else {
            // The share title is built from the format string with city, district, project name,
            // price description and sale status, in that order.
            toShareBuild(String.format(
                    getString(R.string.format_share_building_info),
                    buildShareInfoData.getCityName(),
                    buildShareInfoData.getDistrictName(),
                    buildShareInfoData.getProjName(),
                    buildShareInfoData.getShowPriceDesc(),
                    buildShareInfoData.getSaleStatusName()),
                    buildShareInfoData.getWxPath(),
                    buildShareInfoData.getWebPageUrl(),
                    buildShareInfoData.getWxMp(),
                    buildShareInfoData.getWxMpType()
                    );
        }
    }

    /**
     * These public wrappers let other screens trigger the same actions as the bottom-bar taps,
     * including their analytics events.
     */
    public void clickFirstBroker() {
        onClickFirstBroker();
    }

    public void clickSecondBroker() {
        onClickSecondBroker();
    }

    public void clickContactSale() {
        onBottomPhoneClick();
    }

    @Override
    public void clickChat(String uid) {
        // When the home fragment already has summary data, the chat opens with a project card
        // attached. Otherwise it opens a plain one-to-one chat labelled with mBuildName.
        BuildHomeInfoModel.BuildHomeSummaryData buildSummaryData =
                ((BuildNewDetailFragment) mFragments.get(BuildTabIndex.indexOf("首页"))).getBuildSummaryData();
        if (buildSummaryData != null) {
            IMNewProjectModel cardModel = new IMNewProjectModel(buildSummaryData);
            IMChatActivity.navToChat(this,
                    new IMChatParams.Builder().peer(uid)
                            .buildProjectName(cardModel.getTitle())
                            .conversationType(ConversationType.IM_C2C)
                            .extraAction(13)
                            .buildCardModel(cardModel)
                            .build());
        } else {
            IMChatActivity.navToChat(this,
                    new IMChatParams.Builder().peer(uid).buildProjectName(mBuildName)
                            .conversationType(ConversationType.IM_C2C).build());
        }
    }

    @Override
    public void phoneCallToBroker(String phone) {
        // Calls go through CallHelper directly, without the confirmation dialog used by the
        // bottom-bar phone button.
        CallHelper.callNumber(this, phone);
    }

    @Override
    public void showBrokerProfile(String uid) {
        // An empty uid opens nothing.
        if (StringUtils.isNotEmpty(uid)) {
            UserProfileActivity.naviToProfileActivity(this, uid);
        }
    }

    public String getBuildShareUrl() {
        // Returns the latest share URL, which starts as the intent's value and is replaced by
        // refreshPublicData.
        return mBuildShareUrl;
    }

    public void refreshPublicPhoto(String imgUrl) {}

    @Override
    public void onShareSuccessHook(SHARE_MEDIA platform, ShareInfoModel.ShareInfoData shareData) {}

}
