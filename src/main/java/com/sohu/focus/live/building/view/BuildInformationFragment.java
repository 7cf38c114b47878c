/*
 * Shows a paged list of news items for one building in a pull-to-refresh recycler view, requesting
 * 20 items per page from BuildingNewsApi. initView sets up the list and its footers, and it reads
 * the building id before any load. lazyLoadData, pull-to-refresh and the reconnect button all
 * restart at page 1 through onRefresh, while the load-more footer advances currentPage through
 * onMoreShow. loadData is the single request path, and its callbacks share currentPage and
 * hashNext with the footer listeners. Page 1 replaces the list and later pages append to it, and a
 * failed load-more steps the page back so a retry asks for the same page again.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.view.ViewGroup;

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
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.ArrayList;

public class BuildInformationFragment extends BaseLazyLoadFragment
        implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {
    private static final String TAG = "BuildInformationFragment";
    @BindView(R.id.information_list)
    EasyRecyclerView mRecyclerView;

    /**
     * One request object serves every page: initCheck sets its project id and page size once, and
     * loadData changes only its page number.
     */
    BuildingNewsApi mApi;
    BuildInformationAdapter adapter;
    private String projectId;
    /**
     * This is the 1-based page of the latest request, or of the last loaded page after a failed
     * load-more. After a successful response it takes the page number the server reports.
     */
    private int currentPage = 1;
    /**
     * Tells whether the server reported a page after the last loaded one. It stays false until the
     * first success, so onMoreShow and the no-more footer start no load before then.
     */
    private boolean hashNext;
    @Override
    protected int setContentView() {
        return R.layout.fragment_information_list;
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    protected void lazyLoadData() {
        // Skips the load until the list view is bound, because loadData's callbacks update
        // mRecyclerView.
        if (mRecyclerView == null) {
            return;
        }
        onRefresh();
    }

    @Override
    protected void initView() {
        initCheck();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mRecyclerView.setEmptyView(R.layout.layout_empty_view);
        adapter = new BuildInformationAdapter(getMyActivity());
        DividerDecoration dividerDecoration = new DividerDecoration(
                getResources().getColor(R.color.standard_line),
                getResources().getDimensionPixelOffset(R.dimen.margin_new_line), 0, 0);
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.addItemDecoration(dividerDecoration);
        adapter.addFooter(new RecyclerArrayAdapter.HeaderAdapterCallback() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(getContext(),R.layout.layout_disclaimer, null);
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        // Showing the more footer calls onMoreShow on this fragment.
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            // Tapping the no-more footer resumes load-more while a next page exists.
            @Override
            public void onNoMoreClick() {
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
                // Unlike the no-more footer, the error footer resumes load-more without checking
                // hashNext.
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored. Any other position indexes the adapter's data
                // list directly, and that item's URL opens in the web view.
                if(position < 0){
                    return;
                }
                BuildInformationVO vo = adapter.getAllData().get(position);
                WebViewParams params = new WebViewParams.Builder().title("资讯详情").url(vo.getNewUrl()).build();
                FocusWebViewActivity.naviToWebView(getActivity(), params);
            }
        });
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setAdapterWithProgress(adapter);

    }

    private void initCheck() {
        // The fragment's arguments must hold the building id under the key buildingId before
        // initView runs.
        projectId = getArguments().getString("buildingId");
        mApi = new BuildingNewsApi();
        mApi.setPageSize(20);
        mApi.setProjectId(projectId);
    }
    private void loadData() {
        // The page is read from currentPage when the request is made, so callers set currentPage
        // first: 1 from onRefresh, or one past the last loaded page from onMoreShow.
        mApi.setPageNo(currentPage);
        RequestManager.getInstance().execute(mApi, new HttpCallback2<BuildInformationDTO, BuildInformationListVO>() {
            @Override
            public void onSuccess(BuildInformationListVO dto) {
                if (null != dto) {
                    // Page 1 means a refresh, so the old items are dropped. This test must run
                    // before currentPage is overwritten with the page number the server returns.
                    if (currentPage == 1) {
                        adapter.clear();
                    }
                    currentPage = dto.getCurrentPage();
                    hashNext = dto.isHasNext();
                    // With no next page, stopMore ends further load-more. The no-more footer's
                    // click resumes it only while hashNext is true.
                    if (!hashNext) {
                        adapter.stopMore();
                    }
                    if (adapter.getAllData().size() == 0) {
                        mRecyclerView.showEmpty();
                    } else {
                        mRecyclerView.showRecycler();
                    }
                    loadFinish();
                    if(com.sohu.focus.live.kernel.utils.StringUtils.isNotEmpty(dto.getList())) {
                        adapter.addAll(dto.getList());
                    }else{
                        adapter.addAll(new ArrayList<BuildInformationVO>());
                    }
                }
            }

            @Override
            public void onFailure(BuildInformationDTO dto, String s) {
                // A failed load-more steps back to the last loaded page. For example, if page 3
                // fails, currentPage returns to 2, so the next onMoreShow asks for page 3 again;
                // page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                // The response may be null on failure, so its message is shown only when one came
                // back.
                if (null != dto) {
                    com.sohu.focus.live.kernel.toast.ToastUtil.show(dto.getMsg());
                }
                loadFailed();
                mRecyclerView.showError();
            }

            @Override
            public void onError(Throwable throwable) {
                // Applies the same page rollback as onFailure, for a request that threw instead of
                // returning a failure response.
                if (currentPage > 1) {
                    currentPage--;
                }
                mRecyclerView.showError();
                loadFailed();
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests RequestManager holds under TAG as the fragment is destroyed.
        RequestManager.getInstance().cancel(TAG);
    }

    @OnClick(R.id.click_connection)
    void reconnect() {
        // Shows the progress view before restarting the list from page 1.
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onMoreShow() {
        // Advances only when the last response reported a next page, so a more footer shown after
        // the last page sends no request.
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
        // Every refresh restarts at page 1, which also makes loadData's success handler clear the
        // list.
        currentPage = 1;
        loadData();
    }
}
