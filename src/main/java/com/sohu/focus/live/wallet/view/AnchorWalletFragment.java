/*
 * Shows two wallet tabs in a swipeable pager with a sliding tab strip above it. onCreateView
 * inflates the layout once, has ButterKnife fill the pager and tab strip fields, and then calls
 * initView. initView attaches a WalletPagerAdapter to the pager, links the tab strip to that pager
 * and styles the strip. The adapter builds both tab fragments in its constructor and returns them
 * by position, so titles and fragments share one index order. The inflated view is cached, so
 * later onCreateView calls return the same view without binding again or building a new adapter.
 */
package com.sohu.focus.live.wallet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;

public class AnchorWalletFragment extends FocusBaseFragment {

    /**
     * Cached root view. It is non-null after the first onCreateView, so inflating, binding and
     * initView each run once per fragment instance.
     */
    private View mContentView;

    //----------------------------------widget-----------------------------------

    @BindView(R.id.pager_tabs)
    PagerSlidingTabStrip pagerTabs;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    //----------------------------------life cycle-----------------------------------

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mContentView) {
            mContentView = inflater.inflate(R.layout.fragment_anchor_wallet,
                    container,
                    false);
            // Binding must come before initView, because initView uses pagerTabs and viewPager,
            // which stay null until ButterKnife assigns them.
            ButterKnife.bind(this, mContentView);
            initView();
        }
        return mContentView;
    }

    //----------------------------------init-----------------------------------

    private void initView() {
        // The child fragment manager keeps the tab fragments nested inside this fragment rather
        // than in the host activity.
        WalletPagerAdapter pagerAdapter = new WalletPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The pager gets its adapter before the strip is linked to it, so the strip attaches to a
        // pager that already has its pages.
        pagerTabs.setViewPager(viewPager);
        //左右相邻page加载的数量
        viewPager.setOffscreenPageLimit(1);
        pagerTabs.setDividerColorResource(R.color.transparent);
        //标题指示器的高度
        pagerTabs.setIndicatorHeight(SmartUtil.dp2px(3.0F));
        pagerTabs.setTextBold(false);
        //标题底部的一条线的颜色
        pagerTabs.setUnderlineColorResource(R.color.transparent);
        //当前标题指示器的颜色
        pagerTabs.setIndicatorColor(getResources().getColor(R.color.standard_red));
        //标题的字体大小
        pagerTabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
        //当前标题是否为粗字体
        pagerTabs.setSelectedBold(true);
        //当前标题字体颜色
        pagerTabs.setSelectedTabTextColor(getResources().getColor(R.color.standard_red));
        //其他标题字体颜色
        pagerTabs.setUnselectedTabTextColorResource(R.color.standard_text_light_black);
    }

    //----------------------------------adapter-----------------------------------

    public class WalletPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Tab titles, indexed in step with TAB_FRAGMENTS. This array's length also sizes
         * TAB_FRAGMENTS, so a new title needs a matching fragment in the constructor.
         */
        private final String[] TITLES = {"金币", "房票"};

        private final FocusBaseFragment[] TAB_FRAGMENTS = new FocusBaseFragment[TITLES.length];


        WalletPagerAdapter(FragmentManager fm) {
            super(fm);
            // Index 0 pairs with the first title and index 1 with the second. Each adapter
            // instance owns its own two fragments.
            TAB_FRAGMENTS[0] = new MyCoinsFragment();
            TAB_FRAGMENTS[1] = new MyHouseTicketFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            // The count comes from the fragment array, which has two entries and matches TITLES
            // because that array sized it.
            return TAB_FRAGMENTS.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position rather than creating one. A position
            // outside 0..1 throws ArrayIndexOutOfBoundsException.
            return TAB_FRAGMENTS[position];
        }
    }
}
