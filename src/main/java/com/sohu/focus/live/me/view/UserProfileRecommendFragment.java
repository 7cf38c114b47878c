/*
 * Shows the buildings recommended by one user, read from the "user_id" argument, as a paged list
 * whose rows open the building detail screen. loadRecommendations sends page with a size of 10 and
 * then advances it. Its callback clears old items when page is 2, stores the reported total and
 * attaches the adapter with a divider the first time a response arrives. onMoreShow always
 * requests, so paging stops through stopMore() when the held items reach total or a page comes
 * back empty. A failed or errored request steps page back so the same page is asked for next time.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildDetailActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.request.UserRecommendRequest;
import com.sohu.focus.live.me.adapter.ProfileRecommendHolder;
import com.sohu.focus.live.me.model.UserRecommendBuildModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class UserProfileRecommendFragment extends FocusBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnErrorListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    private EasyRecyclerView recommendList;
    private RecyclerArrayAdapter<UserRecommendBuildModel.DataBean.BuildingsBean> adapter;
    private String userId;
    /**
     * Number of the next page to request; incremented on send and decremented on failure.
     */
    private int page = 1;
    /**
     * Building count from the latest response; the held items are compared with it to stop paging.
     */
    private int total;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_recommend, container, false);
        // Needs an arguments bundle holding "user_id"; without one this call throws a
        // NullPointerException.
        userId = getArguments().getString("user_id");
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        recommendList = (EasyRecyclerView) view.findViewById(R.id.profile_recommend_list);
        recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendList.setRefreshListener(this);
        // The empty view is set on the list before any adapter is attached.
        recommendList.setEmptyView(R.layout.layout_build_recommend_empty);

        adapter = new RecyclerArrayAdapter<UserRecommendBuildModel.DataBean.BuildingsBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProfileRecommendHolder(parent);
            }
        };
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, this);
        adapter.setError(R.layout.recycler_view_error, this);

        loadRecommendations();

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative position is ignored before any item is read.
                if (position < 0) {
                    return;
                }

                // Only the pid and project name are copied into the navigation data.
                UserRecommendBuildModel.DataBean.BuildingsBean model = adapter.getItem(position);
                NaviBuildData data = new NaviBuildData();
                data.pid = model.getPid();
                data.projName = model.getProjName();
                BuildDetailActivity.start(getActivity(), data);
            }
        });
    }

    private void loadRecommendations() {
        // Example: the first call sends page 1 with size 10 and leaves page at 2.
        UserRecommendRequest request = new UserRecommendRequest(userId, page++, 10);

        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onResponseFailure(Object response, String msg) {
                onFailure((UserRecommendBuildModel) response, msg);
            }

            @Override
            public void onResponseSuccess(Object response, String msg) {
                onSuccess((UserRecommendBuildModel) response, msg);
            }

            public void onSuccess(UserRecommendBuildModel response, String msg) {
                // A null response or null data leaves the list, total and page unchanged.
                if (response != null && response.getData() != null) {
                    // adapter.clear() runs before the count is checked, so a refresh that returns a
                    // count of 0 also takes this step.
                    if (page == 2) {
                        adapter.clear();
                    }

                    total = response.getData().getTotalCount();

                    if (total == 0) {
                        // The divider and adapter are attached only the first time, in either
                        // branch, so later responses add no further dividers.
                        if (recommendList.getAdapter() == null) {
                            DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line),
                                    getResources().getDimensionPixelOffset(R.dimen.margin_new_line));
                            dividerDecoration.setDrawLastItem(false);
                            dividerDecoration.setDrawHeaderFooter(false);
                            recommendList.addItemDecoration(dividerDecoration);

                            recommendList.setAdapterWithProgress(adapter);
                        }
                        // With a total of 0 the adapter ends empty, whether or not it was cleared
                        // above.
                        adapter.clear();
                    } else if (total > 0 && StringUtils.isNotEmpty(response.getData().getBuildings())) {
                        // Items are added before the adapter is attached, so the first attach
                        // already holds the first page.
                        adapter.addAll(response.getData().getBuildings());

                        if (recommendList.getAdapter() == null) {
                            DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line),
                                    getResources().getDimensionPixelOffset(R.dimen.margin_new_line));
                            dividerDecoration.setDrawLastItem(false);
                            dividerDecoration.setDrawHeaderFooter(false);
                            recommendList.addItemDecoration(dividerDecoration);

                            recommendList.setAdapterWithProgress(adapter);
                        }

                        // Once the held items reach the reported total, adapter.stopMore() runs. Example:
                        // a total of 23 with pages of 10 reaches 30 >= 23 after the third page.
                        if (adapter.getAllData().size() >= total) {
                            adapter.stopMore();
                        }
                    } else if (response.getData().getBuildings() != null && response.getData().getBuildings().size() == 0) {
                        adapter.stopMore();
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // A network error takes the same path as a failure response.
                onFailure(null, null);
            }

            public void onFailure(UserRecommendBuildModel response, String msg) {
                if (response != null)
                    ToastUtil.show(response.getMsg());

                // Undoes the increment made on send: a failed request for page 3 leaves page at 4,
                // and this brings it back to 3 for the retry.
                page--;
                onRequestFailed();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response see page == 2 and clear the old items first.
        page = 1;
        loadRecommendations();
    }

    @Override
    public void onNoMoreShow() {

    }

    @Override
    public void onNoMoreClick() {

    }

    @Override
    public void onErrorClick() {
        // Tapping the error footer calls resumeMore() and sends no request itself.
        adapter.resumeMore();
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onErrorShow() {

    }

    @Override
    public void onMoreShow() {
        // This method always requests the next page. Paging is capped only by the adapter.stopMore()
        // calls in onSuccess.
        loadRecommendations();
    }
}
