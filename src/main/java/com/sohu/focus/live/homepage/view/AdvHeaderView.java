/*
 * Shows a looping, auto-scrolling ad banner built from advList, which the pager adapter and both
 * listeners share. Selecting a page reports its exposure. Tapping an item reports the click, opens
 * a live room or a web page by the ad's type, then sends an ad log and an analytics event through
 * the host's helper. New data is drawn only when onViewAttached runs after
 * setPendingRefresh(true), and that flag is reset on every attach. The host must be
 * HomePageFragment or HomeRecommendFragment, because advertisementHelper casts to one of them.
 */
package com.sohu.focus.live.homepage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.helper.AdvertisementHelper;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.network.PvReporter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.autoloopscrollpager.AdvertImagePagerAdapter;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;
import com.sohu.focus.live.widget.autoloopscrollpager.RecyclingPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AdvHeaderView extends BaseHeaderView {

    @BindView(R.id.banner_viewpager)
    AutoScrollViewPager mViewPager;

    @BindView(R.id.banner_indicator)
    CirclePageIndicatorB mIndicatorB;

    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    AdvertImagePagerAdapter adapter;

    /**
     * Read by both listeners at event time and handed to the adapter; onRecycle and onDestroy
     * empty it in place rather than replacing it.
     */
    List<AdvModel.AdvData> advList = new ArrayList<>();

    /**
     * While false, an attach with ads present leaves the pages as they are.
     */
    private boolean needsRefresh = false;

    private FocusBaseFragment fragment;


    public AdvHeaderView(FocusBaseFragment fragment) {
        this.fragment = fragment;
        setType(1);
    }

    public void setPendingRefresh(boolean refresh) {
        this.needsRefresh = refresh;
        if (refresh && mViewPager != null) {
            mViewPager.setInit(false);
        }
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_recommend_banner, viewGroup, false);
        ButterKnife.bind(this, contentView);
        mViewPager.setInterval(4000L);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The guard also keeps the modulo below from dividing by zero.
                if (advList.size() == 0) return;
                // Pager positions run past the list so the banner can loop, and they are folded
                // back: page 13 with 3 ads maps to index 1.
                position = position % advList.size();
                AdvModel.AdvData data = advList.get(position);
                if (data == null) return;
                AdStatistics.reportExposure(data.getCity_id(), data.getAd_pos_id());
                if (data.getPvLinkList() != null) {
                    for (String url : data.getPvLinkList()) {
                        PvReporter.report(url);
                    }
                }
            }
        });
        this.adapter = new AdvertImagePagerAdapter(fragment.getActivity(), advList, new RecyclingPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike onPageSelected, the tap position is used as an index as is, and any value
                // at or past the size is dropped.
                if(position >= advList.size()) {
                    return;
                }
                AdvModel.AdvData data = advList.get(position);
                if(data == null) {
                    return;
                }
                AdStatistics.reportClick(data.getCity_id(), data.getAd_pos_id());
                if (data.getClickLinkList() != null) {
                    for (String url : data.getClickLinkList()) {
                        PvReporter.report(url);
                    }
                }

                if(data.getSupport_type().equals("live")) {
                    if (StringUtils.isEmpty(data.getLive_id())) {
                        ToastUtil.show(fragment.getString(R.string.get_room_detail_error));
                    } else {
                        LiveRoomLauncher launcher = new LiveRoomLauncher(fragment.getActivity());
                        launcher.launch(data.getLive_id(), 3);
                    }
                } else {
                    if (data.isIf_red_packet()) {
                        if (!AccountManager.INSTANCE.isLogin()) {
                            AccountManager.INSTANCE.startLogin(fragment.getActivity());
                            // This early return skips the ad log and the "1005" event below, which
                            // the empty-live-id toast path still records.
                            return;
                        }
                        FocusWebViewActivity.naviToWebView(
                                fragment.getActivity(),
                                new WebViewParams.Builder().url(appendUserParams(data.getRed_packet_url())).build());
                    } else {
                        FocusWebViewActivity.naviToWebView(
                                fragment.getActivity(),
                                new WebViewParams.Builder().url(data.getLink()).build());
                    }
                }
                // Same item as data, since position was bounds-checked above.
                SendAdvLogModel model = new SendAdvLogModel(advList.get(position));
                model.setType(0);
                model.setReferer_url("hots");
                advertisementHelper().sendAdvLog(model);
                MobclickAgent.onEvent(fragment.getActivity(), "1005");
            }
        }, advertisementHelper());
        mViewPager.setAdapter(adapter);
        mIndicatorB.setViewPager(mViewPager);
        mViewPager.setCurrentItem(12, false);
        return contentView;
    }

    @Override
    public void onViewAttached(View view) {
        // Redraws only when there are ads and a refresh is pending; an empty list hides the banner
        // whatever the flag says.
        if (StringUtils.isNotEmpty(advList)) {
            if (!needsRefresh) {
                return;
            }
            mBannerLayout.setVisibility(View.VISIBLE);
            if (advList.size() == 1) {
                mViewPager.setCanScroll(false);
                mIndicatorB.setVisibility(View.GONE);
            } else {
                mViewPager.setCanScroll(true);
                mIndicatorB.setVisibility(View.VISIBLE);
            }
            // Jumps ahead to a page that maps to the first ad before the adapter is notified, so
            // the loop restarts at the first banner.
            mViewPager.setCurrentItem(computeStartIndex(), false);
            adapter.notifyDataSetChanged();
            mIndicatorB.notifyDataSetChanged();
            mViewPager.startAutoScroll();
        } else {
            mBannerLayout.setVisibility(View.GONE);
        }
        // Reset on both branches, so one setPendingRefresh(true) covers a single attach.
        needsRefresh = false;
    }

    // First item at least six pages ahead that maps back to the first banner.
    private int computeStartIndex() {
        int nextItem = mViewPager.getCurrentItem() + 6;
        int realCount = advList.size();
        // With current item 12 and 4 ads, nextItem starts at 18 and stops at 20; with 3 ads it
        // stops at 18 at once. realCount is never zero here because the only caller runs with a
        // non-empty list.
        while (nextItem % realCount != 0) {
            nextItem++;
        }
        return nextItem;
    }

    // The ad log helper of its host: HomePageFragment's, or HomeRecommendFragment's ad presenter.
    private AdvertisementHelper advertisementHelper() {
        // A host of any other type fails the cast with ClassCastException.
        return fragment instanceof HomePageFragment ? ((HomePageFragment) fragment).advertisementHelper
                : ((HomeRecommendFragment) fragment).advPresenter;
    }

    private String appendUserParams(String url) {
        return url + (url.contains("?") ? "&" : "?") + "phoneNum=" + AccountManager.INSTANCE.getUserMobile()
                + "&userId=" + AccountManager.INSTANCE.getUserId();
    }


    public void reportCurrentAdv() {
        // Both are null until createView runs, so this does nothing before then; the raw pager
        // position is passed, not a list index.
        if(mViewPager != null && adapter != null) {
            adapter.sendCurrentAdvLog(mViewPager.getCurrentItem());
        }
    }

    public void resumeAutoScroll() {
        if(null != mViewPager) {
            mViewPager.startAutoScroll();
        }
    }

    public void pauseAutoScroll() {
        if(null != mViewPager) {
            mViewPager.stopAutoScroll();
        }
    }

    @Override
    protected void onDestroy() {
        // fragment is dropped here, so the click handler and advertisementHelper must not run
        // afterwards; onRecycle keeps it and only empties the list.
        if(null != mViewPager) {
            mViewPager.stopAutoScroll();
        }
        advList.clear();
        fragment = null;
    }

    @Override
    protected void onRecycle() {
        advList.clear();
    }
}
