/*
 * Shows a project's news list as a paged, pull-to-refresh list and opens each tapped item's page
 * in a web view. initView builds the request from the "buildingId" argument and wires the
 * adapter's footers. After that, lazyLoadData or the retry button calls onRefresh, which resets to
 * page 1, while onMoreShow moves to the next page. Both paths go through loadData, whose callback
 * shares currentPage and hashNext with the footer listeners. A success takes both values from the
 * response, and a failure steps currentPage back so a retry asks for the same page.
 */
package com.sohu.focus.live.building.view;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.adapter.BuildInformationAdapter;
import com.sohu.focus.live.building.api.BuildingNewsApi;
import com.sohu.focus.live.building.model.DTO.BuildInformationDTO;
import com.sohu.focus.live.building.model.VO.BuildInformationListVO;
import com.sohu.focus.live.building.model.VO.BuildInformationVO;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.ArrayList;

/**
 * 楼盘-资讯
 */
public class FocusBuildNewsFragment extends BaseLazyLoadFragment
        implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    public static final String TAG = "FocusBuildNewsFragment";

    @BindView(R.id.information_list) EasyRecyclerView mRecyclerView;
    BuildInformationAdapter adapter;

    /**
     * Copied from each response; while it is false, onMoreShow and the no-more footer click do
     * nothing.
     */
    private boolean hashNext;
    /**
     * Page number, starting at 1, for the next request; onSuccess overwrites it with the page
     * number the server reports.
     */
    private int currentPage = 1;
    private String projectId;

    BuildingNewsApi mApi;
    @Override
    protected int setContentView() {
        return R.layout.fragment_information_list;
    }

    @Override
    protected void lazyLoadData() {

        // Returns while the views are not bound yet, because onRefresh reaches the list and
        // adapter that initView sets up.
        if (mRecyclerView == null) {
            return;
        }
        //刷新
        onRefresh();
    }

    @Override
    protected void initView() {

        // Must run before any load, because loadData uses mApi and only initCheck creates it.
        initCheck();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mRecyclerView.setEmptyView(R.layout.layout_empty_view);

        adapter = new BuildInformationAdapter(getMyActivity());
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_f1f1f1),
                getResources().getDimensionPixelOffset(R.dimen.margin_new_line), 0, 0);
        itemDecoration.setDrawHeaderFooter(false);
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.addItemDecoration(itemDecoration);

        BuildHeaderView headerView = new BuildHeaderView(getMyActivity(), 0, 0);
        adapter.addHeader(headerView);

        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer resumes load-more while a next page exists, so
                // onMoreShow runs again.
                if (hashNext) {
                    adapter.resumeMore();
                }
            }
        });

        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Retries load-more after a failed page; the failure handler has already stepped
                // currentPage back, so onMoreShow asks for that same page again.
                adapter.resumeMore();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Guards against a negative position before it is used as an index into the item
                // list.
                if (position < 0) {
                    return;
                }
                //跳转到内容详情
                BuildInformationVO model = adapter.getAllData().get(position);
                FocusWebViewActivity.naviToWebView(getActivity(),
                        new WebViewParams.Builder().title("资讯详情").url(model.getNewUrl()).build());

            }
        });

        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setAdapterWithProgress(adapter);

    }

    private void initCheck() {
        // Expects the fragment's arguments to carry "buildingId"; the page size of 20 and the
        // project id stay fixed, and only the page number changes per request.
        projectId = getArguments().getString("buildingId");
        mApi = new BuildingNewsApi();
        mApi.setPageSize(20);
        mApi.setProjectId(projectId);
    }

    private void loadData() {
        // Set on every call because the one mApi object is reused for both refresh and load-more.
        mApi.setPageNo(currentPage);
        RequestManager.getInstance().execute(mApi, new HttpCallback2<BuildInformationDTO, BuildInformationListVO>() {
            @Override
            public void onSuccess(BuildInformationListVO content) {
                if (content != null) {
                    // A first-page result replaces the list, and later pages append to it.
                    if (currentPage == 1) {
                        adapter.clear();
                    }
                    currentPage = content.getCurrentPage();
                    hashNext = content.isHasNext();

                    // stopMore switches the footer to the no-more view, whose click resumes only
                    // if a later response sets hashNext again.
                    if (!hashNext) {
                        adapter.stopMore();
                    }
                    if (adapter.getAllData().size() == 0) {
                        mRecyclerView.showEmpty();
                    } else {
                        mRecyclerView.showRecycler();
                    }

                    loadFinish();

                    if (StringUtils.isNotEmpty(content.getList())) {
                        adapter.addAll(content.getList());
                    } else {
                        adapter.addAll(new ArrayList<BuildInformationVO>());
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
               // Undoes the increment made in onMoreShow: if page 3 fails, the value goes back to
               // 2 and the next onMoreShow asks for 3 again. Page 1 never drops below 1.
               if (currentPage > 1) {
                   currentPage--;
               }
               mRecyclerView.showError();
               loadFailed();
            }

            @Override
            public void onFailed(BuildInformationDTO content, String errMsg) {
                if (content != null) {
                    // Shows the server message when a failure body is present; otherwise only the
                    // error footer appears.
                    ToastUtil.show(content.getMsg());
                }
                if (currentPage > 1) {
                    currentPage--;
                }
                loadFailed();
                mRecyclerView.showError();
            }

        });

    }

    /**
     * Retry button: shows the full-screen progress, then reloads from page 1.
     */
    @OnClick(R.id.btnRefresh) void reconnect() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    /**
     * Requires the host activity to be FocusBuildDetailActivity, otherwise the cast throws.
     */
    @OnClick(R.id.ivBack) public void back() {
        ((FocusBuildDetailActivity) getMyActivity()).popFragment(TAG);
    }

    /**
     * Shares through the host activity using the id read from the arguments, with the same cast
     * requirement as back.
     */
    @OnClick(R.id.ivShare) public void share() {
        ((FocusBuildDetailActivity) getMyActivity()).shareBuilding(projectId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //页面销毁时取消请求
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    public void onMoreShow() {
        // Fetches only while the last response reported another page; the page number rises before
        // the request, so a failure has to lower it again.
        if (hashNext) {
            currentPage++;
            loadData();
        }
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear the existing items before it adds the new
        // ones.
        currentPage = 1;
        loadData();
    }

}
