/*
 * Shows a list of rental houses with search and filter controls, acting as the view for
 * RentHousePresenter. Creating the view binds the widgets, wires the presenters, adapter and list,
 * then asks for the first page and for filter options. The presenter answers through the
 * RentHouseView callbacks, which fill the adapter. A first-page result shows real listings, or
 * falls back to at most five recommended houses under a header, or switches to the not-open screen
 * when both are empty. Scrolling to the list end requests more pages, and pull-to-refresh or the
 * retry button reloads filters and houses.
 */
package com.sohu.focus.live.renthouse;

import android.os.Bundle;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.newsecondhouse.RecommendHouseHeader;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.secondhouse.filter.FilterHelper;
import com.sohu.focus.live.renthouse.presenter.RentHousePresenter;
import com.sohu.focus.live.renthouse.presenter.RentHousePresenter;
import com.sohu.focus.live.renthouse.model.RentHouseResult;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.secondhouse.adapter.SecondHouseHolder;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenter;
import com.sohu.focus.live.secondhouse.presenter.SecondHouseFilterPresenter;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RentHouseFragment extends FocusBaseFragment implements RentHouseView {
    @BindView(R.id.house_header)
    View header;
    @BindView(R.id.house_search_wrapper)
    View search_wrapper;
    @BindView(R.id.house_search)
    View search;
    @BindView(R.id.house_filter_line)
    View filterLine;
    @BindView(R.id.filter_area)
    TextView areaFilter;
    @BindView(R.id.filter_rentPrice)
    TextView rentPriceFilter;
    @BindView(R.id.filter_sortType)
    TextView sortTypeFilter;
    @BindView(R.id.filter_more)
    TextView moreFilter;
    @BindView(R.id.rent_house_list)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rent_house_not_open_view)
    View notOpenView;
    @BindView(R.id.new_house_filters_view)
    View filterView;

    /**
     * Header shown above the list only in the recommended-houses case; initViews builds a new one
     * on each call.
     */
    RecommendHouseHeader recommendHouseHeader;

    /**
     * Inflated once and cached, so later onCreateView calls on this fragment return the same view
     * tree instead of inflating again.
     */
    private View contentView;
    private RecyclerArrayAdapter<SecondHouseVO> mAdapter;
    /**
     * Both presenters exist from construction and are handed together to FilterHelper in
     * initFilterView.
     */
    private FilterPresenter filterPresenter = new SecondHouseFilterPresenter();
    private FilterHelper filterHelper;
    private RentHousePresenter housePresenter = new RentHousePresenter();
    /**
     * Guards against adding a second divider when the cached content view, and so the same list,
     * goes through initRecyclerView again.
     */
    private boolean dividerAdded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_renthouse, container, false);
        }
        // Binding and initialization run on every call, even when the cached view is reused, so
        // the adapter, filter helper and refresh listener are rebuilt each time.
        ButterKnife.bind(this, contentView);
        initViews();
        loadData();
        return contentView;
    }

    /**
     * Order matters: the adapter must exist before initRecyclerView installs it, and the presenter
     * is attached to this view before loadData triggers any load.
     */
    private void initViews() {
        housePresenter.attachView(this);
        recommendHouseHeader = new RecommendHouseHeader();
        initFilterView();
        initAdapter();
        initRecyclerView();
    }

    private void initFilterView() {
        filterHelper = new FilterHelper(getActivity(), filterLine, filterPresenter, housePresenter);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        if (!dividerAdded) {
            // The divider uses the f5 background colour, with a height of 10 dp converted to
            // pixels for this screen's density.
            recyclerView.addItemDecoration(new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5), ScreenUtil.dpToPx(getContext(), 10.0f)));
            dividerAdded = true;
        }
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshKeepFilter();
            }
        });
    }

    /**
     * Reloads filter options and the first page, and logs the analytics event on every refresh,
     * whether it comes from pull-to-refresh or the retry button.
     */
    public void refreshKeepFilter() {
        MobclickAgent.onEvent(getContext(), "page_ershoufang");
        filterPresenter.loadFilters();
        getHouses();
    }

    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SecondHouseHolder(parent);
            }
        };
        // When the load-more footer becomes visible the next page is requested, so scrolling
        // drives paging.
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getMoreHouses();
            }

            @Override
            public void onMoreClick() {

            }
        });
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer resumes load-more, so further pages can be requested
                // again.
                mAdapter.resumeMore();
            }
        });
    }

    /**
     * Houses are requested before filters here, while refreshKeepFilter loads filters first.
     */
    private void loadData() {
        getHouses();
        filterPresenter.loadFilters();
    }

    public void getHouses() {
        housePresenter.loadHouses();
    }

    public void getMoreHouses() {
        housePresenter.loadMoreHouses();
    }


    @Override
    public void onGetHouses(RentHouseResult result) {
        // A first-page result replaces everything: rows and headers are cleared before one of
        // three display modes is chosen, and the list then jumps back to the top.
        mAdapter.clear();
        mAdapter.removeAllHeader();

        // Real listings take priority over recommendations, and the not-open screen appears only
        // when neither list has content.
        if (StringUtils.isNotEmpty(result.getHouses())) {
            showHouses(result);
        } else if (StringUtils.isNotEmpty(result.getRecommendHouses())) {
            showRecommendHouses(result);
        } else {
            serviceNotOpened();
        }
        scrollToTop();
    }

    @Override
    public void onGetMoreHouses(RentHouseResult result) {
        // A null or empty page still calls addAll with an empty list, so the adapter is told that
        // a load finished even when no rows were added.
        if (result.getHouses() != null && result.getHouses().size() > 0) {
            mAdapter.addAll(result.getHouses());
        } else {
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
        }
    }

    @Override
    public void onNoMoreHouses() {
        // Same empty-batch call that onGetMoreHouses makes for an empty page.
        mAdapter.addAll(new ArrayList<SecondHouseVO>());
    }

    @OnClick(R.id.click_connection)
    void refreshShowProgress() {
        // Shows the progress state first, so the retry tap gives feedback before the refresh
        // results arrive.
        recyclerView.showProgress();
        refreshKeepFilter();
    }

    /**
     * Clears rows and headers and shows the not-open screen; unlike onGetHouses, it does not
     * scroll to the top.
     */
    public void onEmpty() {
        mAdapter.clear();
        mAdapter.removeAllHeader();
        serviceNotOpened();
    }

    private void serviceNotOpened() {
        notOpenView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list and filter areas in the layout while they are hidden, whereas
        // serviceOpened removes the not-open view with GONE.
        recyclerView.setVisibility(View.INVISIBLE);
        filterLine.setVisibility(View.INVISIBLE);
        filterView.setVisibility(View.INVISIBLE);
    }

    private void serviceOpened() {
        notOpenView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        filterLine.setVisibility(View.VISIBLE);
        filterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // With no rows yet, the whole list switches to its error view. When rows are already shown
        // they stay, and the adapter gets an empty batch instead, as in onGetMoreHouses.
        if (mAdapter.getCount() == 0) {
            recyclerView.showError();
        } else {
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
        }
    }

    @Override
    public void onFailed() {
        onError();
    }

    public void scrollToTop() {
        // The cast holds because initRecyclerView installs a LinearLayoutManager; when the first
        // visible item is already position 0, no scroll is made.
        int position = ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager())
                .findFirstVisibleItemPosition();
        if (position != 0)
            recyclerView.getRecyclerView().scrollToPosition(0);
    }

    private void showHouses(RentHouseResult result) {
        serviceOpened();
        mAdapter.removeAllHeader();
        mAdapter.removeAll();
        mAdapter.addAll(result.getHouses());
        // Example: a totalCount of 37 is passed as the string "37" into the result tip, and a
        // count of 0 shows no toast.
        if (result.getTotalCount() > 0) {
            ToastUtil.show(String.format(getString(R.string.esf_house_search_result_tip), result.getTotalCount() + ""));
        }
    }

    private void showRecommendHouses(RentHouseResult result) {
        serviceOpened();
        mAdapter.removeAllHeader();
        mAdapter.removeAll();
        mAdapter.addHeader(recommendHouseHeader);
        // Recommendations are capped at five: a list of 8 shows its first 5 through subList(0, 5),
        // and a list of 3 shows all 3.
        if (result.getRecommendHouses().size() > 5) {
            mAdapter.addAll(result.getRecommendHouses().subList(0, 5));
        } else {
            mAdapter.addAll(result.getRecommendHouses());
        }
    }


    @OnClick(R.id.house_search)
    public void search() {
        MobclickAgent.onEvent(getContext(), "zufang_search");
        // Passes the fixed argument 3 and the search view to the search screen.
        FocusSearchActivity.naviToSearchHouseSuggest(getActivity(), 3, search);
    }

    @OnClick(R.id.filter_area_wrapper)
    public void filterArea() {
        MobclickAgent.onEvent(getContext(), "zufang_shaixuan_quyu");
        // Each filter tap logs its own analytics event, then opens the filter panel with a fixed
        // code and the label TextView for that filter.
        filterHelper.showFilter(1, areaFilter);
    }

    @OnClick(R.id.filter_rentPrice_wrapper)
    public void filterRentPrice() {
        MobclickAgent.onEvent(getContext(), "zufang_shaixuan_zujin");
        filterHelper.showFilter(4, rentPriceFilter);
    }

    @OnClick(R.id.filter_sortType_wrapper)
    public void filterSort() {
        MobclickAgent.onEvent(getContext(), "zufang_shaixuan_paixu");
        filterHelper.showFilter(5, sortTypeFilter);
    }

    @OnClick(R.id.filter_more_wrapper)
    public void filterMore() {
        MobclickAgent.onEvent(getContext(), "zufang_shaixuan_gengduo");
        filterHelper.showFilter(20, moreFilter);
    }

    @OnClick(R.id.btn_return)
    void back() {
        // getActivity returns null once the fragment is detached, and then the back press is
        // skipped.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before onCreateView has built the adapter
        // and filter helper.
        if (mAdapter != null)
            mAdapter.clear();
        if (housePresenter != null) {
            housePresenter.destroy();
        }
        if(filterHelper!=null){
            filterHelper.release();
        }
    }
}
