/*
 * Shows the home entry icons in a paged ViewPager2 with a dot indicator, fed by an
 * EntrancePresenter that is attached in the constructor and detached in onDestroy. loadEntrances
 * asks the presenter for data. setEntrances, the EntranceView callback, sizes the container by
 * entry count, returns to the first page, replaces the adapter's list and page count, and then
 * tells a HomePageFragment host. The adapter exists only after createView, so callbacks that come
 * earlier are dropped.
 */
package com.sohu.focus.live.homepage.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.homepage.adapter.HomeEntranceAdapter;
import com.sohu.focus.live.homepage.contract.EntranceView;
import com.sohu.focus.live.homepage.model.HomePageDirectoryBean;
import com.sohu.focus.live.homepage.presenter.EntrancePresenter;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.widget.carousel.IndicatorView;

import java.util.List;

public class EntranceHeaderView extends BaseHeaderView implements EntranceView {

    @BindView(R.id.vpEntrance)
    ViewPager2 vpEntrance;

    @BindView(R.id.indicatorEntrance)
    IndicatorView indicatorEntrance;

    @BindView(R.id.content_layout)
    FrameLayout content;

    private HomeEntranceAdapter adapter;
    private FocusBaseFragment fragment;
    private EntrancePresenter presenter;

    public EntranceHeaderView(FocusBaseFragment fragment) {
        this.fragment = fragment;
        setType(2);
        presenter = new EntrancePresenter();
        presenter.attachView(this);
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        View contentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_recommend_entrance, viewGroup, false);
        ButterKnife.bind(this, contentView);
        indicatorEntrance.setNormalColor(Color.parseColor("#E6E6E6"))
                .setSelectedColor(Color.parseColor("#FF4D4D"))
                .setRadius(3.0f)
                .setSpacing(-3.0f)
                .setSelectedRadius(3.0f)
                .setIndicatorStyle(1);
        adapter = new HomeEntranceAdapter(fragment.getContext());
        vpEntrance.setAdapter(adapter);
        // All three callbacks are forwarded so the indicator follows drags as well as settled
        // pages.
        vpEntrance.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorEntrance.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicatorEntrance.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicatorEntrance.onPageScrollStateChanged(state);
            }
        });
        return contentView;
    }

    public void loadEntrances() {
        if (presenter != null) {
            presenter.loadEntrances();
        }
    }

    /**
     * Empties the adapter but keeps the presenter attached, the same as onRecycle.
     */
    public void clearAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void onViewAttached(View view) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in the constructor. fragment is cleared too, so setEntrances must
        // not reach the resize step afterwards.
        if (presenter != null) {
            presenter.detachView();
        }
        fragment = null;
    }

    @Override
    protected void onRecycle() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    @Override
    public void setEntrances(List<HomePageDirectoryBean> entrances, boolean ifSetEntrances) {
        if (adapter != null) {
            // With ifSetEntrances true, only an empty adapter is filled, and data already shown is
            // kept.
            if (ifSetEntrances && adapter.hasData()) {
                return;
            }
            // An identical list skips the resize, page reset and notify.
            if (StringUtils.isSameList(entrances, adapter.getListData())) {
                return;
            }
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Heights by count: up to 5 entries get one row, 6 to 10 get two rows on one page, and
            // more than 10 get two rows over several pages. For example, 7 entries pick the
            // two-row one-page height, and an empty list gets the one-row height.
            if (entrances.size() > 5 && entrances.size() <= 10) {
                params.height = fragment.getResources().getDimensionPixelOffset(R.dimen.home_entrance_height_two_row_one_page);
            } else if (entrances.size() > 10) {
                params.height = fragment.getResources().getDimensionPixelOffset(R.dimen.home_entrance_height_two_row_more_page);
            } else {
                params.height = fragment.getResources().getDimensionPixelOffset(R.dimen.home_entrance_height_one_row);
            }
            if (vpEntrance != null) {
                // Goes back to the first page so the new list and its indicator start from page
                // one.
                vpEntrance.setCurrentItem(0, false);
            }
            content.setLayoutParams(params);
            adapter.setListData(entrances);
            // Page count is (size - 1) / 10 + 1, e.g. 10 gives 1, 11 gives 2 and 21 gives 3.
            indicatorEntrance.setPageSize((entrances.size() - 1) / 10 + 1);
            adapter.notifyDataSetChanged();
            // Only a HomePageFragment host hears that entrances were generated; other hosts get no
            // call.
            if (fragment instanceof HomePageFragment) {
                ((HomePageFragment) fragment).onGenerateEntrances();
            }
        }
    }
}
