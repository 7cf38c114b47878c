/*
 * Shows a dialog with four tabbed pages (buildings, graphic news, sign-ups and lottery), each a
 * BaseRegularDataFragment that receives the room id and screen type from this dialog's arguments.
 * The lifecycle sets the order of work. onCreate reads the arguments and picks a style.
 * onCreateView builds the fragment list, then the pager, then the tab strip bound to that pager.
 * onStart sizes the window. When the user cancels, an activity-scoped PusherDialogViewModel is
 * notified.
 */
package com.sohu.focus.live.live.publisher.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.viewmodel.PusherDialogViewModel;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecommendationDialog extends FocusBaseDialog {

    /**
     * Holds the pages in tab order, matching TITLES in the adapter. instantiateItem may swap
     * entries for restored instances.
     */
    private List<BaseRegularDataFragment> fragments;

    private String mRoomId;
    private String mScreenType;

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mTabBar;
    private MyFragmentPagerAdapter mPagerAdapter;
    /**
     * Assigned in onCreateView, so onCancel depends on onCreateView having run first.
     */
    private PusherDialogViewModel pusherDialogViewModel;


    /**
     * initDefaultData must run before initScreenStyle because the style choice reads mScreenType.
     * Both run before super.onCreate, so the style is set before the dialog is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDefaultData();
        initScreenStyle();
        super.onCreate(savedInstanceState);
    }


    /**
     * The order of calls matters. getInfoFragments fills the list that the pager adapter reads.
     * initViewPager sets mViewPager, which initCustomTabBar binds to. The view model comes from
     * requireActivity(), so other components of the same activity see the same instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        View rootView = inflater.inflate(R.layout.layout_live_info_popup, container, false);
        initScreenMode();
        getInfoFragments();
        initViewPager(rootView);
        initCustomTabBar(rootView);
        pusherDialogViewModel = new ViewModelProvider(requireActivity()).get(PusherDialogViewModel.class);
        return rootView;
    }


    /**
     * When screen_type is "2", the dialog is a full-height panel as wide as its content. Otherwise
     * it is a full-width strip whose height follows its content. This matches the gravity set in
     * initScreenMode.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if ("2".equals(mScreenType)) {
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            } else {
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    /**
     * Assumes arguments were set; getArguments() is dereferenced without a null check. A missing
     * key leaves the field null, which later takes every non-"2" branch.
     */
    private void initDefaultData() {
        mRoomId = getArguments().getString("room_id");
        mScreenType = getArguments().getString("screen_type");
    }


    private void initScreenStyle() {
        if ("2".equals(mScreenType)) {
            setStyle(STYLE_NO_TITLE, R.style.RightDialog);
        } else {
            setStyle(STYLE_NO_TITLE, R.style.BottomDialog320);
        }
    }

    /**
     * Called from onCreateView, once getDialog() exists. Only the "2" branch also switches the
     * window to full screen.
     */
    private void initScreenMode() {
        if ("2".equals(mScreenType)) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.RIGHT;
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            ScreenUtil.enterFullScreen(window);
        } else {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }


    private void initViewPager(View rootView) {
        mViewPager = (ViewPager) rootView.findViewById(R.id.live_info_view_pager);
        mPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Keeps two pages on each side alive. From page 1 or 2, all four pages stay instantiated;
        // from page 0, pages 0–2 do.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every tab selection triggers onRefresh on that page, so switching tabs reloads
                // the data rather than showing cached items.
                if (mPagerAdapter != null) {
                    mPagerAdapter.refreshFragmentForPos(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void initCustomTabBar(View rootView) {
        mTabBar = (PagerSlidingTabStrip) rootView.findViewById(R.id.live_info_pager_tab);
        mTabBar.setViewPager(mViewPager);
        mTabBar.setDividerColorResource(R.color.transparent);
        mTabBar.setDividerPadding(20);
        mTabBar.setIndicatorHeight(6);
        mTabBar.setShouldExpand(true);
        mTabBar.setUnderlineColorResource(R.color.transparent);
        mTabBar.setTabPaddingLeftRight(0);
        mTabBar.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
        mTabBar.setTextBold(false);
        mTabBar.setIndicatorColorResource(R.color.live_slide_bar_select_color);
        mTabBar.setSelectedTabTextColorResource(R.color.live_slide_bar_select_color);
        mTabBar.setUnselectedTabTextColorResource(R.color.umeng_socialize_text_time);
    }


    /**
     * All four fragments share the same Bundle instance, so they all receive account_type 1 along
     * with the room id and screen type.
     */
    private void getInfoFragments() {
        Bundle bundle = new Bundle();
        bundle.putString("room_id", mRoomId);
        bundle.putString("screen_type", mScreenType);
        bundle.putInt("account_type", 1);

        BaseRegularDataFragment buildListFragment = new BuildListFragment();
        buildListFragment.setArguments(bundle);
        BaseRegularDataFragment newsInfoFragment = new NewsInfoFragment();
        newsInfoFragment.setArguments(bundle);
        BaseRegularDataFragment liveSignUpFragment = new InteractionListFragment();
        liveSignUpFragment.setArguments(bundle);
        BaseRegularDataFragment lotteryListFragment = new LotteryListFragment();
        lotteryListFragment.setArguments(bundle);
        fragments = new ArrayList<>(4);
        fragments.add(buildListFragment);
        fragments.add(newsInfoFragment);
        fragments.add(liveSignUpFragment);
        fragments.add(lotteryListFragment);
    }


    /**
     * Runs only on cancellation, such as the back key or a touch outside the dialog. It sets the
     * toolbox flag to true in the shared view model for whatever observes it.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        pusherDialogViewModel.getPusherToolboxDialog().setValue(true);
    }


    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = {"楼盘", "图文", "报名", "抽奖"};

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes TITLES directly. Any position of 4 or higher would throw, so the fragment
            // list must not grow beyond the four titles.
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            return StringUtils.isNotEmpty(fragments) ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return StringUtils.isNotEmpty(fragments) ? fragments.size() : 0;
        }

        /**
         * After state restoration, FragmentPagerAdapter can return an existing fragment from the
         * FragmentManager instead of the one from getItem. Writing it back into the list keeps
         * refreshFragmentForPos calling the instance that is actually attached.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseRegularDataFragment && position < fragments.size()) {
                fragments.set(position, (BaseRegularDataFragment) item);
            }
            return item;
        }

        /**
         * Checks only the upper bound. Positions come from onPageSelected, which stays within
         * getCount.
         */
        public void refreshFragmentForPos(int position) {
            if (position < fragments.size()) {
                fragments.get(position).onRefresh();
            }
        }
    }
}
