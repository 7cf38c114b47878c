/*
 * Shows a dialog with three swipeable tabs for a live room, each backed by a data fragment that
 * gets the room id and screen type from this dialog's arguments. The screen type sets the layout:
 * the value "2" docks the dialog to the right at full height, and any other value docks it to the
 * bottom at full width. That choice is applied three times, through the style, the window
 * attributes and the onStart size. onCreateView builds the fragment list first, then the pager
 * adapter that reads it, then the tab strip that reads the pager, and selecting a page calls
 * onRefresh on that page's fragment.
 */
package com.sohu.focus.live.live.publisher.view;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.base.FocusBaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播详情浮层
 */

public class LiveInfoPopupFragment extends FocusBaseDialog {
    /**
     * Three colour resources handed to the tab strip for its tab text, matching the three tabs in
     * count.
     */
    private static final int[] tabColorIds = {R.color.standard_blue, R.color.standard_red, R.color.standard_purple};

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private TabPagerAdapter pagerAdapter;
    /**
     * Holds the three page fragments in tab order; the adapter reads from it and overwrites
     * entries with the instances the fragment manager actually shows.
     */
    private List<BaseRegularDataFragment> fragments;
    private String roomId;
    private String screenType;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // screenType has to be read before setupDialogStyle, and setStyle only takes effect if it
        // is called before super.onCreate builds the dialog, so this order is required. Arguments
        // must be present, because getArguments() is dereferenced directly.
        readArguments();
        setupDialogStyle();
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        setCancelable(true);
        View view = inflater.inflate(R.layout.layout_live_info_popup, container, false);
        // The dialog already exists at this point, so its window attributes can be changed before
        // the view is returned.
        applyWindowLayout();
        // fragments must be filled before the adapter is created and asked for getCount; the tab
        // strip needs the pager's adapter, so it goes last.
        initFragments();
        initViewPager(view);
        initTabStrip(view);
        return view;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so sizing the window afterwards applies the final width
        // and height to the visible window, on the same axes as applyWindowLayout.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if ("2".equals(screenType)) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    private void readArguments() {
        roomId = getArguments().getString("room_id");
        screenType = getArguments().getString("screen_type");
    }

    private void setupDialogStyle() {
        if ("2".equals(screenType)) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RightDialog);
        } else {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
        }
    }

    /**
     * Gravity and size are set on the window's attribute object and written back with
     * setAttributes; for example, screenType "2" gives gravity RIGHT, width WRAP_CONTENT and
     * height MATCH_PARENT.
     */
    private void applyWindowLayout() {
        if ("2".equals(screenType)) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.RIGHT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        } else {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    private void initViewPager(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.live_info_view_pager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every created page alive on either side, so swiping
        // between tabs does not destroy their views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection refreshes the page just shown, including a return to a page that
                // was already loaded.
                if (pagerAdapter != null) {
                    pagerAdapter.refreshPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabStrip(View view) {
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.live_info_pager_tab);
        tabStrip.setViewPager(viewPager);
        tabStrip.setDividerColorResource(R.color.transparent);
        tabStrip.setDividerPadding(20);
        tabStrip.setIndicatorHeight(6);
        tabStrip.setShouldExpand(true);
        tabStrip.setUnderlineColorResource(R.color.transparent);
        tabStrip.setTabPaddingLeftRight(0);

        int textSize = getResources().getDimensionPixelSize(R.dimen.text_middle_x);
        tabStrip.setTextSize(textSize);

        tabStrip.setTabTextColors(tabColorIds);
        tabStrip.setTextBold(false);
    }

    private void initFragments() {
        // One Bundle instance is shared by all three fragments, and account_type is fixed at 1 for
        // every page.
        Bundle bundle = new Bundle();
        bundle.putString("room_id", roomId);
        bundle.putString("screen_type", screenType);
        bundle.putInt("account_type", 1);

        BaseRegularDataFragment buildListFragment = new BuildListFragment();
        buildListFragment.setArguments(bundle);
        BaseRegularDataFragment newsInfoFragment = new NewsInfoFragment();
        newsInfoFragment.setArguments(bundle);
        BaseRegularDataFragment interactionFragment = new InteractionListFragment();
        interactionFragment.setArguments(bundle);

        fragments = new ArrayList<>(3);
        fragments.add(buildListFragment);
        fragments.add(newsInfoFragment);
        fragments.add(interactionFragment);
    }

    /**
     * Pages come from the prebuilt list instead of being created in getItem, so that list is the
     * one source of page instances.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles line up by index with the fragment list: position 0 is the building list, 1 the
         * news info and 2 the interaction list.
         */
        private final String[] titles = {"楼盘", "资讯", "活动"};

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // When the list check fails, getCount is 0, so the pager never asks for an item.
            return StringUtils.isNotEmpty(fragments) ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return StringUtils.isNotEmpty(fragments) ? fragments.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof BaseRegularDataFragment && position < fragments.size()) {
                fragments.set(position, (BaseRegularDataFragment) item);
            }
            return item;
        }

        public void refreshPage(int position) {
            // A position past the end of the list is ignored rather than throwing.
            if (position < fragments.size()) {
                fragments.get(position).onRefresh();
            }
        }
    }
}
