/*
 * Shows the buildings the user follows as a paged list that loads one page per request. onRefresh
 * resets page to the first page and calls loadBuildings. The response handler clears the adapter
 * on the first page, appends the rows and advances page while fewer rows are held than the
 * server's totalCount, and onMoreShow uses that same count to decide whether to fetch again.
 * Tapping a row opens the building's detail screen, and a long press asks for confirmation, sends
 * an unfollow request and reloads on success.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.request.CancelBuildingFollowRequest;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.request.CollectBuildingRequest;
import com.sohu.focus.live.me.adapter.CollectBuildingListAdapter;
import com.sohu.focus.live.me.model.CollectBuildingList;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FollowBuildingFragment extends FocusBaseFragment implements OnRefreshListener,
        RecyclerArrayAdapter.OnMoreListener {
    /**
     * Request tag set on both the list and unfollow requests, so the single cancel call in
     * onDestroy covers both.
     */
    private static final String TAG = FollowBuildingFragment.class.getSimpleName();

    protected RecyclerArrayAdapter<CollectBuildingList.BuildingItem> adapter;

    @BindView(R.id.building_recycler_view)
    public EasyRecyclerView mRecyclerView;

    private View rootView;

    /**
     * First page number; page is reset to it on refresh, and a response for it replaces the
     * adapter contents instead of appending.
     */
    private final int startPage = 1;

    /**
     * One request object is reused for every page; loadBuildings rewrites its tag and page before
     * each execute.
     */
    protected CollectBuildingRequest collectRequest = new CollectBuildingRequest();

    /**
     * Next page to request; advanced only after a response leaves the list short of totalCount.
     */
    protected int page = 1;

    /**
     * Total row count from the latest list response, 0 until one arrives; onMoreShow compares the
     * adapter size against it.
     */
    private int totalCount = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so binding, list setup, the analytics event and the first
        // load run once per fragment instance, and later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_follow_building, container, false);
            ButterKnife.bind(this, rootView);
            setupRecycler();
            MobclickAgent.onEvent(getActivity(), "07");
        }
        return rootView;
    }

    private void setupRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerDecoration decoration = new DividerDecoration(getContext().getResources().getColor(R.color.standard_line), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        decoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(decoration);

        adapter = new RecyclerArrayAdapter<CollectBuildingList.BuildingItem>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new CollectBuildingListAdapter.FollowBuildItemViewHolder(parent);
            }
        };

        // Registers this fragment as the load-more listener, so onMoreShow runs when the more
        // footer is shown.
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Both footer click handlers call resumeMore on the adapter; their show callbacks
                // do nothing.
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
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative position is ignored; for a valid one only the pid and project name
                // are copied into NaviBuildData for the detail screen.
                if (position >= 0) {
                    CollectBuildingList.BuildingItem item = adapter.getItem(position);

                    NaviBuildData naviBuildData = new NaviBuildData();
                    naviBuildData.pid = item.getPid();
                    naviBuildData.projName = item.getProjName();
                    FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), naviBuildData);
                }
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position) {
                if (position < 0) {
                    return false;
                } else {
                    // The item is read by position when the right button is pressed, not when the
                    // dialog opens; returning true below reports the long press as handled, while
                    // a negative position returns false.
                    new CommonDialog.Builder(getContext())
                            .setMessage("是否取消关注")
                            .setLeftText("否")
                            .setRightText("是")
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CancelBuildingFollowRequest cancelRequest = new CancelBuildingFollowRequest();
                                    cancelRequest.setBuildingId(adapter.getItem(position).getPid());
                                    cancelRequest.setTag(TAG);
                                    cancelRequest.setCollectType(0);
                                    RequestManager.getInstance().execute(cancelRequest, new HttpCallback() {
                                        @Override
                                        public void onFailure(Object o, String s) {
                                            // A server failure result is cast to BaseModel; the
                                            // toast shows only when that result is non-null, and
                                            // the list is left as it is.
                                            handleMessage((BaseModel) o, s);
                                        }

                                        @Override
                                        public void onSuccess(Object o, String s) {
                                            handleSuccess((BaseModel) o, s);
                                        }

                                        public void handleSuccess(BaseModel result, String message) {
                                            ToastUtil.show("取消关注成功");
                                            // After a successful unfollow the list is reloaded
                                            // from the first page, so it is rebuilt from the
                                            // server's current data.
                                            onRefresh();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.show("取消关注失败");
                                        }

                                        // shows the message the server sent back
                                        public void handleMessage(BaseModel result, String message) {
                                            if (result != null) {
                                                ToastUtil.show(result.getMsg());
                                            }
                                        }
                                    });
                                }
                            })
                            .setCancelable2(true)
                            .build()
                            .show(getChildFragmentManager(), "unconcern");

                    return true;
                }
            }

        });


        mRecyclerView.getRecyclerView().setHasFixedSize(true);

        // The adapter must be set before onRefresh below, because the response handler clears and
        // fills it.
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);

        onRefresh();
    }

    protected void loadBuildings() {
        if (collectRequest == null) {
            collectRequest = new CollectBuildingRequest();
        }
        collectRequest.setTag(TAG);
        collectRequest.setPage(page);
        RequestManager.getInstance().execute(collectRequest, new HttpCallback() {
            @Override
            public void onFailure(Object o, String s) {
                handleMessage((CollectBuildingList) o, s);
            }

            @Override
            public void onSuccess(Object o, String s) {
                handleData((CollectBuildingList) o, s);
            }

            public void handleData(CollectBuildingList response, String message) {
                if (response == null) {
                    // A null response is routed to onError, which switches the list to its error
                    // view.
                    onError(new Throwable());
                } else {
                    totalCount = response.getData().getTotalCount();

                    // On the first page the old rows are cleared first, so a refresh replaces the
                    // list rather than appending to it.
                    if (page == startPage) {
                        adapter.clear();
                    }
                    if (totalCount > 0 && response.getData().getBuildings() != null && response.getData().getBuildings().size() > 0) {
                        adapter.addAll(response.getData().getBuildings());
                        // Example: with totalCount 25, a first page of 20 rows leaves 20 < 25, so
                        // page becomes 2; once a second page brings the size to 25, page stays put
                        // and onMoreShow stops fetching.
                        if (adapter.getAllData().size() < totalCount) {
                            page++;
                        }
                    } else {
                        // With a zero total or an empty list, an empty addAll is made only when
                        // the server sent a non-null empty list; a null list adds nothing.
                        if (response.getData().getBuildings() != null && response.getData().getBuildings().size() == 0) {
                            adapter.addAll(new ArrayList<CollectBuildingList.BuildingItem>());
                        }
                    }
                }
            }

            public void handleMessage(CollectBuildingList response, String message) {
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
                // A server failure shows its message when there is a result object and always ends
                // on the error view.
                mRecyclerView.showError();
            }

            @Override
            public void onError(Throwable e) {
                mRecyclerView.showError();
            }

        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, the retry button, a successful unfollow and onActivityResult all come
        // through here.
        page = startPage;
        loadBuildings();
    }

    @Override
    public void onMoreShow() {
        // Fetches the next page while fewer rows are held than totalCount; otherwise it passes an
        // empty list to addAll instead of making a request.
        if (adapter.getAllData().size() < totalCount) {
            loadBuildings();
        } else {
            adapter.addAll(new ArrayList<CollectBuildingList.BuildingItem>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    @OnClick(R.id.click_connection)
    void connect() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @OnClick(R.id.goto_build)
    void gotoBuild() {
        MainActivity.naviToMain(getActivity(), "home");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 reloads the list; other request codes are ignored.
        if (requestCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and cancels by TAG, covering pending list and
        // unfollow requests.
        RequestManager.getInstance().cancel(TAG);
    }
}
