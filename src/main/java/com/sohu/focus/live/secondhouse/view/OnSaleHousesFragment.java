/*
 * Shows a refreshable list of second-hand houses, with three filter buttons above it. onCreateView
 * binds the views and then runs init, which attaches the fragment to its HousePresenter, builds
 * the list and adapter, and creates a FilterHelper. FilterHelper shares that same presenter with
 * the list. Loads start from setParkId, refresh or pull-to-refresh, and each new result set
 * reaches the screen through onGetHouses, which replaces the list contents.
 */
package com.sohu.focus.live.secondhouse.view;

import android.os.Bundle;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.adapter.NearbyHousesHolder;
import com.sohu.focus.live.secondhouse.filter.FilterHelper;
import com.sohu.focus.live.secondhouse.model.SecondHouseListVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenter;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenterImpl;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;

import java.util.ArrayList;

public class OnSaleHousesFragment extends FocusBaseFragment implements HouseListView {

    /**
     * Key used in onDestroy to cancel this screen's requests in RequestManager.
     */
    private static final String TAG = "OnSaleHousesFragment";
    @BindView(R.id.onsale_filter_line)
    View filterLine;
    @BindView(R.id.filter_price)
    TextView priceFilter;
    @BindView(R.id.filter_roomtype)
    TextView roomTypeFilter;
    @BindView(R.id.filter_more)
    TextView moreFilter;

    @BindView(R.id.second_onsale_house_title)
    StandardTitle title;
    @BindView(R.id.second_onsale_list)
    EasyRecyclerView mRecyclerView;
    /**
     * Created in init, so onGetHouses must not run before onCreateView has returned.
     */
    RecyclerArrayAdapter<SecondHouseVO> mAdapter;

    private String parkId = "";

    /**
     * The same instance drives the list and, through FilterHelper, the filters, so a filter change
     * and a refresh act on one presenter.
     */
    private HousePresenter presenter = new HousePresenter();
    private FilterPresenter fitlerPresenter = new FilterPresenterImpl();
    private FilterHelper filterHelper;

    /**
     * Stores the id and starts a park-scoped load at once; the result comes back through
     * onGetHouses.
     */
    public void setParkId(String parkId) {
        this.parkId = parkId;
        presenter.loadByParkId(parkId);
    }

    public void setTitle(String text) {
        if (title != null) {
            title.setTitleText(text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_onsale_houses, container, false);
        ButterKnife.bind(this, root);
        init();
        return root;
    }

    private void init() {
        // Attached first, so no load started from this screen runs without a view.
        presenter.attachView(this);

        title.applyDefaultStyle();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Separates rows with 10dp gaps in the standard background color.
        mRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.standard_background_f5), ScreenUtil.dpToPx(getContext(), 10.0F)));
        // Pull-to-refresh calls loadHouses, not loadByParkId, so the park id is not passed again
        // here.
        mRecyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Every row uses NearbyHousesHolder whatever the viewType.
        mAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NearbyHousesHolder(parent);
            }
        };
        mRecyclerView.setAdapterWithProgress(mAdapter);

        // Runs after ButterKnife.bind, because FilterHelper needs the bound filterLine view.
        initFilterView();

    }

    private void initFilterView() {
        filterHelper = new FilterHelper(getActivity(), filterLine, fitlerPresenter, presenter);
    }

    @Override
    public void onGetHouses(SecondHouseListVO houseList) {
        // A null result or an empty house list still clears the adapter, so rows from an earlier
        // load never stay on screen.
        if (houseList == null || StringUtils.isEmpty(houseList.houses)) {
            mAdapter.clear();
            mAdapter.addAll(new ArrayList<SecondHouseVO>());
            return;
        }
        mAdapter.clear();
        mAdapter.addAll(houseList.houses);
    }

    /**
     * Public entry for callers outside the fragment; it does the same as a pull.
     */
    public void refresh() {
        loadData();
    }

    private void loadData() {
        presenter.loadHouses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests under TAG once the fragment is gone.
        RequestManager.getInstance().cancel(TAG);
    }

    /**
     * Each filter button passes its own code and its label TextView to FilterHelper, which shows
     * that filter.
     */
    @OnClick(R.id.filter_price_wrapper)
    public void filterPrice() {
        filterHelper.showFilter(2, priceFilter);
    }

    @OnClick(R.id.filter_roomtype_wrapper)
    public void filterRoomType() {
        filterHelper.showFilter(3, roomTypeFilter);
    }

    @OnClick(R.id.filter_more_wrapper)
    public void filterMore() {
        filterHelper.showFilter(20, moreFilter);
    }

}
