/*
 * Shows a two-tab pager of followed new houses and followed users. The pager is joined to a styled
 * PagerSlidingTabStrip, and an analytics event is logged whenever a tab is selected. onCreate
 * inflates the layout and binds views through ButterKnife; init then builds both fragments, adds
 * them to mFragments in tab order and gives that list to the inner adapter. refresh asks both
 * fragments to reload, but only once onCreate has set isCreated. mFragments is shared by the
 * activity and the adapter, and onDestroy empties it.
 */
package com.sohu.focus.live.me.followed.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 关注首页
 * 废弃
 */
@Deprecated
public class InterestHomeActivity extends FocusBaseFragmentActivity implements ViewPager.OnPageChangeListener {

    public static final String GO_TO_HOME_EVENT = "go_home";
    private MyViewPagerAdapter myViewPagerAdapter;
    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.interest_pager)
    protected ViewPager viewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Kept as direct references so refresh can reach the fragments without going through the
     * adapter.
     */
    private MyFollowedNewHouseFragment mInterestHomeListFragment;
    private MyFollowedUserFragment mInterestPersonListFragment;
    /**
     * A fragment's index in this list is its page position, because the adapter's getItem reads
     * from it.
     */
    protected List<FocusBaseFragment> mFragments = new ArrayList<>();
    /**
     * Guards refresh and becomes true in onCreate before init runs.
     */
    private boolean isCreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_interest);
        ButterKnife.bind(this);
        title.applyDefaultStyle();
        isCreated = true;
        // Must run after ButterKnife.bind, because init uses the bound viewPager and tabs fields.
        init();
    }

    private void init() {
        mInterestHomeListFragment = new MyFollowedNewHouseFragment();
        mInterestPersonListFragment = new MyFollowedUserFragment();
        myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // Add order fixes tab order: index 0 is the house list and index 1 the user list, which is
        // what onPageSelected's position check expects.
        mFragments.add(mInterestHomeListFragment);
        mFragments.add(mInterestPersonListFragment);
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.setOnPageChangeListener(this);

        tabs.setViewPager(viewPager);
        tabs.setDividerColorResource(R.color.transparent);
        tabs.setDividerPadding(20);
        tabs.setIndicatorHeight(6);
        tabs.setUnderlineColorResource(R.color.transparent);
        tabs.setIndicatorColor(getResources().getColor(R.color.standard_red));
        tabs.setTabPaddingLeftRight(0);
        tabs.setTextBold(false);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
        tabs.setSelectedTabTextColor(getResources().getColor(R.color.standard_text_red));
        tabs.setUnselectedTabTextColorResource(R.color.standard_text_black);

    }

    /**
     * Does nothing before onCreate. Each fragment's onRefresh may also return early;
     * MyFollowedNewHouseFragment, for one, skips the load while its mRecyclerView is unbound.
     */
    public void refresh() {
        if (isCreated) {
            if (mInterestHomeListFragment != null)
                mInterestHomeListFragment.onRefresh();
            if (mInterestPersonListFragment != null)
                mInterestPersonListFragment.onRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter reads this same list, so getItem cannot return a page after this clear.
        mFragments.clear();
    }

    /**
     * Serves the prebuilt fragments from mFragments rather than creating new ones. getCount comes
     * from TITLES.length (2), not from mFragments.size(), so the two must stay the same length.
     */
    private class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] TITLES = {"", ""};

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1; any other index throws
            // ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }

    /**
     * Empty, but required by ViewPager.OnPageChangeListener.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the followed-houses page and any other position is the followed-users
        // page; each sends its own event through MobclickAgent.
        if (position == 0) {
            MobclickAgent.onEvent(this, "gerenzhongxin_wodeguanzhu_guanzhudefang");
        } else {
            MobclickAgent.onEvent(this, "gerenzhongxin_wodeguanzhu_guanzhuderen");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
