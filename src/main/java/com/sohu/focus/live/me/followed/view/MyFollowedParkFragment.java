/*
 * Shows the user's followed parks as a paged list, or a list of recommended parks when nothing is
 * followed. init builds the adapter and list, attaches a FollowedParkPresenter and starts a
 * first-page load. The presenter answers through the FollowedDataView callbacks, which replace or
 * append the adapter's rows and header. The totalCount field, set from the first page, decides in
 * onMoreShow whether the load-more footer asks for another page or stops. Pull-to-refresh, the
 * retry button and refreshDataDelay all go through onRefresh, and destroying the view cancels
 * requests under TAG and detaches the presenter.
 */
package com.sohu.focus.live.me.followed.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.ViewPagerRefreshFragment;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.followed.contract.FollowedDataView;
import com.sohu.focus.live.me.followed.presenter.FollowedParkPresenter;
import com.sohu.focus.live.secondhouse.adapter.NearbyParksHolder;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * 关注小区列表
 */
public class MyFollowedParkFragment extends ViewPagerRefreshFragment implements FollowedDataView<ParkVO>, OnRefreshListener,
        RecyclerArrayAdapter.OnMoreListener {

    /**
     * Key handed to RequestManager.cancel in onDestroyView; it has no other use here.
     */
    private static final String TAG = "MyFollowedParkFragment";

    public static MyFollowedParkFragment newInstance() {
        return new MyFollowedParkFragment();
    }

    /**
     * Inflated only once, so a later onCreateView on the same fragment reuses this view tree, and
     * init then runs again on it.
     */
    private View contentView;

    @BindView(R.id.interest_home_list)
    EasyRecyclerView mRecyclerView;

    /**
     * Total count of followed parks from the first page; it stays 0 while recommendations are
     * shown, so paging never starts then.
     */
    private int totalCount = 0;


    private RecyclerArrayAdapter<ParkVO> mFollowedParksAdapter;
    private FollowedParkPresenter presenter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, but init still runs every time, rebinding views and
        // building a fresh adapter and presenter.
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

        // Every view type gets a FollowedParksHolder, so all rows use the park layout.
        mFollowedParksAdapter = new RecyclerArrayAdapter<ParkVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FollowedParksHolder(parent);
            }
        };
        // Showing this footer calls onMoreShow, which either fetches the next page or stops.
        mFollowedParksAdapter.setMore(R.layout.recycler_view_more, this);
        // Tapping the no-more footer re-arms loading, which brings the footer back and runs
        // onMoreShow again.
        mFollowedParksAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mFollowedParksAdapter.resumeMore();
            }
        });

        // Tapping the error footer retries by resuming load-more rather than reloading the first
        // page.
        mFollowedParksAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                mFollowedParksAdapter.resumeMore();
            }
        });

        mFollowedParksAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are dropped before getItem so they never reach the detail
                // screen.
                if (position < 0) {
                    return;
                }
                final ParkVO park = mFollowedParksAdapter.getItem(position);
                SecondParkDetailActivity.showSecondParkDetail(getContext(), park.parkId);
            }
        });
        // Shown by onNotOpen through showEmpty.
        mRecyclerView.setEmptyView(R.layout.layout_second_house_not_open);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider uses the f5 background colour and the margin_small_xxxxx height, with none drawn
        // after the last row.
        DividerDecoration itemDecoration = new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        // The list keeps its decorations when contentView is reused, so this check stops a second
        // divider from stacking on each init.
        if (mRecyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mRecyclerView.setAdapterWithProgress(mFollowedParksAdapter);
        mRecyclerView.setRefreshListener(this);
        // Attached before onRefresh so the first page's callbacks can reach this view.
        presenter = new FollowedParkPresenter();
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
        if (mFollowedParksAdapter.getAllData().size() < totalCount) {
            presenter.loadMore();
        } else {
            mFollowedParksAdapter.stopMore();
        }
    }

    @Override
    public void onMoreClick() {

    }


    @Override
    public void onGetFirstPageFollowedData(List<ParkVO> followedVOList, int totalCount) {
        // Stored before the rows are added so the next onMoreShow compares against the new total.
        this.totalCount = totalCount;
        // Clearing headers and rows first makes a refresh replace the list instead of appending to
        // it.
        mFollowedParksAdapter.removeAllHeader();
        mFollowedParksAdapter.clear();
        // A zero total gets no count header.
        if (totalCount > 0) {
            TotalHeader totalHeader = new TotalHeader(totalCount);
            mFollowedParksAdapter.addHeader(totalHeader);
        }
        mFollowedParksAdapter.addAll(followedVOList);
    }

    @Override
    public void onGetMoreFollowedData(List<ParkVO> followedVOList) {
        // Appends a page; paging stops once the row count reaches totalCount.
        mFollowedParksAdapter.addAll(followedVOList);
    }


    @Override
    public void onGetRecommendDataWhenNoFollowedData(List<ParkVO> recommendVOList) {
        // Zero makes onMoreShow always stop, since the row count can never be below 0.
        totalCount = 0;
        EmptyHeader emptyHeader = new EmptyHeader();
        mFollowedParksAdapter.removeAllHeader();
        mFollowedParksAdapter.clear();
        mFollowedParksAdapter.addHeader(emptyHeader);
        mFollowedParksAdapter.addAll(recommendVOList);
        // Jumps back to the top so the empty-state header is visible.
        mRecyclerView.scrollToPosition2(0);
    }

    @Override
    public void onNotOpen() {
        mRecyclerView.showEmpty();
    }


    @Override
    public void onError() {
        // The full-screen error appears only when no rows are loaded; with rows present the list
        // stays as it is.
        if (StringUtils.isEmpty(mFollowedParksAdapter.getAllData())) {
            mRecyclerView.showError();
        }
    }

    /**
     * Retry button in the error view: shows the spinner, then reloads the first page.
     */
    @OnClick(R.id.click_connection)
    void connect() {
        mRecyclerView.showProgress();
        onRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests under TAG, then detaches the presenter so late callbacks don't
        // touch the destroyed views.
        RequestManager.getInstance().cancel(TAG);
        if (presenter != null) {
            presenter.detachView();
        }


    }

    /**
     * Header shown above the recommendations, carrying the no-followed-park message.
     */
    class EmptyHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {

        TextView tipView;

        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.followed_house_empty_head, parent, false);
            tipView = view.findViewById(R.id.empty_tip);

            tipView.setText(getString(R.string.my_followed_no_park));
            return view;
        }

        @Override
        public void onBindView(View headView) {
        }
    }

    /**
     * Reuses the nearby-park row layout but fills the title, price, cover and detail line from the
     * park's own fields.
     */
    class FollowedParksHolder extends NearbyParksHolder {


        public FollowedParksHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void setData(final ParkVO park) {
            title.setText(park.courtTitle);
            price.setText(park.courtPrice);
            Glide.with(getContext())
                    .load(park.courtCoverUrl)
                    .placeholder(R.drawable.icon_placeholder_220_165)
                    .error(R.drawable.icon_placeholder_220_165)
                    .into(cover);
            StringBuilder detailText = new StringBuilder();
            detailText.append(park.courtAddress);
            // A build year that parses to a non-zero number is appended, e.g. "2005" gives the
            // address, three spaces, then "2005年建成"; otherwise only the address shows.
            if (NumberUtils.parseInt(park.courtBuildYear, 0) != 0) {
                detailText.append("   ").append(park.courtBuildYear).append("年建成");
            }
            detail.setText(detailText.toString());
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
            // Count is always positive when built from the first-page callback, so the hidden
            // branch covers only other callers.
            if (count > 0) {
                container.setVisibility(View.VISIBLE);
                // For 25 this reads "共25个".
                String text = "共" + count + "个";
                totalText.setText(text);
            } else {
                container.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Delayed refresh from the pager base class runs the same first-page load as pull-to-refresh.
     */
    @Override
    protected void refreshDataDelay() {
        onRefresh();
    }
}
