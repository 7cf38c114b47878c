/*
 * Hosts a two-page pager of video upload fragments, the first for uploads in progress and the
 * second for finished ones, with a styled tab strip above it and a dismissible scroll tip.
 * onCreate binds the views through ButterKnife and then calls initView, which adds both fragments
 * to the inherited mFragments list and wires up the adapter, the page listener and the tab
 * styling. The tip's visibility follows a stored boolean preference that closeTip sets and showTip
 * reads.
 */
package com.sohu.focus.live.me.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.uiframework.NoScrollViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.SwipeMenuLayout;

public class MyVideoActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.video_pager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.title)
    StandardTitle title;
    public MyPagerAdapter adapter;
    @BindView(R.id.video_tip)
    RelativeLayout tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_list);
        // Binding has to happen before initView, since initView and the tip methods use the bound
        // view fields, which stay null until this call.
        ButterKnife.bind(this);
        title.resetToDefault();
        initView();
    }

    @OnClick(R.id.video_tip_close)
    void closeTip() {
        tip.setVisibility(View.GONE);
        // Remember that the tip was dismissed so it is not shown again
        PreferenceHelper.getInstance().putBoolean("preference_video_scroll_tip", true);
    }

    /**
     * The tip becomes visible only while the dismissal flag is unset. Once closeTip has stored
     * true, this method forces the tip to GONE instead.
     */
    public void showTip() {
        if (!PreferenceHelper.getInstance().getBoolean("preference_video_scroll_tip")) {
            tip.setVisibility(View.VISIBLE);
        }else {
            tip.setVisibility(View.GONE);
        }
    }

    public void hideTip() {
        tip.setVisibility(View.GONE);
    }

    private void initView() {
        UploadingFragment uploadingFragment = new UploadingFragment();
        UploadDoneFragment uploadDoneFragment = new UploadDoneFragment();
        // The order of these two adds matters: the adapter maps position 0 to the first fragment
        // and position 1 to the second, in line with the order of TITLES.
        mFragments.add(uploadingFragment);
        mFragments.add(uploadDoneFragment);

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Close any swipe menu left open on the previous page
                if (SwipeMenuLayout.getViewCache() != null) {
                    SwipeMenuLayout.getViewCache().closeMenu();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.setViewPager(viewPager);
        tabs.setDividerColorResource(R.color.transparent);
        tabs.setDividerPadding(20);
        // Sets the indicator to 3 dp tall and, below, 24 dp wide, with both sizes converted to
        // pixels for the current screen density.
        tabs.setIndicatorHeight(ScreenUtil.dpToPx(this, 3.0F));
        tabs.setUnderlineColorResource(R.color.transparent);
        tabs.setIndicatorColor(getResources().getColor(R.color.color_ff6644));
        tabs.setIndicatorWidth(ScreenUtil.dpToPx(this, 24.0F));
        tabs.setTabPaddingLeftRight(0);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
        tabs.setSelectedBold(true);
        tabs.setSelectedTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        tabs.setSelectedTabTextColor(getResources().getColor(R.color.color_ff6644));
        tabs.setUnselectedTabTextColorResource(R.color.color_1F1F1F);
    }

    /**
     * The page count comes from TITLES, so mFragments must hold at least as many fragments as
     * there are titles. If it holds fewer, getItem throws IndexOutOfBoundsException.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        private final String[] TITLES = {"上传中", "上传完成"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
            // Returns the fragment instances already held in mFragments instead of creating a new
            // one on each call.
            return mFragments.get(position);
        }

    }
}
