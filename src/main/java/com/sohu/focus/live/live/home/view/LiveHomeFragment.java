/*
 * Builds the live channel home screen: a title bar with search and map actions, a tab strip over a
 * ViewPager of channel pages, and an auto-turning operation carousel. The inner pager adapter
 * makes page 0 a hot list and every later page a label list built from the label at position - 1.
 * It caches each page in tabFragments and gives all pages one shared RecycledViewPool.
 * tabFragments is the shared state: bindScrollListener hands the publish-button listener only to
 * the selected page, while dealRxEvent and refreshDataCauseChangeCity reach every cached page.
 */
package com.sohu.focus.live.live.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.live.home.HomeInitializer;
import com.sohu.focus.live.live.home.HomePageListener;
import com.sohu.focus.live.live.home.adapter.LiveOperationAdapter;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.view.BlurDialogFragment;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.util.DensityUtils;
import com.sohu.focus.live.widget.FocusScaleTabLayout;
import com.sohu.focus.live.widget.carousel.Carousel;
import com.sohu.focus.live.widget.carousel.IndicatorView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 直播频道Fragment
 */

public class LiveHomeFragment extends FocusBaseFragment implements HomePageListener {
    /**
     * 默认频道
     */
    public static int defaultChannel = 0;

    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.tabs)
    FocusScaleTabLayout tabs;
    @BindView(R.id.title)
    StandardTitle standardTitle;
    @BindView(R.id.vpLiveOperation)
    Carousel vpLiveOperation;

    /**
     * Cached root view; onCreateView only inflates, binds and initialises when this is null, so a
     * recreated view reuses the earlier pager, adapter and carousel.
     */
    private View contentView;

    /**
     * Pages built by the adapter, keyed by pager position; destroyItem drops positions other than
     * 0, so the hot page stays here until onDestroy clears the map.
     */
    private Map<Integer, LiveTabsFragment> tabFragments = new HashMap<>();
    public MyPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.live_fragment_home, container, false);
            ButterKnife.bind(this, contentView);
            initTitle();
            initView();
        }
        return contentView;
    }
    private void initTitle() {
        standardTitle.applyDefaultStyle();
        standardTitle.setMoreImg(R.drawable.live_home_search);
        // Ignores taps that ClickThrottle reports as too fast, so rapid taps open the search
        // screen and log the event only once.
        standardTitle.setMoreListener(v -> {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            FocusSearchActivity.naviToSearchTypes(getActivity(), 4, standardTitle.getMoreView());
            MobclickAgent.onEvent(getContext(), "1004");
        });
        standardTitle.setMoreTwoImg(R.drawable.ico_map_gray);
        standardTitle.setMoreTwoListener(v -> startActivity(new Intent(getContext(), MapActivity.class)));
    }
    private void initView() {
        adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        // With a limit of 10, up to ten pages on each side of the current one stay alive, so
        // destroyItem only runs for pages further away than that.
        viewPager.setOffscreenPageLimit(10);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 页面滚动时调用
            }

            // Moves the publish listener to the newly selected page; a page that is not built yet
            // gets the listener from getItem instead.
            @Override
            public void onPageSelected(int position) {
                // 页面被选中时调用
                bindScrollListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面滚动状态改变时调用
            }
        });
        IndicatorView indicatorView = new IndicatorView(requireContext());
        RelativeLayout.LayoutParams params = indicatorView.getParams();
        params.bottomMargin = DensityUtils.dp2px(4);
        indicatorView.setNormalColor(Color.parseColor("#99FFFFFF"))
                .setSelectedColor(Color.parseColor("#FFFFFF"))
                .setStrokeWidth(1.5f)
                .setRadius(4f)
                .setSpacing(2.5f)
                .setSelectedRadius(4f)
                .setParams(params)
                .setIndicatorStyle(2);
        // The carousel turns every 3000 ms, that is every three seconds.
        vpLiveOperation.setIndicator(indicatorView)
                .setAutoTurningTime(3000L)
                .setAdapter(new LiveOperationAdapter());
    }

    /**
     * 切换到指定频道
     */
    public void changeChannel(int index) { //index：频道的索引
        // The channel index is mapped to a pager position; a position at or beyond the page count
        // is ignored, so the current page stays as it is.
        final int position = HomeInitializer.getPageIndex(index); //获取频道对应的页面索引
        if (viewPager.getAdapter().getCount() > position) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    // 将事件分发给各个标签页
    @Override
    public void dealRxEvent(RxEvent event) {
        // 遍历存储在 tabFragments 中的所有键值对
        for (Map.Entry<Integer, LiveTabsFragment> entry : this.tabFragments.entrySet()) {
            // 取出当前 Fragment
            LiveTabsFragment fragment = entry.getValue();

            // 调用 dealRxEvent 方法处理事件
            fragment.dealRxEvent(event);
        }
    }
    /**
     * Page adapter whose page count and titles come from HomeInitializer. It records every page it
     * builds in the outer tabFragments map.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Titles are read once, when the adapter is made; getCount follows this array, so later
         * title changes do not alter the page count.
         */
        private final String[] TITLES = HomeInitializer.getPageTitles();
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            // Keeps at most 5 recycled views of view type 0 in the pool that all pages share.
            pool.setMaxRecycledViews(0, 5);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            ////////////////判断当前内容时是否缓存过
            if (tabFragments.get(position) != null) {
                // A cached page is returned as is, so it keeps its state and listener binding.
                return tabFragments.get(position);
            }
            // Position 0 is the hot page; any other position n uses label n - 1, e.g. position 3
            // reads the fourth label.
            if (position == 0) {
                LiveHotsFragment fragment; //创建一个直播热点的Fragment
                fragment = new LiveHotsFragment();
                fragment.setViewPool(pool);
                ////////以键值对的形式存入fragments
                tabFragments.put(position, fragment);
                ////////判断position这个选项卡是否为当前
                if (viewPager.getCurrentItem() == position) {
                    ////////将pager加入到监听中
                    bindScrollListener(position);
                }
                return fragment;
            } else { //////tabFragments不包含其中元素,不是第一个position(0)热点页面: 根据标签ID加载数据
                Bundle bundle = new Bundle();
                List<LiveTagListModel.DataBean> labels = HomeInitializer.getLabels();
                bundle.putString("name", labels.get(position - 1).getName());
                bundle.putSerializable("home_label", (Serializable) HomeInitializer.getLabels().get(position - 1));
                LiveTabsFragment fragment;
                fragment = LiveHomeLabelFragment.newInstance(bundle);
                fragment.setViewPool(pool);
                tabFragments.put(position, fragment);
                // When the pager already sits on this position as the page is first built,
                // onPageSelected does not fire for it, so the publish listener is bound here.
                if (viewPager.getCurrentItem() == position) {
                    bindScrollListener(position);
                }
                return fragment;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Page 0 is never passed to super.destroyItem, so its fragment stays cached; other
            // pages leave both the fragment manager and tabFragments, and getItem rebuilds them on
            // return.
            if(position != 0) {
                //只保留第一个页面，其余销毁
                super.destroyItem(container, position, object);

                if(tabFragments.containsKey(position)){
                    tabFragments.remove(position);
                }
            }
        }

        public void release(){
            // Drops the recycled item views held for all pages.
            pool.clear();
        }
    }

    public void scrollToTop() {
        int selectPagePos = viewPager.getCurrentItem();
        // For a position the adapter already holds, instantiateItem returns the existing fragment
        // instead of making a new one, so this reaches the visible page.
        Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, selectPagePos);
        if (fragment instanceof LiveHotsFragment) {
            ((LiveHotsFragment) fragment).scrollToTop();
        } else if (fragment instanceof LiveHomeLabelFragment) {
            ((LiveHomeLabelFragment) fragment).scrollToTop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static default channel so a later instance starts from channel 0.
        defaultChannel = 0;
        // -1 matches no key, so every cached page loses its publish listener before the map is
        // cleared.
        bindScrollListener(-1);
        tabFragments.clear();
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * 弹出发布对话框
     */
    void publish() {
        MobclickAgent.onEvent(getActivity(), "plus");
        // Shows the publish dialog in this fragment's child manager.
        BlurDialogFragment.showBlur(getChildFragmentManager(),null);
    }
    ////////事件监听

    /**
     * @param position 选中viewPager中相应的Tab，绑定发布按钮
     */
    private void bindScrollListener(int position) {//将发布按钮监听绑定到当前选定的页面上，并移除其他页面上的监听
        Iterator iterator = tabFragments.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // The boxed key is unboxed before comparing, so the match is by value; the matching
            // page binds this fragment as publish listener, and all others drop theirs.
            if ((Integer) entry.getKey() == position) {
                ///////// 如果条件成立，即当前遍历到的键值对的键等于 position
                tabFragments.get(position).bindPublishBtnListener(this);
                ///////// 获取键为 position 对应的值。
                ///////// 调用值（tabFragments.get(position)）上的 bindPublishBtnListener 方法并传递当前 fragment 实例 (this)
            } else {
                tabFragments.get(entry.getKey()).removePublishListener();
            }
        }
    }

    /**
     * @param city 切换城市，刷新数据
     */
    public void refreshDataCauseChangeCity(CitiesModel.City city) {
        //更换城市后刷新数据
        Iterator iterator = tabFragments.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Every cached page reloads its first page for the new city.
            tabFragments.get(entry.getKey()).swipeAndRefresh();
        }
    }
}
