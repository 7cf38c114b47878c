/*
 * Supplies the ad banner shown as a header of a recycler adapter inside LiveHotsFragment.
 * onCreateView inflates and binds the banner and wires the auto-scrolling pager. Its page listener
 * reports exposures, and the image adapter's click handler reports clicks and opens a live room or
 * a web page. advList and dataChanged are package-visible shared state: callers fill the list and
 * set the flag, and onBindView refreshes the pager only when both show new content. release
 * empties the list, removes the pager's child views and drops the fragment reference.
 */
package com.sohu.focus.live.live.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.network.PvReporter;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.autoloopscrollpager.AdvertImagePagerAdapter;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;
import com.sohu.focus.live.widget.autoloopscrollpager.RecyclingPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LiveAdHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {

    public LiveAdHeaderView(LiveHotsFragment liveHotsFragment) {
        this.hotsFragment = liveHotsFragment;
    }
    @BindView(R.id.banner_viewpager)
    AutoScrollViewPager mViewPager;
    @BindView(R.id.banner_indicator)
    CirclePageIndicatorB mIndicatorB;
    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    /**
     * The pager adapter is given this same list, so changes here appear after notifyDataSetChanged
     * in onBindView.
     */
    List<AdvModel.AdvData> advList = new ArrayList<>();

    AdvertImagePagerAdapter adapter;

    boolean dataChanged = false;

    private LiveHotsFragment hotsFragment;
    /**
     * Starting pager position. It is 0 on the first onCreateView and Integer.MAX_VALUE/2 on later
     * calls.
     */
    int baseIndex;

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(hotsFragment.getActivity()).inflate(R.layout.layout_live_banner, viewGroup, false);
        ButterKnife.bind(this, view);
        // 设置滚屏时间间隔
        mViewPager.setInterval(4000);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (advList.size() == 0) {
                    return;
                }
                // Page positions count on past the list size, so the modulo maps them back to a
                // list index. The size check above keeps this from dividing by zero.
                int currentItem = position % advList.size();
                AdvModel.AdvData advData = advList.get(currentItem);
                if (advData == null) {
                    return;
                }
                AdStatistics.reportExposure(advData.getCity_id(), advData.getAd_pos_id());

                if (advData.getPvLinkList() != null) {
                    for (String pvString : advData.getPvLinkList()) {
                        PvReporter.report(pvString);
                    }
                }
            }
        });
        adapter = new AdvertImagePagerAdapter(hotsFragment.getActivity(), advList, new RecyclingPagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike the page listener, the click handler uses position directly as a list
                // index.
                AdvModel.AdvData advData = advList.get(position);
                if (advData == null) {
                    return;
                }
                AdStatistics.reportClick(advData.getCity_id(), advData.getAd_pos_id());

                if (advData.getClickLinkList() != null) {
                    for (String clickString : advData.getClickLinkList()) {
                        PvReporter.report(clickString);
                    }
                }

                // Ads whose support type is "live" open the room by id with a source value of 3;
                // all others open a web page.
                if(advData.getSupport_type().equals("live")){
                    if(StringUtils.isEmpty(advData.getLive_id())){
                        ToastUtil.show(hotsFragment.getString(R.string.get_room_detail_error));
                    }else{
                        new LiveRoomLauncher(hotsFragment.getActivity()).launch(advData.getLive_id(),3);
                    }
                }else{
                    if (advData.isIf_red_packet()) {
                        // Red-packet ads need a signed-in user. Without one, the login screen
                        // starts and the return skips the ad log and analytics event below.
                        if (AccountManager.INSTANCE.isLogin()) {
                            FocusWebViewActivity.naviToWebView(hotsFragment.getActivity(), new WebViewParams.Builder().url(advData.getRed_packet_url()).build());
                        } else {
                            AccountManager.INSTANCE.startLogin(hotsFragment.getActivity());
                            return;
                        }
                    } else {
                        FocusWebViewActivity.naviToWebView(hotsFragment.getActivity(), new WebViewParams.Builder().url(advData.getLink()).build());
                    }
                }
                // The ad is logged as type 0 with referer "hots" through the fragment's
                // advertisementHelper, after navigation has started.
                SendAdvLogModel advModel = new SendAdvLogModel(advList.get(position));
                advModel.setType(0);
                advModel.setReferer_url("hots");
                hotsFragment.advertisementHelper.sendAdvLog(advModel);
                MobclickAgent.onEvent(hotsFragment.getActivity(),"1005");
            }
        },hotsFragment.advertisementHelper);
        mViewPager.setAdapter(adapter);
        mIndicatorB.setViewPager(mViewPager);
        int index;
        if(advList.size() == 0){
            index = baseIndex;
        }else{
            // Aligns the start to a multiple of the list size so it maps to the first ad. For
            // example, Integer.MAX_VALUE/2 is 1073741823; with 4 ads, 1073741823 % 4 = 3, giving
            // 1073741820.
            index = baseIndex - (baseIndex % advList.size());
        }
        mViewPager.setCurrentItem(index, false);
        // Set after use, so it only affects views created later.
        baseIndex = Integer.MAX_VALUE/2;
        return view;
    }

    @Override
    public void onBindView(View view) {
        if(StringUtils.isNotEmpty(advList)){
            // A non-empty list with no pending change needs no rebind, so repeated binds skip the
            // pager reset below.
            if(!dataChanged){
                return;
            }
            mBannerLayout.setVisibility(View.VISIBLE);
            // A single ad cannot scroll and needs no page indicator.
            if (advList.size() == 1) {
                mViewPager.setCanScroll(false);
                mIndicatorB.setVisibility(View.GONE);
            } else {
                mViewPager.setCanScroll(true);
                mIndicatorB.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // Jumps six pages ahead without animation. Then the indicator is refreshed,
            // moveToFirst is called and auto-scroll is restarted, in that order.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 6, false);
            mIndicatorB.notifyDataSetChanged();
            mViewPager.moveToFirst();
            mViewPager.startAutoScroll();
        }else{
            mBannerLayout.setVisibility(View.GONE);
        }
        // The flag is cleared on both branches, so an empty list also consumes a pending change.
        dataChanged = false;
    }

    public void release(){
        // mViewPager is only set once onCreateView has bound the views.
        if(mViewPager != null){
            mViewPager.removeAllViews();
        }
        advList.clear();
        hotsFragment = null;
    }
}
