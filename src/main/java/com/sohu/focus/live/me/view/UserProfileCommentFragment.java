/*
 * Shows the comments on one user, read from the "user_id" argument, as a paged list with an info
 * header. initViews builds the list and adapter, then sends two separate requests: loadProfile
 * adds the header and loadComments fetches pages of 10. loadComments advances page when it sends,
 * so its callback sees page == 2 for a first page and clears old items then. Each response's count
 * is stored in total, which onMoreShow compares with the held items to decide whether another page
 * is requested. Pull-to-refresh resets page to 1.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.me.request.BrokerInfoRequest;
import com.sohu.focus.live.me.request.UserCommentRequest;
import com.sohu.focus.live.me.adapter.BrokerInfoHeader;
import com.sohu.focus.live.me.adapter.ProfileCommentHolder;
import com.sohu.focus.live.me.model.BrokerInfoModel;
import com.sohu.focus.live.me.model.UserCommentModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class UserProfileCommentFragment extends FocusBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnErrorListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    private EasyRecyclerView commentList;
    private LinearLayout emptyLayout;
    private RecyclerArrayAdapter<UserCommentModel.DataBean.BrokerEvaluatesBean> adapter;
    private String userId;
    /**
     * Number of the next page to request; loadComments sends it and then increments it.
     */
    private int page = 1;
    /**
     * Comment count from the latest successful comment response, used by onMoreShow as the paging
     * limit.
     */
    private int total;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_comment, container, false);
        // The fragment needs arguments holding "user_id"; with no arguments bundle this call
        // throws a NullPointerException.
        userId = getArguments().getString("user_id");
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        commentList = (EasyRecyclerView) view.findViewById(R.id.profile_comment_list);
        emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout_comment);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        commentList.setRefreshListener(this);
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.standard_text_light_gray), getResources().getDimensionPixelOffset(R.dimen.margin_new_line));
        dividerDecoration.setDrawHeaderFooter(true);
        commentList.addItemDecoration(dividerDecoration);
        // Every row uses ProfileCommentHolder, whatever the view type.
        adapter = new RecyclerArrayAdapter<UserCommentModel.DataBean.BrokerEvaluatesBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProfileCommentHolder(parent);
            }
        };
        // The fragment is the listener for all three footer layouts.
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, this);
        adapter.setError(R.layout.recycler_view_error, this);

        // loadProfile runs only here, so the header is added at most once per created view.
        loadProfile();
        loadComments();
    }

    private void loadProfile() {
        BrokerInfoRequest request = new BrokerInfoRequest(userId);

        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onResponseFailure(Object response, String msg) {

                onFailure((BrokerInfoModel) response, msg);
            }

            @Override
            public void onResponseSuccess(Object response, String msg) {

                onSuccess((BrokerInfoModel) response, msg);
            }

            public void onSuccess(BrokerInfoModel response, String msg) {
                // A response without data adds no header. The header can be added to the adapter
                // before the adapter is attached to the list.
                if (response != null && response.getData() != null) {
                    adapter.addHeader(new BrokerInfoHeader(getContext(), response.getData()));
                    commentList.scrollToPosition2(0);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.show(throwable.getMessage());
            }

            public void onFailure(BrokerInfoModel response, String msg) {
                if (response != null)
                    ToastUtil.show(response.getMsg());
            }
        });
    }

    private void loadComments() {
        // Sends the current page with a size of 10 and then advances it: the first call asks for
        // page 1 and leaves page at 2.
        UserCommentRequest request = new UserCommentRequest(userId, page++, 10);

        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onResponseFailure(Object response, String msg) {

                onFailure((UserCommentModel) response, msg);
            }

            @Override
            public void onResponseSuccess(Object response, String msg) {

                onSuccess((UserCommentModel) response, msg);
            }

            public void onSuccess(UserCommentModel response, String msg) {
                if (response != null && response.getData() != null) {
                    total = response.getData().getCount();

                    //空数据状态
                    if (total == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                    // Only a first-page response, including one after pull-to-refresh, runs
                    // adapter.clear() before new items are added.
                    if (page == 2) {
                        adapter.clear();
                    }
                    // Items are added only for a positive total and a non-empty list. The adapter
                    // is attached to the list on the first such page, so with no comments this
                    // path never attaches it.
                    if (total > 0 && StringUtils.isNotEmpty(response.getData().getBrokerEvaluates())) {
                        adapter.addAll(response.getData().getBrokerEvaluates());
                        if (commentList.getAdapter() == null) {
                            commentList.setAdapterWithProgress(adapter);
                        }
                    } else if (response.getData().getBrokerEvaluates() != null && response.getData().getBrokerEvaluates().size() == 0) {
                        adapter.addAll(new ArrayList<UserCommentModel.DataBean.BrokerEvaluatesBean>());
                    }

                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error shows no toast and also passes an empty list to addAll.
                adapter.addAll(new ArrayList<UserCommentModel.DataBean.BrokerEvaluatesBean>());
            }

            public void onFailure(UserCommentModel response, String msg) {
                if (response != null)
                    ToastUtil.show(response.getMsg());
                // page keeps its advanced value here, so the next request asks for the page after
                // the failed one.
                onRequestFailed();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response see page == 2, so the old items are cleared
        // before the refreshed ones are added.
        page = 1;
        loadComments();
    }

    @Override
    public void onMoreShow() {
        // Example: with a total of 25 and 20 items held, another page is requested; once 25 are
        // held, stopMore() runs instead.
        if (adapter.getAllData().size() < total)
            loadComments();
        else
            adapter.stopMore();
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
}
