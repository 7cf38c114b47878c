/*
 * Shows news as tabbed pages. After the first resume it requests the tab titles, turns the
 * returned map into NewsTitleModel entries, hands them to NewsPagerAdapter and then attaches the
 * tab strip to the ViewPager. The adapter creates one NewsTabFragment per title, passes the title
 * model in its arguments, and caches it by position. release() cancels the title request and
 * releases every cached tab; it runs from onDetach, onDestroy and the hosting activity, so it can
 * run more than once.
 */
package com.sohu.focus.live.news.view;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.news.NewsTitleRepository;
import com.sohu.focus.live.news.model.NewsTitleModel;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.widget.FocusScaleTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Set;

public class NewsFragment extends FocusBaseFragment {

    public static  final String TAG = "NewsFragment";
    @BindView(R.id.pager_tabs)
    FocusScaleTabLayout pagerTabs;

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.loading_view)
    View loadingView;


    private NewsPagerAdapter mNewsPagerAdapter;

    private View contentView;

    private boolean mIsFirstResume = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in contentView and returned again if onCreateView runs for the
        // same instance, so binding and initView happen only once.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_news, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Titles load only on the first resume; later resumes keep the existing tabs.
        if (mIsFirstResume) {
            loadData();
            mIsFirstResume = false;
        }
    }

    private void initView() {
        mNewsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mNewsPagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Analytics events are keyed on the visible tab title text, so a tab with any
                // other title sends no event.
                String title = (String) mNewsPagerAdapter.getPageTitle(position);
                if ("全部".equals(title)) {
                    MobclickAgent.onEvent(getContext(), "zixun_tuijian_feed_qiuhe");
                } else if ("市场".equals(title)) {
                    MobclickAgent.onEvent(getContext(), "zixun_shichang_feed_qiuhe");

                } else if ("政策".equals(title)) {
                    MobclickAgent.onEvent(getContext(), "zixun_zhengce_feed_qiuhe");

                } else if ("土地".equals(title)) {
                    MobclickAgent.onEvent(getContext(), "zixun_tudi_feed_qiuhe");

                } else if ("宏观经济".equals(title)) {
                    MobclickAgent.onEvent(getContext(), "zixun_hongguanjingji_feed_qiuhe");
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTabHost() {

        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Runs after setTitles so the tab strip is built from an adapter that already has its
        // pages.
        pagerTabs.setViewPager(viewPager);
    }

    private void loadData() {
        ArrayList<NewsTitleModel> list = new ArrayList<>();
        // The callback receives a map of titles; each entry becomes a NewsTitleModel built from
        // the value and then the key, and tab order follows the map's iteration order.
        NewsTitleRepository.requestTitles(map -> {
            FragmentActivity activity = getActivity();
            // Returns before touching any view if the activity is finishing or destroyed by the
            // time the titles arrive.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            loadingView.setVisibility(View.GONE);
            Set<String> keys = map.keySet();
            for (String key : keys) {
                list.add(new NewsTitleModel(map.get(key), key));
            }
            mNewsPagerAdapter.setTitles(list);
            initTabHost();
        });
    }

    public class NewsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * TITLES backs getCount and getPageTitle; TAB_FRAGMENTS caches created tabs by position so
         * getItem returns the same fragment when asked again.
         */
        private final ArrayList<NewsTitleModel> TITLES = new ArrayList<>();
        private final SparseArray<NewsTabFragment> TAB_FRAGMENTS = new SparseArray<>();

        NewsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        void setTitles(ArrayList<NewsTitleModel> list) {
            TITLES.clear();
            TITLES.addAll(list);
            // Replacing the titles and notifying the pager makes it query getCount and getItem
            // again.
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position).getTitle();
        }


        @Override
        public int getCount() {
            return TITLES.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (TAB_FRAGMENTS.get(position) != null) {
                return TAB_FRAGMENTS.get(position);
            }
            NewsTabFragment fragment = new NewsTabFragment();
            Bundle bundle = new Bundle();
            // Each tab receives its title model in the arguments bundle under
            // BUNDLE_NEWS_TITLE_MODEL.
            bundle.putSerializable("BUNDLE_NEWS_TITLE_MODEL", TITLES.get(position));
            fragment.setArguments(bundle);
            TAB_FRAGMENTS.put(position, fragment);
            return fragment;
        }


        void release() {
            // Releases every cached tab before clearing both collections, so a later getItem would
            // build fresh tabs.
            for (int i = 0; i < TAB_FRAGMENTS.size(); i++) {
                NewsTabFragment fragment = TAB_FRAGMENTS.get(TAB_FRAGMENTS.keyAt(i));
                fragment.release();
            }
            TAB_FRAGMENTS.clear();
            TITLES.clear();
        }
    }

    /** 清除数据，包括取消所有请求 */
    @Override
    public void release() {
        // Cancels the title request before clearing the pager and its tabs.
        NewsTitleRepository.cancelRequest();

        viewPager.removeAllViews();
        mNewsPagerAdapter.release();
    }

    @Override
    public void onDetach() {
        release();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
