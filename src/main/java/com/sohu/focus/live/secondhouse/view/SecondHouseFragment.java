/*
 * Shows a list of second-hand houses with filter tabs, a search entry and a not-opened view that
 * replaces the list when nothing comes back. HousePresenter and FilterPresenterImpl do the
 * loading, and this fragment is the SecondHouseView they report to. onGetHouses replaces the whole
 * list, onGetMoreHouses and onNoMoreSecondHouses append pages, and onEmpty, onError and onFailed
 * switch to fallback views. The adapter's footer drives paging, while pull-to-refresh and the
 * retry view both reload through refreshKeepFilter. Views must be bound before initViews runs,
 * because every helper it calls touches bound fields.
 */
package com.sohu.focus.live.secondhouse.view;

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
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.secondhouse.adapter.SecondHouseHolder;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenterImpl;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.filter.FilterHelper;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.model.SecondHousesVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SecondHouseFragment extends FocusBaseFragment implements SecondHouseView {

    private static final String TAG = "SecondHouseFragment";
    @BindView(R.id.second_house_list)
    EasyRecyclerView recyclerView;
    @BindView(R.id.second_house_not_open_view)
    View notOpenView;
    @BindView(R.id.second_house_header)
    View header;
    @BindView(R.id.second_house_search)
    View search;
    @BindView(R.id.filter_line)
    View filterLine;
    @BindView(R.id.house_filter_area)
    TextView areaFilter;
    @BindView(R.id.house_filter_price)
    TextView priceFilter;
    @BindView(R.id.house_filter_roomtype)
    TextView roomTypeFilter;
    @BindView(R.id.house_filter_more)
    TextView moreFilter;
    @BindView(R.id.filter_layout)
    View filterView;

    // 列表中的推荐房源Header
    RecommendHouseHeader recommendHouseHeader;

    /**
     * Receives this fragment as its SecondHouseView and exists from construction, before any view
     * has been bound.
     */
    private HousePresenter housePresenter = new HousePresenter(this);
    private FilterPresenterImpl fitlerPresenter = new FilterPresenterImpl();

    /**
     * Inflated once and kept, so a later onCreateView returns the same view tree instead of
     * inflating a new one.
     */
    private View contentView;
    private RecyclerArrayAdapter<SecondHouseVO> mAdapter;
    private FilterHelper filterHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (contentView == null)
            contentView = inflater.inflate(R.layout.secondhouse_fragment_home, container, false);
        // Binding and initViews still run on every call, so the adapter, header and filter helper
        // are rebuilt on the reused view. getData then requests both houses and filters.
        ButterKnife.bind(this, contentView);
        initViews();
        getData();
        return contentView;
    }

    /**
     * Order matters here. serviceOpened resets visibility first, the header exists before the
     * adapter that may show it, the adapter exists before initRecyclerView attaches it, and the
     * filter helper needs the bound filterLine and both presenters.
     */
    private void initViews() {
        serviceOpened();
        recommendHouseHeader = new RecommendHouseHeader();
        initAdapter();
        initRecyclerView();
        initFilterView();
    }

    private void initFilterView() {
        this.filterHelper = new FilterHelper(getActivity(), filterLine,
                fitlerPresenter, housePresenter);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The count check stops a reused contentView from gaining another divider each time
        // onCreateView runs. The gap is 10 dp converted to pixels for the screen.
        if (recyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration(
                    getContext().getResources().getColor(R.color.standard_background_f5), ScreenUtil.dpToPx(getContext(), 10.0F)));
        }
        recyclerView.setAdapterWithProgress(mAdapter);
        // Pull-to-refresh reloads both filters and the first page.
        recyclerView.setRefreshListener(new com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshKeepFilter();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SecondHouseHolder(parent);
            }
        };
        // The load-more footer asks for the next page as soon as it comes into view; clicking it
        // does nothing.
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getMoreHouses();
            }

            @Override
            public void onMoreClick() {

            }
        });

        // Tapping the no-more footer calls resumeMore on the adapter.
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

    /**
     * The first load asks for houses and then filters; refreshKeepFilter issues the same two
     * requests in the opposite order.
     */
    private void getData() {
        getHouses();
        fitlerPresenter.loadFilters();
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

    @Override
    public void onError() {
        // With nothing listed, the whole list switches to its error view. Once rows exist they are
        // kept, and the adapter gets an empty addAll instead, the same call used for the end of
        // the list.
        if (mAdapter.getCount() == 0) {
            recyclerView.showError();
        } else {
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
        }
    }

    @Override
    public void onFailed() {
        // A failure is handled exactly like an error.
        onError();
    }

    @Override
    public void onGetHouses(SecondHousesVO data) {
        // Both the items and the recommendation header are cleared first, so a refresh never
        // stacks a second header. Real listings win over recommendations, and with neither the
        // not-opened view is shown. In every case the list scrolls back to the top.
        mAdapter.clear();
        mAdapter.removeAllHeader();
        if (StringUtils.isNotEmpty(data.getHouses())) {
            showHouses(data);
        } else if (StringUtils.isNotEmpty(data.getRecommendHouses())) {
            showRecommendHouses(data);
        } else {
            serviceNotOpened();
        }
        scrollToTop();
    }

    @Override
    public void onGetMoreHouses(SecondHousesVO data) {
        // A null or empty page becomes an empty addAll, matching onNoMoreSecondHouses.
        if (data.getHouses() != null && data.getHouses().size() > 0) {
            mAdapter.addAll(data.getHouses());
        }else{
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
        }

    }

    @Override
    public void onNoMoreSecondHouses() {
        mAdapter.addAll(new ArrayList<SecondHouseVO>());
    }

    @OnClick(R.id.click_connection)
    void refreshShowProgress() {
        // Bound to the retry view, it shows the progress view before reloading.
        recyclerView.showProgress();
        refreshKeepFilter();
    }

    private void showHouses(SecondHousesVO data) {
        serviceOpened();
        mAdapter.addAll(data.getHouses());
        // For example, a total of 37 is formatted into the result string as "37". A zero total
        // shows no toast.
        if (data.getTotalCount() > 0) {
            ToastUtil.show(String.format(getString(R.string.esf_house_search_result_tip), data.getTotalCount() + ""));
        }
    }

    private void showRecommendHouses(SecondHousesVO data) {
        serviceOpened();
        mAdapter.addHeader(recommendHouseHeader);
        // At most five recommendations are listed under the header. With 8 returned, subList(0, 5)
        // keeps items 0 to 4; with 3, all three are added.
        if (data.getRecommendHouses().size() > 5) {
            mAdapter.addAll(data.getRecommendHouses().subList(0, 5));
        } else {
            mAdapter.addAll(data.getRecommendHouses());
        }
    }

    public void refreshKeepFilter() {
        MobclickAgent.onEvent(getContext(), "page_ershoufang");
        fitlerPresenter.loadFilters();
        getHouses();
    }

    public void scrollToTop() {
        // The cast relies on the LinearLayoutManager set in initRecyclerView. Scrolling is skipped
        // when row 0 is already the first visible row.
        int findFirstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        if (findFirstVisibleItemPosition != 0) {
            recyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    /**
     * The list and the filter bars go INVISIBLE and keep their layout space, while serviceOpened
     * hides the not-opened view with GONE.
     */
    private void serviceNotOpened() {
        notOpenView.setVisibility(View.VISIBLE);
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

    @OnClick(R.id.btn_return)
    void back() {
        // getActivity is null once the fragment is detached, so a late click does nothing.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.second_house_search)
    public void search() {
        // Logs two analytics events through MobclickAgent, then passes 2 and the search view to
        // FocusSearchActivity.
        MobclickAgent.onEvent(getContext(), "page_ershoufang");
        MobclickAgent.onEvent(getContext(), "ershoufang_sousuo");
        FocusSearchActivity.naviToSearchHouseSuggest(getActivity(), 2, search);
    }

    @OnClick(R.id.house_filter_area_wrapper)
    public void filterArea() {
        // Each filter wrapper hands FilterHelper its own numeric code (1, 2, 3 or 20) and the
        // TextView of that tab.
        filterHelper.showFilter(1, areaFilter);
    }

    @OnClick(R.id.house_filter_price_wrapper)
    public void filterPrice() {
        filterHelper.showFilter(2, priceFilter);
    }

    @OnClick(R.id.house_filter_roomtype_wrapper)
    public void filterRoomType() {
        filterHelper.showFilter(3, roomTypeFilter);
    }

    @OnClick(R.id.house_filter_more_wrapper)
    public void filterMore() {
        filterHelper.showFilter(20, moreFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter and filter helper are only created in onCreateView, so they may still be
        // null here.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (housePresenter != null) {
            housePresenter.destroy();
        }
        if (fitlerPresenter != null) {
            fitlerPresenter.destroy();
        }
        if (filterHelper != null) {
            filterHelper.release();
        }
    }
}
