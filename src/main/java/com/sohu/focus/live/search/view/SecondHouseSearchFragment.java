/*
 * Shows second-hand housing search results inside the shared search screen. onCreate reads the
 * incoming filter, and initListView sets up the filter bar, the list and its adapter, then starts
 * the first load. HousePresenter and FilterPresenterImpl do the loading and report back through
 * the SecondHouseView callbacks. Those callbacks fill the adapter, switch between the result,
 * recommendation and not-open states, and add a card for a matched community. The court header and
 * the row click handlers read fragment fields such as searchCourtVO and isRecommendData at bind or
 * click time, so they follow the latest results. onDestroy releases the header, both presenters
 * and the filter helper.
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
import com.sohu.focus.live.secondhouse.adapter.NearbyHousesHolder;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenterImpl;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterBuilder;
import com.sohu.focus.live.secondhouse.filter.FilterHelper;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.model.SecondHousesVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.secondhouse.view.SecondHouseView;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.util.ActionGuard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SecondHouseSearchFragment extends AbsSearchFragment implements SecondHouseView {

    @BindView(R.id.house_filter_area)
    TextView areaFilter;
    @BindView(R.id.house_filter_price)
    TextView priceFilter;
    @BindView(R.id.house_filter_roomtype)
    TextView houseTypeFilter;
    @BindView(R.id.house_filter_more)
    TextView moreFilter;
    @BindView(R.id.second_house_filter_line)
    View filterLine;
    @BindView(R.id.second_house_header)
    LinearLayout header;
    @BindView(R.id.second_house_not_open_view)
    View notOpenView;
    @BindView(R.id.filter_layout)
    View filterView;
    CourtHeaderView courtHeaderView;

    private FilterPresenterImpl filterPresenter = new FilterPresenterImpl();
    /**
     * The house presenter receives this fragment as its SecondHouseView, whose callback methods
     * below take the load results.
     */
    private HousePresenter housePresenter = new HousePresenter(this);
    private FilterHelper filterHelper;
    private RecyclerArrayAdapter<SecondHouseVO> mAdapter;
    RecommendHouseHeader recommendHouseHeader;
    /**
     * 是否展示的是推荐房源
     */
    private boolean isRecommendData = false;
    /**
     * Keyword taken from the search_keyword entry of filterParam. When it is set, cancel closes
     * the whole activity instead of running the default behaviour.
     */
    private String searchContent;
    /**
     * Serializable filter passed in the arguments under "search_filter". It stays null when there
     * are no arguments, and then no filter is preset.
     */
    private FilterParam filterParam;
    // 小区
    private ParkVO searchCourtVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Kept for initFilterView, which turns it into the starting filter for both the
            // presenter and the helper.
            filterParam = (FilterParam) bundle.getSerializable("search_filter");
        }
        setContentLayout(R.layout.search_second_house_fragment);
    }

    @Override
    public void initListView() {
        // A tap on the search field or its container calls onBackPressed on the host activity
        // instead of editing in place. The null check covers a tap that arrives after the fragment
        // has detached.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        };
        searchEditText.setOnClickListener(listener);
        searchLayout.setOnClickListener(listener);
        // The recommendation header is created once and reused across loads. onGetHouses removes
        // all headers, and showRecommendHouses adds this one back when needed.
        recommendHouseHeader = new RecommendHouseHeader();
        initFilterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        initAdapter();
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // Rows are separated by a divider in the light background colour, 10 dp tall and converted
        // to pixels for the device.
        mRecyclerView.addItemDecoration(new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5), ScreenUtil.dpToPx(getContext(), 10.0F)));
    }

    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getContext()) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
                return new EsfHouseHolder(viewGroup);
            }
        };
        // When the load-more footer becomes visible, the next page is requested. The result
        // arrives in onGetMoreHouses or onNoMoreSecondHouses.
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getMoreHouses();
            }

            @Override
            public void onMoreClick() {

            }
        });
        // Tapping the no-more footer calls resumeMore, so the user can try loading another page.
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }
        });
    }

    @Override
    public void initData() {
        // Only the filter options are loaded here; the house list is requested from
        // initFilterView.
        filterPresenter.loadFilters();
    }

    private void initFilterView() {
        // Shows the list and filter bar and hides the not-open view before any load, undoing an
        // earlier not-open state.
        serviceOpened();
        filterHelper = new FilterHelper(getActivity(), filterLine, filterPresenter, housePresenter);
        // Each preset entry becomes a FilterItem. The search_keyword entry also fills the search
        // box with the cursor after the text, and is added under "q": the value "abc" gives the
        // item ("q", "qabc"). Every other entry is looked up by its value in the shared filter
        // records.
        if (filterParam != null && StringUtils.isNotEmpty(filterParam.getFilterParamDataList())) {
            SecondHouseFilterBuilder builder = new SecondHouseFilterBuilder();
            for (FilterParam.FilterParamData paramData : filterParam.getFilterParamDataList()) {
                if (paramData.fieldName.equals("search_keyword")) {
                    searchContent = paramData.value;
                    searchEditText.setText(paramData.value);
                    searchEditText.setSelection(paramData.value.length());
                    builder.add(new FilterItem("q", "q" + paramData.value));
                } else {
                    builder.add(SecondHouseFiltersVO.getInstance().getRecordByFieldValue(paramData.value));
                }
            }
            // The same builder goes to the presenter and to the helper, so the list and the filter
            // bar start from one selection.
            housePresenter.setFilter(builder);
            filterHelper.setFilter(builder);
        }
        // One listener serves the four filter tabs. The view id chooses the code passed to
        // filterHelper.showFilter, and the tapped view is passed along with it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.house_filter_area:
                        filterHelper.showFilter(1, view);
                        break;
                    case R.id.house_filter_price:
                        filterHelper.showFilter(2, view);
                        break;
                    case R.id.house_filter_roomtype:
                        filterHelper.showFilter(3, view);
                        break;
                    case R.id.house_filter_more:
                        filterHelper.showFilter(20, view);
                        break;
                }
            }
        };
        areaFilter.setOnClickListener(listener);
        priceFilter.setOnClickListener(listener);
        houseTypeFilter.setOnClickListener(listener);
        moreFilter.setOnClickListener(listener);
        // The first page is requested only after any preset filter has been handed to
        // housePresenter, so the first results already use it.
        getHouses();
    }

    public void getHouses() {
        housePresenter.loadHouses();
    }

    public void getMoreHouses() {
        housePresenter.loadMoreHouses();
    }

    @Override
    public void onEmpty() {
        serviceNotOpened();
    }

    /**
     * INVISIBLE hides the list, the filter bar and the line while keeping their layout space.
     */
    private void serviceNotOpened() {
        notOpenView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
        filterView.setVisibility(View.INVISIBLE);
        filterLine.setVisibility(View.INVISIBLE);
    }

    private void serviceOpened() {
        notOpenView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        filterView.setVisibility(View.VISIBLE);
        filterLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // With nothing loaded, the full error view is shown. Otherwise the rows already on screen
        // stay, and the adapter only receives an empty batch.
        if (mAdapter.getCount() == 0) {
            mRecyclerView.showError();
        } else {
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
        }
    }

    @Override
    public void onFailed() {
        onError();
    }

    @Override
    public void onGetHouses(SecondHousesVO housesVO) {
        // A fresh result set first resets the flag, the items and the headers. It then takes one
        // of three outcomes: the matching houses, up to five recommendations under a header, or
        // the not-open view when both lists are empty.
        isRecommendData = false;
        mAdapter.clear();
        mAdapter.removeAllHeader();
        if (StringUtils.isNotEmpty(housesVO.getHouses())) {
            showHouses(housesVO);
        } else if (StringUtils.isNotEmpty(housesVO.getRecommendHouses())) {
            showRecommendHouses(housesVO);
        } else {
            serviceNotOpened();
        }

        // Only the first matched park is used. The header reads searchCourtVO when it is bound,
        // and index 0 requests a place ahead of a recommendation header added above.
        if (StringUtils.isNotEmpty(housesVO.getMatchedParks())) {
            searchCourtVO = housesVO.getMatchedParks().get(0);
            courtHeaderView = new CourtHeaderView(this);
            mAdapter.addHeader(courtHeaderView, 0);
        }
        // Jumps back to the first row, so new results do not open at the old scroll offset.
        scrollToTop();
    }

    @Override
    public void onGetMoreHouses(SecondHousesVO housesVO) {
        isRecommendData = false;
        // A null or empty page still goes through addAll, with an empty list, so the load-more
        // request is answered without adding rows.
        if (housesVO.getHouses() != null && housesVO.getHouses().size() > 0) {
            mAdapter.addAll(housesVO.getHouses());
        } else {
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
        }
    }

    @Override
    public void onNoMoreSecondHouses() {
        // The same empty addAll is used when the presenter reports the end of the list.
        mAdapter.addAll(new ArrayList<SecondHouseVO>());
    }

    @Override
    public void requestSuggest(String keyword) {

    }

    private void showRecommendHouses(SecondHousesVO vo) {
        serviceOpened();
        // This flag switches the click analytics for the first row to the recommendation event.
        // The next onGetHouses or onGetMoreHouses resets it.
        isRecommendData = true;
        mAdapter.addHeader(recommendHouseHeader);
        // The recommendations are capped at five. With eight houses, items 0 to 4 are shown; with
        // three, all three are shown.
        if (vo.getRecommendHouses().size() > 5) {
            mAdapter.addAll(vo.getRecommendHouses().subList(0, 5));
        } else {
            mAdapter.addAll(vo.getRecommendHouses());
        }
    }

    private void showHouses(SecondHousesVO vo) {
        serviceOpened();
        mAdapter.addAll(vo.getHouses());
        // The toast appears only for a positive total, formatted into the string resource. For
        // example, a total of 120 puts "120" into the tip.
        if (vo.getTotalCount() > 0) {
            ToastUtil.show(String.format(getString(R.string.esf_house_search_result_tip), "" + vo.getTotalCount()));
        }
    }

    public void scrollToTop() {
        // The cast relies on the LinearLayoutManager set in initListView. No scroll happens when
        // row 0 is already the first visible row.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager();
        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            mRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    public class EsfHouseHolder extends NearbyHousesHolder {

        public EsfHouseHolder(ViewGroup container) {
            super(container);
        }

        @Override
        public void setData(SecondHouseVO secondHouseDetailVO) {
            super.setData(secondHouseDetailVO);
            // A new listener is set on every bind because the holder is reused for other houses.
            // Each listener captures the house just bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position 0 logs one of two events depending on isRecommendData. Positions 1
                    // and 2 log only for the normal feed, and other positions log nothing. Every
                    // click opens the detail page.
                    switch (mAdapter.getPosition(secondHouseDetailVO)) {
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
                            }
                            break;
                        case 2:
                            if (!isRecommendData) {
                                MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_fangyuanfeed3");
                            }
                            break;
                    }
                    SecondHouseDetailActivity.showSecondHouseDetail(getContext(), secondHouseDetailVO.houseId);
                }
            });
        }
    }

    /**
     * Reloads the filter options and fetches the houses again. Nothing here resets the selection
     * already made through filterHelper.
     */
    public void refreshKeepFilter() {
        filterPresenter.loadFilters();
        getHouses();
    }

    @OnClick(R.id.click_connection)
    void refreshShowProgress() {
        // The progress view is shown first, so the retry is visible while both loads run.
        mRecyclerView.showProgress();
        refreshKeepFilter();
    }

    /**
     * Header card for a community matched by the search. It reads the enclosing fragment's
     * searchCourtVO at bind time rather than holding its own copy.
     */
    public class CourtHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {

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

        /**
         * Used only to get the activity for inflating. release nulls it, so onCreateView has to
         * run before release.
         */
        private SecondHouseSearchFragment fragment;

        public CourtHeaderView(SecondHouseSearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.second_house_court_header, parent, false);
            // Binding right after inflating fills the annotated fields that onBindView writes to.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onBindView(View headerView) {
            // Sale and rent counts are wrapped in fixed text. A price of 0 shows placeholder text
            // with an empty unit, while 35000 shows "35000" followed by the per-square-metre unit.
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
                courtLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // searchCourtVO is checked again at click time. Inside the ActionGuard
                        // callback, the park detail page opens and the card event is logged.
                        if (searchCourtVO != null) {
                            ActionGuard.guard(21, 60, new ActionCallback() {
                                @Override
                                public void onAction() {
                                    SecondParkDetailActivity.showSecondParkDetail(getContext(), searchCourtVO.parkId);
                                    MobclickAgent.onEvent(getContext(), "ershoufang_sousuojieguo_xiaoqukapian");

                                }
                            });
                        }
                    }
                });
            }
        }

        /**
         * Drops the fragment reference, so the header no longer holds the fragment after
         * onDestroy.
         */
        public void release() {
            fragment = null;
        }
    }

    @OnClick(R.id.edit_search)
    void clickSearchEdit() {
        getActivity().onBackPressed();
    }

    @Override
    void cancel() {
        // A non-blank searchContent means the fragment opened with a keyword from its arguments.
        // In that case the keyboard is hidden, the activity finishes and a "search_close_fragment"
        // event is posted on RxBus. Otherwise the base cancel runs.
        if (StringUtils.isNotBlank(searchContent)) {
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
    public void onClearSearchEdit() {

    }

    @Override
    public void onDestroy() {
        // Each release is null-checked, since the court header exists only after a search has
        // matched a park.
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

}
