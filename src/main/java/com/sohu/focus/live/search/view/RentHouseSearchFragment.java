/*
 * Shows rental search results in a list under a row of filter buttons, with an optional court
 * header card on top. Arguments saved in onCreate seed the filter builder in initFilterView, which
 * also starts the first load. RentHousePresenter then calls back onGetHouses, onGetMoreHouses,
 * onNoMoreHouses or onError, and these fill mAdapter. A first page picks between real results, a
 * capped recommendation list or the not-opened view, and the adapter's load-more footer asks for
 * later pages. Filter taps go through FilterHelper, which is given both presenters, and onDestroy
 * tears down the presenters, the helper and the header.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.newsecondhouse.RecommendHouseHeader;
import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterParam;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.renthouse.RentHouseView;
import com.sohu.focus.live.secondhouse.filter.FilterHelper;
import com.sohu.focus.live.renthouse.model.RentHouseResult;
import com.sohu.focus.live.renthouse.presenter.RentHousePresenter;
import com.sohu.focus.live.renthouse.presenter.RentHousePresenter;
import com.sohu.focus.live.secondhouse.adapter.NearbyHousesHolder;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterBuilder;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.presenter.SecondHouseFilterPresenter;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.util.ActionGuard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RentHouseSearchFragment extends AbsSearchFragment implements RentHouseView {

    @BindView(R.id.filter_area)
    TextView areaFilter;
    @BindView(R.id.filter_rentPrice)
    TextView priceFilter;
    @BindView(R.id.filter_sortType)
    TextView houseTypeFilter;
    @BindView(R.id.filter_more)
    TextView moreFilter;
    @BindView(R.id.second_house_filter_line)
    View filterLine;

    @BindView(R.id.second_house_header)
    LinearLayout header;
    @BindView(R.id.rent_house_not_open_view)
    View notOpenView;
    @BindView(R.id.new_house_filters_view)
    View filterView;

    /**
     * A new one is created on each first page that has courts, and it is released in onDestroy.
     */
    CourtHeaderView courtHeaderView;
    /**
     * Created once in initListView and added as a header only when recommendations are shown.
     */
    RecommendHouseHeader recommendHouseHeader;

    /**
     * Set only from a search_keyword filter entry; cancel checks whether it is empty to decide
     * whether to close the whole activity.
     */
    private String searchContent;
    /**
     * Read from the search_filter argument in onCreate, and null without arguments, in which case
     * no filters are preset.
     */
    private FilterParam filterParam;
    private SecondHouseFilterPresenter filterPresenter = new SecondHouseFilterPresenter();
    private RentHousePresenter housePresenter = new RentHousePresenter();
    private FilterHelper filterHelper;
    private RecyclerArrayAdapter<SecondHouseVO> mAdapter;
    /**
     * The first court of the latest first page; the header card reads it when it binds, so it must
     * be set before the header is added.
     */
    private ParkVO searchCourtVO;
    /**
     * True while the list holds recommendations rather than search hits; item clicks use it to
     * choose the analytics event, and every later page resets it to false.
     */
    private boolean isRecommendData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key may be absent, giving null; initFilterView checks for that.
            filterParam = (FilterParam) arguments.getSerializable("search_filter");
        }
        setContentLayout(R.layout.search_rent_house_fragment);
    }

    @Override
    public void initListView() {
        // Tapping the search box or the search bar goes back through the activity's back handling
        // instead of editing here, and only while attached to an activity.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        };
        searchEditText.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        // The view has to be attached before initFilterView, because that method ends by
        // requesting the first page and results come back through this fragment's callbacks.
        housePresenter.attachView(this);
        recommendHouseHeader = new RecommendHouseHeader();
        initFilterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // The divider between items uses the f5 background colour and is 10 dp thick, converted to
        // pixels for the current screen density.
        mRecyclerView.addItemDecoration(new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5), ScreenUtil.dpToPx(getContext(), 10.0F)));
    }

    private void initAdapter() {
        // Every row is an EsfHouseHolder and viewType is ignored, since the list holds one item
        // kind and headers go through the adapter's header callbacks.
        mAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new EsfHouseHolder(parent);
            }
        };

        // Showing the load-more footer requests the next page, so paging is driven by scrolling to
        // the end of the list; clicking that footer does nothing.
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getMoreHouses();
            }

            @Override
            public void onMoreClick() {
            }
        });
        // Clicking the no-more footer asks the adapter to resume loading more, so the user can
        // retry from the end of the list.
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }

            @Override
            public void onNoMoreShow() {
            }
        });
    }

    @Override
    public void initData() {
        // Loads the filter options only; the house list is requested from initFilterView.
        filterPresenter.loadFilters();
    }

    /**
     * Restores the filters passed in the arguments, then loads the first page. A search_keyword
     * entry becomes the query item q and fills the search box with the cursor at its end; for
     * example, the value abc gives FilterItem("q", "qabc"). Every other entry is looked up by its
     * value alone in the shared SecondHouseFiltersVO records. The same builder goes to the
     * presenter and to FilterHelper, so both see the same selections.
     */
    private void initFilterView() {
        filterHelper = new FilterHelper(getActivity(), filterLine, filterPresenter, housePresenter);
        if (filterParam != null && StringUtils.isNotEmpty(filterParam.getFilterParamDataList())) {
            SecondHouseFilterBuilder builder = new SecondHouseFilterBuilder();
            for (FilterParam.FilterParamData data : filterParam.getFilterParamDataList()) {
                if (data.fieldName.equals("search_keyword")) {
                    searchContent = data.value;
                    searchEditText.setText(data.value);
                    searchEditText.setSelection(data.value.length());
                    builder.add(new FilterItem("q", "q" + data.value));
                } else {
                    builder.add(SecondHouseFiltersVO.getInstance().getRecordByFieldValue(data.value));
                }
            }
            housePresenter.setFilterBuilder(builder);
            filterHelper.setFilter(builder);
        }

        // This runs whether or not filters were preset, so the first load is always issued here.
        getHouses();
    }

    public void getHouses() {
        housePresenter.loadHouses();
    }

    public void getMoreHouses() {
        housePresenter.loadMoreHouses();
    }

    @Override
    public void onGetHouses(RentHouseResult result) {
        isRecommendData = false;
        mAdapter.clear();
        mAdapter.removeAllHeader();
        if (StringUtils.isNotEmpty(result.getHouses())) {
            showHouses(result);
        } else if (StringUtils.isNotEmpty(result.getRecommendHouses())) {
            showRecommendHouses(result);
        } else {
            serviceNotOpened();
        }
        if (StringUtils.isNotEmpty(result.getCourts())) {
            // Only the first court is shown. It is stored before the header is added because the
            // header's onBindView reads this field.
            searchCourtVO = result.getCourts().get(0);
            courtHeaderView = new CourtHeaderView(this);
            mAdapter.addHeader(courtHeaderView, 0);
        }
        scrollToTop();
    }

    @Override
    public void onGetMoreHouses(RentHouseResult result) {
        isRecommendData = false;
        if (result.getHouses() != null && result.getHouses().size() > 0) {
            mAdapter.addAll(result.getHouses());
        } else {
            mAdapter.addAll(new ArrayList<>());
        }
    }

    @Override
    public void requestSuggest(String keyword) {

    }

    @Override
    public void onClearSearchEdit() {

    }

    /**
     * Handled the same as a first page with neither hits nor recommendations.
     */
    public void onEmpty() {
        serviceNotOpened();
    }

    /**
     * INVISIBLE hides the list, the filter bar and its line while keeping their layout space, and
     * the not-opened view is shown over them.
     */
    private void serviceNotOpened() {
        notOpenView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        filterLine.setVisibility(View.INVISIBLE);
        filterView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses serviceNotOpened, with the not-opened view set to GONE so it takes no space. Each
     * successful first page calls this, which undoes an earlier not-opened state.
     */
    private void serviceOpened() {
        notOpenView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        filterLine.setVisibility(View.VISIBLE);
        filterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            mAdapter.addAll(new ArrayList<>());
        }
    }

    @Override
    public void onFailed() {
        onError();
    }

    @Override
    public void onNoMoreHouses() {
        mAdapter.addAll(new ArrayList<SecondHouseVO>());
    }

    /**
     * Recommendations are capped at five. With eight results, subList(0, 5) adds items 0 to 4;
     * with four results, all four are added. The header goes in first, and isRecommendData is set
     * so that clicks report recommendation events.
     */
    private void showRecommendHouses(RentHouseResult result) {
        serviceOpened();
        isRecommendData = true;
        mAdapter.addHeader(recommendHouseHeader);
        if (result.getRecommendHouses().size() > 5) {
            mAdapter.addAll(result.getRecommendHouses().subList(0, 5));
        } else {
            mAdapter.addAll(result.getRecommendHouses());
        }
    }

    /**
     * The toast puts the total count into the search result tip string, and it is skipped when the
     * total is zero or less.
     */
    private void showHouses(RentHouseResult result) {
        serviceOpened();
        mAdapter.addAll(result.getHouses());
        if (result.getTotalCount() > 0) {
            ToastUtil.show(String.format(getString(R.string.esf_house_search_result_tip), result.getTotalCount() + ""));
        }
    }

    /**
     * Scrolls only when position 0 is not already the first visible item. The cast relies on the
     * LinearLayoutManager set in initListView.
     */
    public void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager();
        int index = layoutManager.findFirstVisibleItemPosition();
        if (index != 0) {
            mRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * Reloads the filter options and the first page without touching the presenter's filter
     * builder, so the current selections stay in effect.
     */
    public void refreshKeepFilter() {
        filterPresenter.loadFilters();
        getHouses();
    }

    @OnClick(R.id.click_connection)
    void refreshShowProgress() {
        mRecyclerView.showProgress();
        refreshKeepFilter();
    }

    @OnClick(R.id.edit_search)
    void clickSearchEdit() {
        getActivity().onBackPressed();
    }

    /**
     * Each filter button passes its own fixed type code and its label view to
     * FilterHelper.showFilter, and the helper decides what to show for that code.
     */
    @OnClick(R.id.filter_area_wrapper)
    public void filterArea() {
        filterHelper.showFilter(1, areaFilter);
    }

    @OnClick(R.id.filter_rentPrice_wrapper)
    public void filterRentPrice() {
        filterHelper.showFilter(4, priceFilter);
    }

    @OnClick(R.id.filter_sortType_wrapper)
    public void filterSort() {
        filterHelper.showFilter(5, houseTypeFilter);
    }

    @OnClick(R.id.filter_more_wrapper)
    public void filterMore() {
        filterHelper.showFilter(20, moreFilter);
    }

    @Override
    void cancel() {
        if (StringUtils.isEmpty(searchContent)) {
            showSoftKeyboardOrNot(false);
            getActivity().finish();
            RxEvent event = new RxEvent();
            event.setTag("search_close_fragment");
            RxBus.getInstance().post(event);
        } else {
            super.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (courtHeaderView != null) {
            courtHeaderView.release();
        }
        if (housePresenter != null) {
            housePresenter.destroy();
        }
        if (filterPresenter != null) {
            filterPresenter.destroy();
        }
        if (filterHelper != null) {
            filterHelper.release();
        }
    }

    /**
     * Header card for the first matched court. As an inner class it reads the fragment's current
     * searchCourtVO each time it binds, not a copy taken when it was created.
     */
    public class CourtHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {

        /**
         * Used only to get the activity for inflation; release clears it.
         */
        private RentHouseSearchFragment fragment;

        @BindView(R.id.court_title)
        TextView courtTitle;
        @BindView(R.id.court_sale_count)
        TextView courSaleCount;
        @BindView(R.id.court_rent_count)
        TextView courRentCount;
        @BindView(R.id.court_address)
        TextView courtAddress;
        @BindView(R.id.court_price)
        TextView courtPrice;
        @BindView(R.id.court_price_info)
        TextView courtPriceInfo;
        @BindView(R.id.court_layout)
        FrameLayout courtLayout;
        @BindView(R.id.court_price_unit)
        TextView priceUnit;

        public CourtHeaderView(RentHouseSearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.second_house_court_header, parent, false);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onBindView(View headerView) {
            if (searchCourtVO != null) {
                courtTitle.setText(searchCourtVO.courtTitle);
                courSaleCount.setText("在售" + searchCourtVO.courtSaleCount + "套");
                courRentCount.setText("在租" + searchCourtVO.courtRentCount + "套");
                courtAddress.setText(searchCourtVO.courtAddress);
                if (searchCourtVO.courtPriceNum == 0) {
                    courtPrice.setText("暂无价格");
                    priceUnit.setText("");
                } else {
                    courtPrice.setText(searchCourtVO.courtPriceNum + "");
                    priceUnit.setText(" 元/m²");
                }
                courtPriceInfo.setText(searchCourtVO.courtPriceDesc);

                // A new listener is set on every bind and replaces the old one. A click opens the
                // court detail page for parkId through ActionGuard with fixed arguments and logs
                // an analytics event.
                courtLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (searchCourtVO != null)
                            ActionGuard.guard(21, 60, new ActionCallback() {
                                @Override
                                public void onAction() {
                                    SecondParkDetailActivity.showSecondParkDetail(getContext(), searchCourtVO.parkId);
                                    MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_xiaoqukapian");
                                }
                            });
                    }
                });
            }
        }

        public void release() {
            // Only drops the fragment reference; the bound views are not unbound here.
            fragment = null;
        }
    }

    /**
     * A row for one house, using NearbyHousesHolder for display and adding click handling on top.
     */
    public class EsfHouseHolder extends NearbyHousesHolder {

        public EsfHouseHolder(ViewGroup parent) {
            super(parent);
        }


        @Override
        public void setData(final SecondHouseVO data) {
            super.setData(data);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = mAdapter.getPosition(data);
                    switch (position) {
                        case 0:
                            if (!isRecommendData) {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_fangyuanfeed1");
                            } else {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_weinituijian1");
                            }
                            break;
                        case 1:
                            if (!isRecommendData) {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_fangyuanfeed2");
                            } else {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_weinituijian2");
                            }
                            break;
                        case 2:
                            if (!isRecommendData) {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_fangyuanfeed3");
                            } else {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_weinituijian3");
                            }
                            break;
                    }
                    SecondHouseDetailActivity.showSecondHouseDetail(getContext(), data.houseId);
                }
            });
        }
    }

}
