/*
 * Shows the user's follows in two swipeable tabs, a building list and a host list, under a styled
 * tab strip. setupTabs adds both fragments to the inherited mFragments list in tab order. The
 * adapter reads its pages from that list but takes page titles and page count from its own array,
 * so the list order must match the title order. Every activity result is passed on to each
 * fragment in the list.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

public class MyFollowActivity extends FocusBaseFragmentActivity {
    private static final String TAG = MyFollowActivity.class.getSimpleName();

    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    public ViewPager viewPager;

    public MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
        // Binding must come before the title and tabs are used, since those fields are null until
        // then.
        ButterKnife.bind(this);
        title.resetToDefault();
        setupTabs();
        // Reports an analytics event through MobclickAgent each time the screen is created.
        MobclickAgent.onEvent(this, "07");
    }

    private void setupTabs() {
        FollowBuildingFragment followBuildingListFragment = new FollowBuildingFragment();
        FollowHostFragment followHost = new FollowHostFragment();

        // Position 0 is the building list and position 1 is the host list, matching the titles
        // array.
        mFragments.add(followBuildingListFragment);
        mFragments.add(followHost);

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The strip takes its tabs from the pager's adapter, so the adapter must be set first.
        tabs.setViewPager(viewPager);
        tabs.setDividerColorResource(R.color.transparent);
        tabs.setDividerPadding(20);
        tabs.setIndicatorHeight(6);
        tabs.setUnderlineColorResource(R.color.transparent);
        tabs.setIndicatorColor(getResources().getColor(R.color.standard_text_red));
        tabs.setTabPaddingLeftRight(0);
        tabs.setTextBold(false);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_xxx));
        tabs.setSelectedTabTextColor(getResources().getColor(R.color.standard_text_red));
        tabs.setUnselectedTabTextColorResource(R.color.standard_text_black);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to every fragment whatever the request code, and each fragment
        // decides whether the result is its own.
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Page count comes from titles (2), and getItem indexes mFragments, so the list needs at least
     * two entries.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"楼盘", "主播"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the titles array, such as 2, throws ArrayIndexOutOfBoundsException.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
