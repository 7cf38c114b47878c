/*
 * Builds and refreshes the auto-scrolling image banner that sits as a list header on the
 * decoration home page. The fragment passes data in through setAdvList or setNoData, which only
 * store the entries and raise hasPendingData. The header adapter calls onCreateView to inflate and
 * wire the pager, and onBindView to apply pending data by showing or hiding the banner and
 * restarting auto-scroll. A tap on a banner page opens a live room, a red-packet page after login,
 * or a plain web page.
 */
package com.sohu.focus.live.decoration.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.adapter.DecorationAdvImagePagerAdapter;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;
import com.sohu.focus.live.widget.autoloopscrollpager.RecyclingPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class DecorationAdvHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {
    @BindView(R.id.banner_viewpager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.banner_indicator)
    CirclePageIndicatorB mIndicatorB;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;
    /**
     * The list handed to the pager adapter; setAdvList and setNoData refill this same object, and
     * the click handler indexes into it.
     */
    private ArrayList<DecorationHomeAdvListItemVO> advList = new ArrayList<>();
    private DecorationFragment fragment;
    /**
     * Raised when new data or an empty result arrives and cleared by onBindView, so binds with no
     * new data leave the pager's page and scrolling as they are.
     */
    private boolean hasPendingData = false;
    private DecorationAdvImagePagerAdapter imagePagerAdapter;
    /**
     * Start page for the pager: 0 on the first view creation, Integer.MAX_VALUE / 2 on any later
     * one.
     */
    private int basePosition;

    public DecorationAdvHeaderView(DecorationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(final ViewGroup parent) {
        View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_recommend_banner, parent, false);
        ButterKnife.bind(this, view);
        mViewPager.setInterval(4000L);
        imagePagerAdapter = new DecorationAdvImagePagerAdapter(fragment.getActivity(), advList, new RecyclingPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position the pager reports is used directly as an index into advList; a null
                // entry is ignored.
                final DecorationHomeAdvListItemVO mAdvItemInfoModel = advList.get(position);
                if (mAdvItemInfoModel == null) return;
                if (mAdvItemInfoModel.supportType.equals("live")) {
                    if (StringUtils.isEmpty(mAdvItemInfoModel.liveRoomId)) {
                        ToastUtil.show(fragment.getString(R.string.get_room_detail_error));
                    } else {
                        LiveRoomLauncher launcher = new LiveRoomLauncher(fragment.getActivity());
                        launcher.launch(mAdvItemInfoModel.liveRoomId, 3);
                    }
                } else {
                    // Red-packet pages need login: a logged-out user gets the login screen, and
                    // the return skips the analytics event below.
                    if(mAdvItemInfoModel.isRedPacket){
                        if (!AccountManager.INSTANCE.isLogin()) {
                            AccountManager.INSTANCE.startLogin(fragment.getActivity());
                            return;
                        } else {
                            ShareInfoModel.ShareInfoData data = new ShareInfoModel.ShareInfoData();
                            data.setTitle("我的红包任务");
                            data.setDesc("点击查看");
                            FocusWebViewActivity.naviToWebView(fragment.getActivity(), new WebViewParams.Builder().url(mAdvItemInfoModel.redPacketUrl).shareInfo(data).build());
                        }
                    }else{
                        FocusWebViewActivity.naviToWebView(fragment.getActivity(), new WebViewParams.Builder().url(mAdvItemInfoModel.webUrl).build());
                    }
                }
                // Logged for every tap except null entries and red-packet taps by a logged-out
                // user, which returned above; a live entry with no room id still logs after its
                // toast.
                MobclickAgent.onEvent(fragment.getActivity(), "1005");
            }
        });
        mViewPager.setAdapter(imagePagerAdapter);
        mIndicatorB.setViewPager(mViewPager);
        // Rounds the start page down to a multiple of the list size so the pager begins on the
        // first entry; e.g. 4 entries and a base of 1073741823 give 1073741823 % 4 = 3, so page
        // 1073741820. With no entries the base is used unchanged.
        int position = advList.size() == 0 ? basePosition : (basePosition - basePosition % advList.size());
        mViewPager.setCurrentItem(position, false);
        basePosition = Integer.MAX_VALUE / 2;
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        // An empty list hides the whole banner, whether or not the data is new.
        if (!StringUtils.isNotEmpty(advList)) {
            mBannerLayout.setVisibility(View.GONE);
        } else {
            // Rebinding without fresh data keeps the current page and auto-scroll state.
            if (!hasPendingData) {
                return;
            }
            mBannerLayout.setVisibility(View.VISIBLE);
            // A single entry cannot be swiped and shows no page indicator.
            if (advList.size() == 1) {
                mViewPager.setCanScroll(false);
                mIndicatorB.setVisibility(View.GONE);
            } else {
                mViewPager.setCanScroll(true);
                mIndicatorB.setVisibility(View.VISIBLE);
            }
            // After the adapter reloads, the pager jumps six pages ahead without animation, the
            // indicator resyncs, and moveToFirst and startAutoScroll restart the rotation.
            imagePagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 6, false);
            mIndicatorB.notifyDataSetChanged();
            mViewPager.moveToFirst();
            mViewPager.startAutoScroll();
        }

        // Cleared after either branch, so the refresh above runs at most once per setAdvList or
        // setNoData call.
        hasPendingData = false;
    }

    /**
     * Fills the existing list object instead of replacing the field, then marks it pending;
     * nothing redraws until onBindView runs.
     */
    public void setAdvList(ArrayList<DecorationHomeAdvListItemVO> advList) {
        this.advList.clear();
        this.advList.addAll(advList);
        hasPendingData = true;
    }

    /**
     * Empties the list and marks it pending, so the next onBindView hides the banner.
     */
    public void setNoData() {
        this.advList.clear();
        hasPendingData = true;
    }
}
