/*
 * Shows a paged list of followed new-house projects, with a header that counts them,
 * pull-to-refresh, load-more, error and empty states. Taps open a project's detail page, a web
 * page or the live player. onCreateView inflates the layout once, then runs init, which binds
 * views, sets up the adapter and recycler, attaches a FollowedPresenter and starts the first load.
 * The presenter answers through the FollowedDataView callbacks. onGetFirstPageFollowedData resets
 * the list and stores totalCount, and onMoreShow compares that total with the loaded size to
 * decide whether to ask for another page. onDestroyView cancels requests tagged TAG and detaches
 * the presenter.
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

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.ViewPagerRefreshFragment;
import com.sohu.focus.live.building.tab.BuildTabIndex;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.me.followed.adapter.MyFollowedNewHouseAdapter;
import com.sohu.focus.live.me.followed.listener.FollowUserListener;
import com.sohu.focus.live.me.followed.contract.FollowedDataView;
import com.sohu.focus.live.me.followed.presenter.FollowedPresenter;
import com.sohu.focus.live.me.followed.model.MyFollowedNewHouseModel;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 关注的新房列表
 */
public class MyFollowedNewHouseFragment extends ViewPagerRefreshFragment implements
        FollowedDataView<MyFollowedNewHouseModel.InterestHomeData>,
        FollowUserListener,
        OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    public static MyFollowedNewHouseFragment newInstance() {
        return new MyFollowedNewHouseFragment();
    }

    /**
     * Tag used in onDestroyView to cancel this fragment's network requests.
     */
    private static final String TAG = "MyFollowedNewHouseFragment";
    private FollowedPresenter presenter;
    /**
     * The total reported with the first page. It stays 0 until that page arrives, so onMoreShow
     * stops paging before then.
     */
    private int totalCount = 0;

    @BindView(R.id.interest_home_list)
    EasyRecyclerView mRecyclerView;

    private MyFollowedNewHouseAdapter mFollowedNewHouseAdapter;
    /**
     * Cached root view, kept across onCreateView calls so a recreated view reuses the tree that
     * was already inflated.
     */
    private View contentView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_followed_house_list, container, false);
        }
        // Runs on every onCreateView, so the adapter, the presenter and the first load are all
        // rebuilt each time the view is created.
        init();
        return contentView;
    }

    private void init() {
        ButterKnife.bind(this, contentView);
        mFollowedNewHouseAdapter = new MyFollowedNewHouseAdapter(getContext());
        mFollowedNewHouseAdapter.setMyOnClick(this);
        // When this footer shows, onMoreShow decides whether to load another page.
        mFollowedNewHouseAdapter.setMore(R.layout.recycler_view_more, this);
        // Tapping the no-more footer or the error footer calls resumeMore, which lets the user
        // retry paging.
        mFollowedNewHouseAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                mFollowedNewHouseAdapter.resumeMore();
            }
        });
        mFollowedNewHouseAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                mFollowedNewHouseAdapter.resumeMore();
            }
        });

        mFollowedNewHouseAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions, such as -1, are ignored.
                if (position < 0) return;
                MyFollowedNewHouseModel.InterestHomeData data = mFollowedNewHouseAdapter.getItem(position);
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = data.getPid() + "";
                naviBuildData.projName = data.getProjName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(),naviBuildData);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration horizonDecoration = new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        horizonDecoration.setDrawLastItem(false);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        // init can run more than once on the same RecyclerView, so the divider is added only if
        // none is present; otherwise dividers would stack.
        if (mRecyclerView.getRecyclerView().getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(horizonDecoration);
        }
        mRecyclerView.setAdapterWithProgress(mFollowedNewHouseAdapter);
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setEmptyView(R.layout.my_new_house_empty_view);
        // The button sits inside the empty view, so it can only be looked up after setEmptyView.
        TextView btn_gohome = (TextView) mRecyclerView.getEmptyView().findViewById(R.id.btn_scan_new_house);
        btn_gohome.setOnClickListener(view -> HomeWrapperActivity.naviToHomeFragment(getActivity(), 1));
        // Created and attached before onRefresh, because onRefresh calls presenter.loadFirstPage.
        presenter = new FollowedPresenter();
        presenter.attachView(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // ButterKnife sets mRecyclerView in init before the presenter is created, so a null value
        // here means init has not run and there is no presenter to call yet.
        if (mRecyclerView == null) return;
        presenter.loadFirstPage();
    }

    @Override
    public void onMoreShow() {
        // For example, with totalCount 25 and 20 rows loaded, loadMore is requested; with 25 rows
        // loaded, or before any first page (totalCount 0), paging stops.
        if (mFollowedNewHouseAdapter.getAllData().size() < totalCount) {
            presenter.loadMore();
        } else {
            mFollowedNewHouseAdapter.stopMore();
        }
    }

    /**
     * Reloads the first page by calling onRefresh.
     */
    @Override
    protected void refreshDataDelay() {
        onRefresh();
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onGetFirstPageFollowedData(List<MyFollowedNewHouseModel.InterestHomeData> list, int count) {
        this.totalCount = count;
        // The header and rows are cleared first, so a first-page load replaces the list instead of
        // appending to it. The header is added only when count is above 0.
        mFollowedNewHouseAdapter.removeAllHeader();
        mFollowedNewHouseAdapter.clear();
        if (count > 0) {
            FollowedHeader followedHeader = new FollowedHeader(totalCount);
            mFollowedNewHouseAdapter.addHeader(followedHeader);
        }
        mFollowedNewHouseAdapter.addAll(list);
    }

    @Override
    public void onGetMoreFollowedData(List<MyFollowedNewHouseModel.InterestHomeData> list) {
        mFollowedNewHouseAdapter.addAll(list);
    }

    @Override
    public void onGetRecommendDataWhenNoFollowedData(List<MyFollowedNewHouseModel.InterestHomeData> list) {
        mFollowedNewHouseAdapter.addAll(new ArrayList<>());
    }

    @Override
    public void onClickMessageAction(FollowVO.FollowUserVO data, int position) {

    }

    @Override
    public void onError() {
        // The error view appears only when the adapter has no data; if rows are already loaded, a
        // failed load leaves them on screen.
        if (StringUtils.isEmpty(mFollowedNewHouseAdapter.getAllData())) {
            mRecyclerView.showError();
        }
    }

    /**
     * Bound to the click_connection view; shows the progress view, then reloads the first page.
     */
    @OnClick(R.id.click_connection)
    void connect() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    /**
     * position chooses the action. At 1 the latest moment's type decides: types 1 and 4 open the
     * project detail (4 also sets tabPos), type 2 opens the moment's link in a web view, and type
     * 3 opens the live player with the moment's sourceId as roomId. At 0 the project detail opens.
     * Any other value only records the analytics event.
     */
    @Override
    public void onClickMessageAction(MyFollowedNewHouseModel.InterestHomeData data, int position) {
        MobclickAgent.onEvent(getMyActivity(), "guanzhudefang_zuixindongtai");
        if (position == 1) {
            if (data.getLatestMoment().getType() == 1) {
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = data.getPid() + "";
                naviBuildData.projName = data.getProjName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(),naviBuildData);
                return;
            } else if (data.getLatestMoment().getType() == 4) {
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = data.getPid() + "";
                naviBuildData.projName = data.getProjName();
                naviBuildData.tabPos = BuildTabIndex.getTabIndex("");
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(),naviBuildData);
                return;
            } else if (data.getLatestMoment().getType() == 2) {
                FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder().url(data.getLatestMoment().getLink()).title("").build());
                return;
            } else if (data.getLatestMoment().getType() == 3) {
                PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
                params.roomId = data.getLatestMoment().getSourceId();
                params.from = 0;
                jumpLive(params);
                return;
            }
        } else if (position == 0) {
            NaviBuildData naviBuildData = new NaviBuildData();
            naviBuildData.pid = data.getPid();
            naviBuildData.projName = data.getProjName();
            FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(),naviBuildData);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged TAG, then detaches the presenter that init attached;
        // presenter is null only if init never ran.
        RequestManager.getInstance().cancel(TAG);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void jumpLive(PlayerPresenter.PlayerParams params) {
        LivePlayerActivity.naviToLivePlayer(getContext(), params, 0);
    }


    @Override
    public void onNotOpen() {

    }

    /**
     * List header showing the followed total. Its count is fixed at construction, and
     * onGetFirstPageFollowedData builds a new header on each first-page load. onBindView hides the
     * header when count is not positive.
     */
    public class FollowedHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {
        TextView totalNumView;
        int count;
        View headerView;

        public FollowedHeader(int totalCount) {
            this.count = totalCount;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            // Stored so that onBindView works on this view rather than on the view passed in to
            // it.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.interest_house_head, parent, false);
            totalNumView = headerView.findViewById(R.id.total_num);
            return headerView;
        }

        @Override
        public void onBindView(View headerView) {
            if (count > 0) {
                this.headerView.setVisibility(View.VISIBLE);
                totalNumView.setText("" + count + "");
            } else {
                this.headerView.setVisibility(View.GONE);
            }

        }
    }

}
