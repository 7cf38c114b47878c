/*
 * Shows the user's followed rental homes as a paged list, or recommended rentals when nothing is
 * followed, with a tip banner that stays closed once dismissed. init reads a preference to show or
 * hide the banner, builds the adapter and list, attaches a FollowedHousePresenter and starts a
 * first-page load. The presenter answers through the FollowedDataView callbacks, which replace or
 * append rows and headers. totalCount, set from the first page, decides in onMoreShow whether to
 * fetch more. Refresh, retry and refreshDataDelay all go through onRefresh; destroying the view
 * cancels requests under TAG and detaches the presenter.
 */
package com.sohu.focus.live.me.followed.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.ViewPagerRefreshFragment;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.followed.contract.FollowedDataView;
import com.sohu.focus.live.me.followed.presenter.FollowedHousePresenter;
import com.sohu.focus.live.secondhouse.adapter.NearbyHousesHolder;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

public class MyFollowedRentHouseFragment extends ViewPagerRefreshFragment implements FollowedDataView<SecondHouseVO>, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    /**
     * Key handed to RequestManager.cancel in onDestroyView.
     */
    private static final String TAG = "MyFollowedRentHouseFragment";
    /**
     * Preference key that closeTip sets to true; once it is true, init hides the banner.
     */
    private static final String TIP_KEY = "followed_rent_tip_key";

    public static MyFollowedRentHouseFragment newInstance() {
        return new MyFollowedRentHouseFragment();
    }

    /**
     * Inflated once and reused across view recreation, with init running again each time.
     */
    private View contentView;

    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;
    @BindView(R.id.interest_home_list)
    EasyRecyclerView mRecyclerView;

    /**
     * Followed total from the first page; 0 while recommendations are shown, so paging stops.
     */
    private int totalCount = 0;


    private RecyclerArrayAdapter<SecondHouseVO> mFollowedRentHouseAdapter;
    private FollowedHousePresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_followed_house_list, container, false);
        }
        init();

        return contentView;
    }

    /**
     * 初始化资源
     */
    private void init() {
        ButterKnife.bind(this, contentView);


        // With no stored value the default false applies, so the banner shows until the user
        // closes it.
        if (!PreferenceHelper.getInstance().getBoolean(TIP_KEY, false)) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }

        // All view types use FollowedRentHousesHolder.
        mFollowedRentHouseAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FollowedRentHousesHolder(parent);
            }
        };
        mFollowedRentHouseAdapter.setMore(R.layout.recycler_view_more, this);
        // Tapping the no-more footer re-arms loading and runs onMoreShow again.
        mFollowedRentHouseAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mFollowedRentHouseAdapter.resumeMore();
            }
        });

        // Tapping the error footer retries by resuming load-more.
        mFollowedRentHouseAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                mFollowedRentHouseAdapter.resumeMore();
            }
        });

        mFollowedRentHouseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored before getItem.
                if (position < 0) {
                    return;
                }
                final SecondHouseVO house = mFollowedRentHouseAdapter.getItem(position);
                SecondHouseDetailActivity.showSecondHouseDetail(getContext(), house.houseId);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration itemDecoration = new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        itemDecoration.setDrawLastItem(false);
        // Shown by onNotOpen, which also hides the tip banner.
        mRecyclerView.setEmptyView(R.layout.layout_rent_house_not_open);

        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        // Avoids adding a second divider when init runs again on a reused contentView.
        if (mRecyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setAdapterWithProgress(mFollowedRentHouseAdapter);
        mRecyclerView.setRefreshListener(this);
        // Attached before onRefresh so the first-page callbacks reach this view.
        presenter = new FollowedHousePresenter();
        presenter.attachView(this);
        onRefresh();

    }

    @Override
    public void onRefresh() {
        // Skips loading if the list view was never bound.
        if (mRecyclerView == null) return;
        presenter.loadFirstPage();
    }

    @Override
    public void onMoreShow() {
        // Example: totalCount 25 with 20 loaded fetches more; with 25 loaded the footer stops.
        // totalCount is set by the first-page callback and reset to 0 by the recommendations.
        if (mFollowedRentHouseAdapter.getAllData().size() < totalCount) {
            presenter.loadMore();
        } else {
            mFollowedRentHouseAdapter.stopMore();
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onGetFirstPageFollowedData(List<SecondHouseVO> followedVOList, int totalCount) {
        // Set before the rows are added so the next onMoreShow uses the new total.
        this.totalCount = totalCount;
        // Headers and rows are cleared first, so a refresh replaces the list.
        mFollowedRentHouseAdapter.removeAllHeader();
        mFollowedRentHouseAdapter.clear();
        // No count header for a zero total.
        if (totalCount > 0) {
            TotalHeader totalHeader = new TotalHeader(totalCount);
            mFollowedRentHouseAdapter.addHeader(totalHeader);
        }
        mFollowedRentHouseAdapter.addAll(followedVOList);
    }

    @Override
    public void onGetMoreFollowedData(List<SecondHouseVO> followedVOList) {
        // Appends a page; paging ends once the row count reaches totalCount.
        mFollowedRentHouseAdapter.addAll(followedVOList);
    }


    @Override
    public void onGetRecommendDataWhenNoFollowedData(List<SecondHouseVO> recommendVOList) {
        // Zero makes onMoreShow always stop, since no row count is below 0.
        totalCount = 0;
        EmptyHeader emptyHeader = new EmptyHeader();
        mFollowedRentHouseAdapter.removeAllHeader();
        mFollowedRentHouseAdapter.clear();
        mFollowedRentHouseAdapter.addHeader(emptyHeader);
        mFollowedRentHouseAdapter.addAll(recommendVOList);
        // Back to the top so the empty-state header shows.
        mRecyclerView.scrollToPosition2(0);
    }


    @Override
    public void onError() {
        // The full-screen error appears only when there are no rows; otherwise the loaded list
        // stays visible.
        if (StringUtils.isEmpty(mFollowedRentHouseAdapter.getAllData())) {
            mRecyclerView.showError();
        }
    }

    @Override
    public void onNotOpen() {
        mRecyclerView.showEmpty();
        // Banner is hidden so it doesn't sit above the not-open view.
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * Retry button in the error view: shows the spinner, then reloads the first page.
     */
    @OnClick(R.id.click_connection)
    void connect() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    /**
     * Hides the banner now and stores the flag that keeps init from showing it again.
     */
    @OnClick(R.id.video_tip_close)
    void closeTip() {
        tipLayout.setVisibility(View.GONE);
        PreferenceHelper.getInstance().putBoolean(TIP_KEY, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests under TAG, then detaches the presenter so late callbacks skip the
        // destroyed views.
        RequestManager.getInstance().cancel(TAG);
        if (presenter != null) {
            presenter.detachView();
        }

    }

    /**
     * Header above the recommendations, carrying the no-followed-rental message.
     */
    class EmptyHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {

        TextView tipView;

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.followed_house_empty_head, parent, false);
            tipView = view.findViewById(R.id.empty_tip);

            tipView.setText(getString(R.string.my_followed_no_rent_house));
            return view;
        }

        @Override
        public void onBindView(View headView) {
        }
    }

    /**
     * Starts from the nearby-house row binding, then overwrites the detail, cover, price and title
     * with rental fields.
     */
    class FollowedRentHousesHolder extends NearbyHousesHolder {


        public FollowedRentHousesHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void setData(final SecondHouseVO house) {
            // The base binding runs first, so each setText below replaces what it wrote.
            super.setData(house);
            //“1室1厅/26.7平米/东南/丰台”
            detail.setText(house.room + "/" + house.area + "/" + house.orientation + "/" + house.district + "区");
            Glide.with(getContext())
                    .load(house.coverUrl)
                    .placeholder(R.drawable.icon_placeholder_220_165)
                    .error(R.drawable.icon_placeholder_220_165)
                    .into(cover);
            // totalPrice goes to the main price view, and the secondary price view shows payType
            // instead of an average price.
            showPrice(house.totalPrice);
            avgPrice.setText(house.payType);

            StringBuilder titleBuilder = new StringBuilder();
            // Park "X" and description "Y" give "X | Y"; with only one of them it shows alone, and
            // with neither the title is empty.
            if(StringUtils.isNotEmpty(house.parkName) && StringUtils.isNotEmpty(house.desc)){
                titleBuilder.append(house.parkName).append(" | ").append(house.desc);
            }else if(StringUtils.isNotEmpty(house.parkName)){
                titleBuilder.append(house.parkName);
            }else if(StringUtils.isNotEmpty(house.desc)) {
                titleBuilder.append(house.desc);
            }
            title.setText(titleBuilder.toString());

            showTags(house);

            // Row click opens the same detail page as the adapter's item click, set up in init.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SecondHouseDetailActivity.showSecondHouseDetail(getContext(), house.houseId);
                }
            });
        }
    }

    /**
     * Header with the followed total, added only from onGetFirstPageFollowedData.
     */
    public class TotalHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {
        TextView totalText;

        int count;
        View container;

        public TotalHeader(int count) {
            this.count = count;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            container = LayoutInflater.from(getContext()).inflate(R.layout.interest_house_head, parent, false);
            totalText = container.findViewById(R.id.total_num);
            return container;
        }

        @Override
        public void onBindView(View headView) {
            // A non-positive count hides the header instead of showing "共0个".
            if (count > 0) {
                container.setVisibility(View.VISIBLE);
                // For 12 this reads "共12个".
                String text = "共" + count + "个";
                totalText.setText(text);
            } else {
                container.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Delayed refresh from the pager base class runs the first-page load.
     */
    @Override
    protected void refreshDataDelay() {
        onRefresh();
    }
}
