/*
 * Shows the second-hand houses the user follows as a paged list, with a tip bar the user can
 * close; the closed state is kept in preferences. onCreateView runs init, which binds the views,
 * builds the adapter with more, no-more and error footers, attaches a FollowedHousePresenter2 and
 * calls onRefresh to load the first page. The presenter answers through the FollowedDataView
 * callbacks. The first page replaces the list and adds a count header, later pages are appended,
 * and an empty result puts recommended houses under an empty header. totalCount, set by those
 * callbacks, decides in onMoreShow whether another page is requested. onDestroyView cancels
 * requests tagged with TAG and detaches the presenter.
 */
package com.sohu.focus.live.me.followed.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.sohu.focus.live.me.followed.presenter.FollowedHousePresenter2;
import com.sohu.focus.live.secondhouse.adapter.NearbyHousesHolder;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * 我关注的二手房
 */
public class MyFollowedSecondHouseFragment extends ViewPagerRefreshFragment implements FollowedDataView<SecondHouseVO>, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    /**
     * Inflated layout, kept across view recreations: onCreateView inflates only while this is null
     * and reuses it afterwards.
     */
    private View contentView;

    @BindView(R.id.interest_home_list)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.tip_layout)
    RelativeLayout tipLayout;

    private RecyclerArrayAdapter<SecondHouseVO> mFollowedSecondHouseAdapter;
    private FollowedHousePresenter2 presenter;

    /**
     * Total number of followed houses reported with the first page. onMoreShow compares it with
     * the loaded row count to decide whether to page further.
     */
    private int totalCount = 0;

    private static final String TAG = MyFollowedSecondHouseFragment.class.getSimpleName();
    /**
     * Preference key that holds true once the user has closed the tip bar; a missing value reads
     * as false, so the tip shows.
     */
    private static final String TIP_KEY = "followed_esf_tip_key";

    public static MyFollowedSecondHouseFragment newInstance() {
        return new MyFollowedSecondHouseFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_followed_house_list,
                    container, false);
        }
        // init binds views to contentView, so it must run after inflation; it ends by requesting
        // the first page.
        init();
        return contentView;
    }

    private void init() {
        ButterKnife.bind(this, contentView);

        // The tip bar shows until closeTip has stored true under TIP_KEY, so on a first visit the
        // default false makes it visible.
        boolean delete = PreferenceHelper.getInstance().getBoolean(TIP_KEY, false);
        if (!delete) {
            tipLayout.setVisibility(View.VISIBLE);
        } else {
            tipLayout.setVisibility(View.GONE);
        }

        // Every data row, recommended houses included, uses FollowedEsfHousesHolder; headers are
        // supplied separately through addHeader.
        mFollowedSecondHouseAdapter = new RecyclerArrayAdapter<SecondHouseVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FollowedEsfHousesHolder(parent);
            }
        };
        // When the more footer appears, onMoreShow decides between loading another page and
        // stopping.
        mFollowedSecondHouseAdapter.setMore(R.layout.recycler_view_more, this);
        mFollowedSecondHouseAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer calls resumeMore, handing control back to the more
                // footer.
                mFollowedSecondHouseAdapter.resumeMore();
            }
        });
        mFollowedSecondHouseAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer calls resumeMore in the same way, retrying the more
                // footer.
                mFollowedSecondHouseAdapter.resumeMore();
            }
        });
        mFollowedSecondHouseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored; any other position opens the detail screen for
                // that row's houseId.
                if (position < 0) {
                    return;
                }
                SecondHouseVO item = mFollowedSecondHouseAdapter.getItem(position);
                SecondHouseDetailActivity.showSecondHouseDetail(getContext(), item.houseId);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider uses the f5 background colour and the margin_small_xxxxx offset as its
        // height, and is not drawn after the last item.
        DividerDecoration decoration = new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        decoration.setDrawLastItem(false);
        mRecyclerView.setEmptyView(R.layout.layout_second_house_not_open);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        // The divider is added only if no decoration exists yet, so dividers do not stack when
        // init runs again on a reused recycler view.
        if (mRecyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setAdapterWithProgress(mFollowedSecondHouseAdapter);
        mRecyclerView.setRefreshListener(this);

        // The presenter must be attached before onRefresh, which calls loadFirstPage on it.
        presenter = new FollowedHousePresenter2();
        presenter.attachView(this);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Returns while the recycler view is unbound, before init or after unbinding; before init
        // the presenter would also still be null.
        if (mRecyclerView == null) {
            return;
        }
        presenter.loadFirstPage();
    }

    @Override
    public void onMoreShow() {
        // Example: total 25 with 20 rows loaded gives 20 < 25, so loadMore runs; once 25 rows are
        // loaded, stopMore ends paging.
        if (mFollowedSecondHouseAdapter.getAllData().size() < totalCount) {
            presenter.loadMore();
        } else {
            mFollowedSecondHouseAdapter.stopMore();
        }
    }

    @Override
    public void onGetFirstPageFollowedData(List<SecondHouseVO> followedData, int total) {
        // Headers and rows are cleared before the new page is added, so a refresh never duplicates
        // rows or count headers.
        totalCount = total;
        mFollowedSecondHouseAdapter.removeAllHeader();
        mFollowedSecondHouseAdapter.clear();
        // The count header is added only for a positive total; with total 0 only the data list is
        // added.
        if (total > 0) {
            CountHeader head = new CountHeader(total);
            mFollowedSecondHouseAdapter.addHeader(head);
        }
        mFollowedSecondHouseAdapter.addAll(followedData);
    }

    @Override
    public void onGetMoreFollowedData(List<SecondHouseVO> followedData) {
        // Appends at the end; whether paging continues is decided later in onMoreShow from the new
        // size and totalCount.
        mFollowedSecondHouseAdapter.addAll(followedData);
    }

    /**
     * Shown when nothing is followed: the empty header sits above the recommended houses, and the
     * list scrolls back to the top. totalCount is reset to 0 here.
     */
    @Override
    public void onGetRecommendDataWhenNoFollowedData(List<SecondHouseVO> list) {
        totalCount = 0;
        EmptyHeader head = new EmptyHeader();
        // Clearing headers first stops a stale count header from staying above the
        // recommendations.
        mFollowedSecondHouseAdapter.removeAllHeader();
        mFollowedSecondHouseAdapter.clear();
        mFollowedSecondHouseAdapter.addHeader(head);
        mFollowedSecondHouseAdapter.addAll(list);

        mRecyclerView.scrollToPosition2(0);
    }

    @Override
    public void onError() {
        // The full-page error shows only when the adapter holds no rows; if rows are already on
        // screen, a failure leaves them in place.
        if (StringUtils.isEmpty(mFollowedSecondHouseAdapter.getAllData())) {
            mRecyclerView.showError();
        }
    }

    @Override
    public void onNotOpen() {
        // The empty view is layout_second_house_not_open, set in init. The tip bar is hidden as
        // well, without changing the stored preference.
        mRecyclerView.showEmpty();
        tipLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.click_connection)
    void connect() {
        // Retry from the error view: show progress, then reload the first page.
        mRecyclerView.showProgress();
        onRefresh();
    }

    @OnClick(R.id.video_tip_close)
    void closeTip() {
        tipLayout.setVisibility(View.GONE);
        // Storing true keeps the tip hidden on later visits, because init reads TIP_KEY.
        PreferenceHelper.getInstance().putBoolean(TIP_KEY, true);
    }

    /**
     * Header that shows the followed total; it is hidden when count is 0 or less.
     */
    public class CountHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {
        int count;
        TextView totalText;
        View headView;

        public CountHeader(int count) {
            this.count = count;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            // headView and totalText are kept for onBindView, which relies on onCreateView having
            // run first.
            headView = LayoutInflater.from(getContext()).inflate(R.layout.interest_house_head, parent, false);
            totalText = headView.findViewById(R.id.total_num);
            return headView;
        }

        @Override
        public void onBindView(View headerView) {
            if (count > 0) {
                headView.setVisibility(View.VISIBLE);
                // Example: count 12 shows 共12个.
                totalText.setText("共" + count + "个");
            } else {
                headView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header placed above the recommended houses when nothing is followed; its text is set once at
     * creation, and binding does nothing.
     */
    class EmptyHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {
        TextView emptyTip;

        @Override
        public View onCreateView(ViewGroup parent) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.followed_house_empty_head, parent, false);
            emptyTip = v.findViewById(R.id.empty_tip);
            emptyTip.setText(getString(R.string.my_followed_no_second_house));
            return v;
        }

        @Override
        public void onBindView(View headerView) {

        }
    }

    /**
     * Row view that reuses NearbyHousesHolder's views but fills them from SecondHouseVO fields.
     */
    class FollowedEsfHousesHolder extends NearbyHousesHolder {

        public FollowedEsfHousesHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void setData(SecondHouseVO data) {
            super.setData(data);
            // Joins room, area, orientation and district with slashes and appends 区, e.g. 3室, 89㎡,
            // 南 and 朝阳 give 3室/89㎡/南/朝阳区.
            detail.setText(data.room + "/" + data.area + "/" + data.orientation + "/" + data.district + "区");
            // The same placeholder shows while the cover loads and if loading fails.
            Glide.with(getContext()).load(data.coverUrl)
                    .placeholder(R.drawable.icon_placeholder_220_165)
                    .error(R.drawable.icon_placeholder_220_165)
                    .into(cover);
            showPrice(data.totalPrice);
            avgPrice.setText(data.avgPrice);
            String titleTemp;
            // The title joins park name and description with " | " when both are present, falls
            // back to whichever one is present, and is empty otherwise.
            if (StringUtils.isNotEmpty(data.parkName) && StringUtils.isNotEmpty(data.desc)) {
                titleTemp = data.parkName + " | " + data.desc;
            } else if (StringUtils.isNotEmpty(data.parkName)) {
                titleTemp = data.parkName;
            } else if (StringUtils.isNotEmpty(data.desc)) {
                titleTemp = data.desc;
            } else {
                titleTemp = "";
            }
            title.setText(titleTemp);
            showTags(data);

            // The row view itself also opens the detail screen for this house's houseId.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SecondHouseDetailActivity.showSecondHouseDetail(getContext(), data.houseId);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged TAG. The null check covers a view destroyed before init
        // created the presenter.
        RequestManager.getInstance().cancel(TAG);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void refreshDataDelay() {
        // A delayed refresh from the base class reloads the first page.
        onRefresh();
    }

    @Override
    public void onMoreClick() {

    }
}
