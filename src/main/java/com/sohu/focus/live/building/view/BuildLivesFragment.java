/*
 * Shows a building's live rooms in a two-column grid with pull-to-refresh and load-more paging,
 * backed by BuildingDetailViewModel. initView must run first: it gets the view model, reads the
 * building id from the arguments, sets up the grid and adapter, and registers the observer. After
 * that, lazyLoadData, onRefresh, the retry button and onMoreShow all go through getData, which
 * asks the view model for page currentPage. Results come back through the observer in addObserver,
 * which rebuilds the adapter contents, advances currentPage, and shows the no-network view or a
 * toast on failure. The upcoming rooms from the latest successful response are kept in a list and
 * placed ahead of the first page.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.homepage.model.HomeLiveItem;
import com.sohu.focus.live.homepage.view.FocusHomeLiveFragment;
import com.sohu.focus.live.homepage.view.adapter.FocusHomeLiveAdapter;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.request.engine.RequestResult;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener and load-more listener, so the grid's pull-to-refresh and the
 * adapter's more footer both end up in methods of this class.
 */
public class BuildLivesFragment extends BaseLazyLoadFragment implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    /**
     * Used both as the tag handed to popFragment in back and as the request tag cancelled in
     * onDestroy.
     */
    public static final String TAG = BuildLivesFragment.class.getSimpleName();

    @BindView(R.id.build_lives_view)
    EasyRecyclerView easyRecyclerView;

    @BindView(R.id.rlNoNetwork)
    RelativeLayout noNetWorkView;

    private BuildHeaderView headerView;

    protected FocusHomeLiveAdapter adapter;

    private BuildingDetailViewModel viewModel;

    private String pid;

    /**
     * Next page to request: starts at 1, is reset to 1 by lazy load, refresh and retry, and is
     * incremented only after a successful page that contains rooms.
     */
    protected int currentPage = 1;

    /**
     * Upcoming rooms from the most recent successful response; they are shown only at the top of
     * page 1.
     */
    private List<HomeLiveItem> upcomingLiveRooms = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.build_fragment_lives;
    }

    @Override
    protected void lazyLoadData() {
        // Views are bound only after the layout is inflated, so a lazy load that fires before then
        // is dropped instead of touching a null view.
        if (easyRecyclerView == null) {
            return;
        }
        currentPage = 1;
        getData();
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    protected void initView() {
        // Scoped to this fragment as owner; it must be set before getData or addObserver runs, as
        // both use it.
        viewModel = new ViewModelProvider(this).get(BuildingDetailViewModel.class);
        if (getArguments() != null) {
            // pid stays null when no arguments were passed, and is then sent as is to every list
            // request and to share.
            pid = getArguments().getString("buildingId");
        }
        // Two columns, vertical scrolling, not reversed; the decoration below is built with the
        // same span count of 2 and a 10dp gap.
        GridLayoutManager manager= new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false);
        easyRecyclerView.setLayoutManager(manager);

        // 每列的间隔
        FocusHomeLiveFragment.GridSpaceItemDecoration _GridLayoutManager = new FocusHomeLiveFragment.GridSpaceItemDecoration(2, ScreenUtil.dpToPx(getContext(),10));
        easyRecyclerView.addItemDecoration(_GridLayoutManager);

        // The adapter must exist before it is attached to the grid, and the observer is added last
        // so that any result it receives finds the adapter in place.
        initAdapter();
        easyRecyclerView.setAdapterWithProgress(adapter);
        easyRecyclerView.setRefreshListener(this);
        addObserver();
    }

    /**
     * 初始化直播列表adapter
     */
    private void initAdapter() {
        adapter = new FocusHomeLiveAdapter(getContext());

         headerView= new BuildHeaderView(getActivity(), ScreenUtil.dpToPx(getContext(),5), 0);
        adapter.addHeader(headerView);
        // More-footer events are handed to this fragment's onMoreShow and onMoreClick.
        adapter.setMore(R.layout.recycler_view_more, this);
        // A tap on the no-more footer or on the error footer calls resumeMore on the adapter; the
        // show callbacks of both do nothing.
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(position -> {
            // Negative positions are ignored before getItem is called.
            if (position < 0) {
                return;
            }
            HomeLiveItem item = adapter.getItem(position);
            jumpToRoomForStatus(item);
        });
    }

    /**
     * 跳转到直播间
     */
    private void jumpToRoomForStatus(HomeLiveItem item) {
        // Copies the fields the launcher needs from the list item into a new RoomData;
        // item.getHost() must not be null, since it is dereferenced. Scheduled time and type are
        // stored as their string forms.
        RoomModel.RoomData room = new RoomModel.RoomData();
        room.setId(item.getId());
        room.setLiveRtmpUrl(item.getLiveRtmpUrl());
        room.setHostId(item.getHost().getId());
        room.setChatroomId(item.getChatroomId());
        room.setTitle(item.getTitle());
        room.setScheduledTime(String.valueOf(item.getScheduledTime()));
        room.setType(String.valueOf(item.getType()));
        room.setStatus(item.getStatus());
        new LiveRoomLauncher(getContext()).launch(room);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; the observer then clears the adapter before adding the new rows, so
        // a refresh replaces the list instead of appending to it.
        currentPage = 1;
        getData();
    }

    @Override
    public void onMoreShow() {
        // currentPage already points at the next page here. For example, after page 1 loads with
        // rooms it is 2, so this requests page 2.
        getData();
    }

    @Override
    public void onMoreClick() {

    }

    @OnClick(R.id.btnRefresh)
    void connect() {
        // Retry from the no-network view: shows the grid's progress, hides the no-network layout
        // and reloads from page 1.
        easyRecyclerView.showProgress();
        noNetWorkView.setVisibility(View.GONE);
        onRefresh();
    }

    /**
     * Both back and share cast the host to FocusBuildDetailActivity, so they fail under any other
     * host activity.
     */
    @OnClick(R.id.ivBack)
    public void back() {
        ((FocusBuildDetailActivity)getMyActivity()).popFragment(TAG);
    }

    @OnClick(R.id.ivShare)
    public void share() {
        ((FocusBuildDetailActivity)getMyActivity()).shareBuilding(pid);
    }

    protected void getData() {
        // Only starts the request; the result arrives later through the LiveData observed in
        // addObserver, not as a return value.
        viewModel.getBuildingLiveList(pid, currentPage);
    }

    /**
     * Observe the data from the LiveData contained in the view model.
     */
    private void addObserver() {
        // Observed with this fragment as lifecycle owner, so results are delivered only while the
        // fragment is active.
        viewModel.getBuildLiveListLD().observe(this, result -> {
            if (result instanceof RequestResult.Success) {
                RequestResult.Success<FocusBuildLiveBean> success = (RequestResult.Success) result;
                loadFinish();
                if (currentPage == 1) {
                    adapter.clear();
                }
                // The upcoming list is replaced by each successful response and emptied when the
                // response has none.
                if (StringUtils.isNotEmpty(success.getData().getUpcomingLiverooms())) {
                    this.upcomingLiveRooms.clear();
                    this.upcomingLiveRooms.addAll(success.getData().getUpcomingLiverooms());
                } else {
                    this.upcomingLiveRooms.clear();
                }
                // Example: page 1 with 2 upcoming rooms and 10 rooms gives 12 rows and sets
                // currentPage to 2. Page 2 with 10 rooms then gives those 12 rows plus 10, and
                // currentPage becomes 3.
                if (success.getData().getTotalCount() > 0 && success.getData().getLiverooms() != null && success.getData().getLiverooms().size() > 0) {
                    // Rebuilds the list in this order: upcoming rooms (on the first page only, as
                    // later pages already show them), rows already shown, then the new page. The
                    // adapter content is replaced with the result.
                    List<HomeLiveItem> itemList = new ArrayList<>();
                    if (currentPage == 1) {
                        itemList.addAll(upcomingLiveRooms);
                    }
                    itemList.addAll(adapter.getAllData());
                    itemList.addAll(success.getData().getLiverooms());
                    adapter.clear();
                    adapter.addAll(itemList);
                    // Advanced only in this branch, so a page that came back with no rooms is
                    // requested again on the next load.
                    currentPage++;
                } else if (currentPage == 1 && !upcomingLiveRooms.isEmpty()) {
                    adapter.addAll(upcomingLiveRooms);
                } else {
                    adapter.addAll(new ArrayList<>());
                }
            }
            // Error shows the no-network view; Failure instead shows the response's error text as
            // a toast and does not show that view.
            if (result instanceof RequestResult.Error) {
                loadError();
                loadFailed();
            }
            if (result instanceof RequestResult.Failure) {
                ToastUtil.show(((RequestResult.Failure) result).getError());
                adapter.addAll(new ArrayList<>());
                loadFailed();
            }
        });
    }

    private void loadError() {
        noNetWorkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks RequestManager to cancel requests under this fragment's TAG once the fragment is
        // destroyed.
        RequestManager.getInstance().cancel(TAG);
    }
}
