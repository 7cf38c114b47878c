/*
 * Shows new-house search results for a filter set passed in through the fragment arguments, with
 * area, price, room-type and extra filter tabs above a paged list. NewHouseFilterPresenter loads
 * the filter options and NewHousePresenter loads the houses. Both report back to this fragment
 * through the FilterCallback and NewHouseView callbacks. Matching the incoming filters needs the
 * option catalogue in FilterGroup. When that catalogue is absent, the needRefreshFilter flag holds
 * back the first house load until onLoadFilterSuccess runs the restore again. Paging compares the
 * adapter's item count with the total from the last non-empty full load.
 */
package com.sohu.focus.live.search.view;

import android.graphics.Color;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.newsecondhouse.RecommendHouseHeader;
import com.sohu.focus.live.filter.FilterCallback;
import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterParam;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.newhouse.adapter.NewHouseHolder;
import com.sohu.focus.live.newhouse.presenter.NewHouseFilterPresenter;
import com.sohu.focus.live.newhouse.presenter.NewHousePresenter;
import com.sohu.focus.live.newhouse.filter.FilterGroup;
import com.sohu.focus.live.newhouse.filter.FilterHelper;
import com.sohu.focus.live.newhouse.filter.FilterSelection;
import com.sohu.focus.live.newhouse.model.NewHouseModelVO;
import com.sohu.focus.live.newhouse.model.NewHousesVO;
import com.sohu.focus.live.newhouse.view.NewHouseView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class NewHouseSearchFragment extends AbsSearchFragment implements FilterCallback, NewHouseView {

    private final static String TAG = NewHouseSearchFragment.class.getSimpleName();

    @BindView(R.id.new_house_filter_line)
    View filterLine;

    @BindView(R.id.house_filter_area)
    TextView areaFilter;
    @BindView(R.id.house_filter_price)
    TextView priceFilter;
    @BindView(R.id.house_filter_roomtype)
    TextView bedroomFilter;
    @BindView(R.id.house_filter_more)
    TextView moreFilter;

    private FilterParam filterParam;
    private FilterHelper filterHelper;
    private RecyclerArrayAdapter<NewHouseModelVO> mAdapter;
    /**
     * Total number of matches from the last non-empty full load. onMoreShow compares the adapter
     * count with it to decide whether another page exists.
     */
    private int totalCount = 0;
    private NewHouseFilterPresenter filterPresenter = new NewHouseFilterPresenter();
    private NewHousePresenter housePresenter = new NewHousePresenter(this);
    /**
     * Set when the incoming filters could not be matched because the option catalogue was not yet
     * loaded. initData then skips its house load, and onLoadFilterSuccess does the restore and the
     * load instead.
     */
    private AtomicBoolean needRefreshFilter = new AtomicBoolean(false);
    RecommendHouseHeader recommendHouseHeader;



    /**
     * Each tab passes its own index and its label view to FilterHelper, which opens that tab's
     * filter panel.
     */
    @OnClick(R.id.house_filter_area_wrapper)
    public void filterArea(){
        filterHelper.openFilter(1, areaFilter);
    }

    @OnClick(R.id.house_filter_price_wrapper)
    public void filterPrice(){
        filterHelper.openFilter(2, priceFilter);
    }

    @OnClick(R.id.house_filter_roomtype_wrapper)
    public void filterRoomType(){
        filterHelper.openFilter(3, bedroomFilter);
    }

    @OnClick(R.id.house_filter_more_wrapper)
    public void filterMore(){
        filterHelper.openFilter(20, moreFilter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. With none, filterParam stays null and initFilterView restores
        // nothing.
        if(getArguments() != null){
            filterParam = (FilterParam) getArguments().getSerializable("search_filter");
        }
        setContentLayout(R.layout.fragment_search_new_house);
        filterPresenter.attachView(this);
    }

    @Override
    public void initListView() {
        initView();
    }

    @Override
    public void initData() {
        filterPresenter.loadFilters();
        // If the restore was deferred, loading houses now would ignore the incoming filters, so
        // the load waits for onLoadFilterSuccess.
        if(!needRefreshFilter.get()){
            loadData();
        }
    }

    @Override
    public void onClearSearchEdit() {

    }

    @Override
    public void requestSuggest(String content) {

    }



    public void initView(){
        recommendHouseHeader = new RecommendHouseHeader();
        // The search box is not used for typing on this screen: tapping it, its layout or either
        // back control leaves the screen through a back press.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().onBackPressed();
                }
            }
        };
        returnImg.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        searchEditText.setOnClickListener(clickListener);
        searchLayout.setOnClickListener(clickListener);
        initRecyclerView();
        initFilterView();
    }


    private void initRecyclerView() {
        mRecyclerView.addItemDecoration(new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5),
                ScreenUtil.dpToPx(getContext(), 10.0F)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh goes through refreshKeepFilter, the same path as the retry tap on the
        // connection view.
        mRecyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshKeepFilter();
            }
        });
        initAdapter();
    }

    private void initFilterView(){
        if(filterHelper == null){
            // Created only once, so a second initFilterView pass after the filters load restores
            // into the same helper.
            filterHelper = new FilterHelper(getActivity(), filterLine, filterPresenter, housePresenter);
        }
        if(filterParam != null && StringUtils.isNotEmpty(filterParam.getFilterParamDataList())){
            FilterSelection filterSelection = new FilterSelection();
            for(FilterParam.FilterParamData data :filterParam.getFilterParamDataList()){
                // The keyword is shown in the search box with the cursor at its end, and it is
                // added to the selection under an empty field name.
                if(data.fieldName.equals("search_keyword")){
                    searchEditText.setText(data.value);
                    searchEditText.setSelection(data.value.length());
                    filterSelection.add(new FilterItem("",data.value));
                    continue;
                }
                FilterItem filterItem = null;
                if(FilterGroup.getInstance() != null){
                    // The catalogue is present, so any deferral set by an earlier pass is cleared
                    // here.
                    needRefreshFilter.compareAndSet(true, false);
                    filterItem = FilterGroup.getInstance().findItem(data.fieldName, data.value);

                    // Any of these four location fields marks the area tab as active: red text, a
                    // close arrow, and the value's description as its label.
                    if(data.fieldName.equals("circleId") || data.fieldName.equals("stationId") || data.fieldName.equals("lineId") || data.fieldName.equals("districtId")){
                        areaFilter.setTextColor(Color.RED);
                        areaFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.arrow_search_close,0);
                        areaFilter.setText(data.desc);
                    }

                    filterSelection.add(filterItem);
                    continue;
                }
                // filters not loaded yet: retry once they arrive
                needRefreshFilter.compareAndSet(false, true);
                return;
            }
            // Reached only when every entry was handled. The selection goes to the presenter for
            // its queries and to the helper so the tabs show it.
            housePresenter.applyFilter(filterSelection);
            filterHelper.restoreFilter(filterSelection);
        }
    }

    private void initAdapter(){
        mAdapter = new RecyclerArrayAdapter<NewHouseModelVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewHouseHolder(parent);
            }
        };
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Example: with totalCount 25 and 20 items shown, the next page is loaded. With 25
                // shown, an empty batch is reported instead of asking for more. With an empty
                // list, the first page is requested again.
                if(mAdapter.getCount() > 0 && mAdapter.getCount() < totalCount){
                    getMoreHouses();
                }else if( mAdapter.getCount() == 0){
                    getHouses();
                }else{
                    mAdapter.addAll(new ArrayList());
                }
            }

            @Override
            public void onMoreClick() {
                mAdapter.resumeMore();
            }
        });

        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }
        });
        mRecyclerView.setAdapterWithProgress(mAdapter);
    }

    private void loadData() {
        getHouses();
    }

    public void getHouses() {
        housePresenter.loadHouses();
    }

    @OnClick(R.id.click_connection)
    void refreshShowProgress() {
        mRecyclerView.showProgress();
        refreshKeepFilter();
    }

    public void getMoreHouses() {
        housePresenter.loadMoreHouses();
    }


    @Override
    public void onGetHouses(NewHousesVO newHousesVO) {
        // Old items, and any recommend header left from an earlier empty result, are removed
        // before the new page is shown.
        mAdapter.clear();
        mAdapter.removeAllHeader();
        if(newHousesVO.getHouses() != null && newHousesVO.getHouses().size() > 0){
            showHouses(newHousesVO);
        }else{
            // With no matches, recommended houses are shown under the recommend header instead.
            showRecommendHouses(newHousesVO);
        }
        scrollToTop();
    }

    @Override
    public void onGetMoreHouses(NewHousesVO vo) {
        mAdapter.addAll(vo.getHouses());
    }

    @Override
    public void onNoMoreNewHouses() {
        mAdapter.addAll(new ArrayList());
    }

    public void onEmpty(){
        mAdapter.clear();
    }

    @Override
    public void onError() {
        // With nothing shown, the full error view appears. Otherwise the list stays and the
        // pending page is closed with an empty batch.
        if(mAdapter.getCount() == 0){
            mRecyclerView.showError();
        }else{
            mAdapter.addAll(new ArrayList());
        }
    }

    @Override
    public void onFailed() {
        onError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAdapter != null){
            mAdapter.clear();
        }
        if(filterPresenter != null){
            filterPresenter.detachView();
        }
        if(housePresenter != null){
            housePresenter.detachView();
        }
        if(filterHelper != null){
            filterHelper.release();
        }
    }

    private void showHouses(NewHousesVO newHousesVO){
        mAdapter.addAll(newHousesVO.getHouses());
        // totalCount changes only here, so a result that falls back to recommendations keeps the
        // previous total.
        totalCount = newHousesVO.getTotalCount();
        if(totalCount > 0){
            ToastUtil.show(String.format(getString(R.string.new_house_search_result_tip), totalCount+""));
        }
    }


    private void showRecommendHouses(NewHousesVO newHousesVO){
        mAdapter.addHeader(recommendHouseHeader);
        // Example: eight recommended houses are cut to the first five by subList(0,5), while three
        // are all shown.
        if(newHousesVO.getRecommendHouses().size() > 5){
            mAdapter.addAll(newHousesVO.getRecommendHouses().subList(0,5));
        }else{
            mAdapter.addAll(newHousesVO.getRecommendHouses());
        }
    }

    /**
     * Logs an analytics event, then reloads the filter options and the first page. It does not
     * call applyFilter, so the selection already given to housePresenter stays in effect.
     */
    private void refreshKeepFilter(){
        MobclickAgent.onEvent(getContext(), "page_xinfang");
        filterPresenter.loadFilters();
        getHouses();
    }

    public void scrollToTop(){
        // The cast holds because initRecyclerView installs a LinearLayoutManager. No scroll is
        // made when the first item is already the top visible one.
        int firstPos = ((LinearLayoutManager)mRecyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        if(firstPos != 0){
            mRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onLoadFilterSuccess() {
        // Acts only on the deferred path. A plain reload started by refreshKeepFilter does nothing
        // here, since that method already requests the houses.
        if(needRefreshFilter.get()){
            initFilterView();
            loadData();
        }
    }
}
