/*
 * Shows one label's live rooms in a two-column grid that refreshes on pull, loads more pages on
 * demand and opens a room on tap. The label comes from the "home_label" argument. The first resume
 * calls onRefresh, which resets curPage to 1 and calls loadList. The request callback passes
 * results to dealHotsListData, which replaces or appends items and moves curPage on while fewer
 * than totalCount are shown. Scrolling tells the publish listener to show or hide, and requests
 * carry TAG so onDestroy can cancel them.
 */
package com.sohu.focus.live.live.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.home.api.LiveHomeApi;
import com.sohu.focus.live.live.home.adapter.HomeLivingRoomViewHolder;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.util.ActionGuard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 首页直播间列表, 按标签
 */
public class LiveHomeLabelFragment extends LiveTabsFragment implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    @BindView(R.id.living_room_list)
    EasyRecyclerView recyclerView;
    /**
     * Adapter
     */
    private RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> mAdapter;

    /**
     * 当前页数
     */
    protected int curPage = 1;
    /**
     * Cached root view; onDestroy nulls it so a later onCreateView inflates and binds again.
     */
    private View contentView;
    /**
     * Replaced by the label name in onCreate; also used as the request tag for cancelling and as
     * log text.
     */
    private String TAG = LiveHomeLabelFragment.class.getSimpleName();

    /**
     * 总量
     */
    private int totalCount = 0;

    private LiveHomeApi api = new LiveHomeApi();

    /**
     * 标签类型
     */
    private LiveTagListModel.DataBean label;
    /**
     * Makes the first-resume load run only once per instance.
     */
    private boolean hasLoaded = false;

    public static LiveHomeLabelFragment newInstance(Bundle extras) {
        LiveHomeLabelFragment fragment = new LiveHomeLabelFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs arguments set, as newInstance does; a null label keeps the default tag and sends
        // no label id.
        label = (LiveTagListModel.DataBean) getArguments().getSerializable("home_label");
        if (label != null) {
            TAG = label.getName();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_home_label, container, false);
            ButterKnife.bind(this, contentView);

            initRecyclerView();
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!hasLoaded) {
            onRefresh();
            Logger.getInstance().log(TAG);
            hasLoaded = true;
        }

    }

    @Override
    protected void refreshDataDelay() {
        onRefresh();
    }

    public void scrollToTop() {
        // The cast holds because initRecyclerView installs a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem != 0) {
            Logger.getInstance().log(TAG, "double click to scroll to top");
            recyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    private void initRecyclerView(){
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The pool comes from the parent's pager adapter and is shared across pages; without one
        // the list keeps its own.
        if (getViewPool() != null) {
            recyclerView.getRecyclerView().setRecycledViewPool(getViewPool());
        }
        initAdapter();
        SpaceDecoration itemDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_little_xx));
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshListener(this);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {//滚动监听
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                cancelRefresh();//取消刷新的方法
                if (publishButtonListener == null) {
                    return;
                }
                // Only a list that can scroll reacts, so a list that fits on screen never toggles
                // the button; dy < 0 (scrolling up) shows it, dy > 0 hides it, and dy 0 does
                // nothing.
                if (rv.canScrollVertically(-1) || rv.canScrollVertically(1)) {// 它们分别检查是否可以向上(-1)或向下(1)滚动
                    // scroll
                    if (dy < 0) {
                        publishButtonListener.onShow();
                    } else if (dy > 0) {
                        publishButtonListener.onHide();
                    }
                }
            }
        });
    }

    private void initAdapter(){
        // 设置适配器
        mAdapter = new RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeLivingRoomViewHolder(parent);
            }
        };

        // 自定义加载更多
        this.mAdapter.setMore(R.layout.recycler_view_more_with_bottom_space, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore_with_bottom_space, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override public void onNoMoreShow() {

            }

            @Override public void onNoMoreClick() {
                // Tapping the no-more footer resumes loading more, as does tapping the error
                // footer below.
                mAdapter.resumeMore();
            }
        });
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override public void onErrorShow() {

            }

            @Override public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });
        mAdapter.addFooter(new FooterView(getContext()));
        // With automatic change notification off, the success handlers call notifyDataSetChanged
        // themselves after changing items.
        mAdapter.setNotifyOnChange(false);
        setOnClickListener();
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        loadList(true);
    }

    @Override
    public void swipeAndRefresh(){
        // Does nothing before the view has been created and bound.
        if(recyclerView == null) {
            return;
        }
        onRefresh();
    }

    /**
     * @param refresh 加载直播间列表
     */
    private void loadList(boolean refresh) {
        if (api == null) {
            api = new LiveHomeApi();
        }
        api.setTag(TAG);
        api.setCityId(String.valueOf(FocusApplication.getInstance().getCurrentCityId()));
        // A refresh always asks for page 1; loading more asks for curPage, which dealHotsListData
        // moved on after the previous page.
        api.setPage(refresh ? 1 : curPage);
        api.setPageSize(10);
        if (label != null) {
            api.setLabelId(String.valueOf(label.getId()));
        }
        RequestManager.getInstance().execute(api, new HttpCallback<BuildingLiveroom>() {
            @Override
            public void onFailure(BuildingLiveroom buildingLiveroom, String msg) {
                handleFailure(buildingLiveroom, msg);
            }

            @Override
            public void onSuccess(BuildingLiveroom buildingLiveroom, String msg) {
                handleSuccess(buildingLiveroom, msg);
            }

            public void handleSuccess(BuildingLiveroom data, String msg) {
                if (mAdapter != null) {
                    // A null body or null data empties the list and resets curPage to 1.
                    if (data != null && data.getData() != null) {
                        dealHotsListData(data);
                    } else {
                        mAdapter.clear();//清除Adapter全部数据
                        curPage = 1;
                        mAdapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            public void handleFailure(BuildingLiveroom data, String msg){
                if (mAdapter != null) {
                    mAdapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                }
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mAdapter != null) {
                    mAdapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                }
                // Shows the list's error state.
                recyclerView.showError();
            }
        });
    }

    private void dealHotsListData(BuildingLiveroom data) {
        totalCount = data.getData().getTotalCount();
        // curPage is 1 on a refresh, so old items are replaced; on later pages new items are
        // appended.
        if (curPage == 1) {
            mAdapter.clear();//清空原获取数据
        }
        if (totalCount > 0 && StringUtils.isNotEmpty(data.getData().getLiverooms())) {
            mAdapter.addAll(data.getData().getLiverooms());
            // Only moves on while fewer items are shown than the total: with total 25 and 10 per
            // page, curPage goes 1→2 after 10 items and 2→3 after 20, then stays 3 after 25.
            if (mAdapter.getAllData().size() < totalCount) {
                curPage++;
            }
        } else if (data.getData().getLiverooms() != null && data.getData().getLiverooms().size() == 0) {
            mAdapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.click_connection)
    void connect() {
        // Retry from the connection view shows the progress state, then reloads page 1.
        recyclerView.showProgress();
        onRefresh();
    }

    /**
     * 给每个item添加点击事件跳转逻辑实现
     */
    protected void setOnClickListener() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions outside the current items. Items with room type 1 do nothing
                // on tap.
                if (position >= 0 && mAdapter != null && mAdapter.getCount() > position) {
                    final BuildingLiveroom.LiveroomItem item = mAdapter.getItem(position);
                    if (item.getRoomType() == 1) {

                    } else {
                        // The room launch runs through ActionGuard.guard, while the click event
                        // below is logged either way.
                        ActionGuard.guard(21, 100, new ActionCallback() {
                            @Override public void onAction() {
                                new LiveRoomLauncher(LiveHomeLabelFragment.this.getActivity()).launch(item.transfer());
                            }
                        });
                        MobclickAgent.onEvent(LiveHomeLabelFragment.this.getActivity(), "zhibo_feed_click");
                    }
                }
            }
        });
    }

    @Override
    public void onMoreShow() {
        // Asks for the next page only while fewer items are shown than totalCount. Otherwise it
        // adds an empty list instead of sending a request.
        if (mAdapter.getAllData().size() < totalCount) {
            loadList(false);
        } else {
            mAdapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels this page's pending list requests by tag.
        RequestManager.getInstance().cancel(TAG);
        if (recyclerView != null) {
            recyclerView.getRecyclerView().removeAllViews();
        }
        if (mAdapter != null) {
            mAdapter.clear();
        }
        contentView=null;
    }

}
