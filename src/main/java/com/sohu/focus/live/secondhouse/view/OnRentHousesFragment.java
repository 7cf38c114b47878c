/*
 * Shows houses on rent for one park, with rent-price, sort and more-filter controls above a
 * refreshable list. The hosting activity calls setParkId, setTitle and refresh. refresh and
 * pull-to-refresh both go through loadData to the HousePresenter, and init attaches this fragment
 * to it as the view that receives onGetHouses. Views are bound in onCreateView, so init and
 * everything that reads the bound fields can only run after that. Filter options come from a
 * SecondHouseFilterPresenter, and FilterHelper ties the filter line to both presenters.
 */
package com.sohu.focus.live.secondhouse.view;

import android.os.Bundle;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.adapter.OnRentHouseHolder;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenter;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.presenter.SecondHouseFilterPresenter;
import com.sohu.focus.live.secondhouse.filter.FilterHelper;
import com.sohu.focus.live.secondhouse.filter.model.OnRentHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.rent.OnRentHousesVO;
import com.sohu.focus.live.secondhouse.model.rent.OnRentHouseVO;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;

import java.util.ArrayList;

public class OnRentHousesFragment extends FocusBaseFragment implements RentHousesView {

    private static final String TAG = "OnRentHousesFragment";

    /**
     * Built in initFilterView; the three click handlers use it, so they depend on init having run.
     */
    private FilterHelper filterHelper;

    @BindView(R.id.onrent_filter_line)
    View filterLine;
    @BindView(R.id.filter_rentPrice)
    TextView rentPriceFilter;
    @BindView(R.id.filter_sortType)
    TextView sortTypeFilter;
    @BindView(R.id.filter_more)
    TextView moreFilter;
    @BindView(R.id.second_onrent_title)
    StandardTitle title;
    @BindView(R.id.second_onrent_list)
    EasyRecyclerView mRecyclerView;

    /**
     * Created in init; onGetHouses clears and refills it on each result.
     */
    RecyclerArrayAdapter<OnRentHouseVO> mAdapter;

    private String parkId = "";

    /**
     * Receives the park id in setParkId, is asked for houses in loadData, and is also handed to
     * FilterHelper.
     */
    private HousePresenter presenter = new HousePresenter();
    private FilterPresenter fitlerPresenter = new SecondHouseFilterPresenter();

    /**
     * The id is kept here and also passed to the presenter.
     */
    public void setParkId(String parkId) {
        this.parkId = parkId;
        presenter.setParkId(parkId);
    }

    public void setTitle(String title) {
        // title stays null until onCreateView binds the views, so a call made before that is
        // ignored. init also sets a fixed title text, so whichever of the two runs last decides
        // what is shown.
        if(this.title != null) {
            this.title.setTitleText(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onrent_houses, container, false);
        // Binding must happen before init, which uses title, mRecyclerView and filterLine.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void refresh() {
        loadData();
    }

    private void init() {
        // Attaching this fragment lets the presenter deliver results through onGetHouses.
        presenter.attachView(this);
        title.setTitleText("在售房源");
        title.applyDefaultStyle();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.standard_background), ScreenUtil.dpToPx(getContext(), 10.0F)));
        mRecyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mAdapter = new RecyclerArrayAdapter<OnRentHouseVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new OnRentHouseHolder(parent);
            }
        };
        mRecyclerView.setAdapterWithProgress(mAdapter);

        initFilterView();
    }

    private void initFilterView() {
        // Reload filters when none are cached or they belong to another city
        if (OnRentHouseFiltersVO.getInstance() == null
                || OnRentHouseFiltersVO.getInstance().cityId != FocusApplication.getInstance().getCurrentCityId()) {
            fitlerPresenter.loadFilters();
        }
        // Created whether or not the filters were reloaded, so the click handlers find a helper
        // once init has run.
        filterHelper = new FilterHelper(getActivity(), filterLine, fitlerPresenter, presenter);
    }

    @Override
    public void onGetHouses(OnRentHousesVO model) {
        // A null model or an empty houses list, as checked by StringUtils.isEmpty, clears the list
        // instead of keeping rows from the previous load.
        if(model == null || StringUtils.isEmpty(model.houses)) {
            mAdapter.clear();
            mAdapter.addAll(new ArrayList<OnRentHouseVO>());
            return;
        }
        mAdapter.clear();
        mAdapter.addAll(model.houses);
    }

    private void loadData() {
        // refresh and pull-to-refresh both end here, so both load through the presenter with the
        // park id it was last given.
        presenter.loadHouses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests tagged with this fragment's TAG.
        RequestManager.getInstance().cancel(TAG);
    }

    @OnClick(value = R.id.filter_rentPrice_wrapper)
    public void filterRentPrice() {
        // Each wrapper passes its own filter code (4, 5 or 20) together with the TextView next to
        // it.
        filterHelper.showFilter(4, rentPriceFilter);
    }

    @OnClick(value = R.id.filter_sortType_wrapper)
    public void filterSort() {
        filterHelper.showFilter(5, sortTypeFilter);
    }

    @OnClick(value = R.id.filter_more_wrapper)
    public void filterMore() {
        filterHelper.showFilter(20, moreFilter);
    }

}
