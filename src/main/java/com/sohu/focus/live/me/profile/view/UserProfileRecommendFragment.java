/*
 * Shows another user's recommended buildings as a paged list, ten per request, and opens the
 * building detail screen when an item is tapped. onCreateView reads the user id from the
 * arguments, and init sets up the list, the adapter and the footer callbacks, then asks for the
 * first page. loadRecommendData requests the page held in mCurrentPageNum and moves the counter on
 * before the reply arrives. A refresh resets the counter to 1, the "more" footer fetches the next
 * page, and a network error rolls the counter back and pauses loading until the error footer is
 * tapped. The adapter is attached to the list only once, on the first reply or error.
 */
package com.sohu.focus.live.me.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.adapter.ProfileRecommendHolder;
import com.sohu.focus.live.me.profile.request.UserRecommendRequest;
import com.sohu.focus.live.me.profile.model.UserRecommendBuildModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

/**
 * 他人用户信息 - 楼盘推荐
 */
public class UserProfileRecommendFragment extends FocusBaseFragment implements OnRefreshListener,
        RecyclerArrayAdapter.OnErrorListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {
    /**
     * Owner of the recommendations, read from the "user_id" argument and sent with every page
     * request.
     */
    private String mUserId;
    private RecyclerArrayAdapter<UserRecommendBuildModel.DataBean.BuildingsBean> mAdapter;
    private EasyRecyclerView recommendRecylerView;
    /**
     * Next page to request, starting at 1; while a request is in flight it is one ahead of that
     * request's page.
     */
    private int mCurrentPageNum = 1;
    /**
     * Total reported by the last successful reply; compared with the loaded item count to decide
     * when loading stops.
     */
    private int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_recommend, container, false);
        // The fragment must be given arguments holding "user_id"; it is read before init so the
        // first request carries it.
        mUserId = getArguments().getString("user_id");
        init(view);
        return view;
    }

    /**
     * The adapter is built here but not attached to the list; handleSuccess or onLoadFailed attach
     * it later.
     */
    private void init(View view) {
        recommendRecylerView = (EasyRecyclerView) view.findViewById(R.id.profile_recommend_list);
        recommendRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendRecylerView.setRefreshListener(this);
        recommendRecylerView.setEmptyView(R.layout.layout_build_recommend_empty);
        mAdapter = new RecyclerArrayAdapter<UserRecommendBuildModel.DataBean.BuildingsBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProfileRecommendHolder(parent);
            }
        };
        // Footer hooks: the more footer calls onMoreShow when it appears, and a tap on the error
        // footer calls onErrorClick.
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, this);
        mAdapter.setError(R.layout.recycler_view_error, this);
        loadRecommendData();

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Negative positions are ignored so getItem is never asked for an invalid index.
                if (position < 0) {
                    return;
                }

                UserRecommendBuildModel.DataBean.BuildingsBean buildingModel = mAdapter.getItem(position);
                // Only the project id and name are carried to the detail screen.
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = buildingModel.getPid();
                naviBuildData.projName = buildingModel.getProjName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), naviBuildData);
            }
        });
    }

    /**
     * The page number is captured before the counter moves, so onError can tell whether its
     * request is still the latest one.
     */
    private void loadRecommendData() {
        // Post-increment: with the counter at 1, page 1 is requested and the counter becomes 2.
        final int page = mCurrentPageNum++;
        UserRecommendRequest request = new UserRecommendRequest(mUserId, page, 10);
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object target, String message) {
                handleSuccess(((UserRecommendBuildModel) target), message);
            }

            @Override
            public void onFailure(Object target, String msg) {
                handleFailure(((UserRecommendBuildModel) target), msg);
            }


            public void handleSuccess(UserRecommendBuildModel model, String msg) {
                // Replies with no model or no data are dropped without touching the list.
                if (model == null || model.getData() == null) {
                    return;
                }

                // The counter reads 2 only after page 1 was requested, so a first page (initial
                // load or refresh) replaces the old items instead of appending to them.
                if (mCurrentPageNum == 2) {
                    mAdapter.clear();
                }

                totalCount = model.getData().getTotalCount();
                // A total of zero means no recommendations: the adapter is attached if needed and
                // emptied, so the empty view shows.
                if (totalCount == 0) {
                    // The divider and the adapter are added once; later replies find an adapter
                    // already set and skip this.
                    if (null == recommendRecylerView.getAdapter()) {
                        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.standard_line),
                                getResources().getDimensionPixelOffset(R.dimen.margin_new_line));
                        divider.setDrawLastItem(false);
                        divider.setDrawHeaderFooter(false);
                        recommendRecylerView.addItemDecoration(divider);
                        recommendRecylerView.setAdapterWithProgress(mAdapter);
                    }
                    mAdapter.clear();
                } else if (totalCount > 0 && StringUtils.isNotEmpty(model.getData().getBuildings())) {
                    mAdapter.addAll(model.getData().getBuildings());
                    if (null == recommendRecylerView.getAdapter()) {
                        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.standard_line),
                                getResources().getDimensionPixelOffset(R.dimen.margin_new_line));
                        divider.setDrawLastItem(false);
                        divider.setDrawHeaderFooter(false);
                        recommendRecylerView.addItemDecoration(divider);
                        recommendRecylerView.setAdapterWithProgress(mAdapter);
                    }
                    // Example: a total of 23 with pages of 10 gives 10, 20, then 23 items; on the
                    // third page 23 >= 23, so loading stops.
                    if (mAdapter.getAllData().size() >= totalCount) {
                        mAdapter.stopMore();
                    }
                } else if (model.getData().getBuildings() != null && model.getData().getBuildings().size() == 0) {
                    mAdapter.stopMore();
                }
            }

            // Shows the server's message when a model came back and hides the progress indicator;
            // the page counter is left as it is.
            public void handleFailure(UserRecommendBuildModel model, String msg) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                onLoadFailed(page);
            }
        });
    }

    /**
     * Rolls the counter back only if no newer request has started: page 3 failing with the counter
     * at 4 sets it back to 3. If a refresh has already moved the counter to 2, then 3 + 1 != 2 and
     * the error is ignored.
     */
    private void onLoadFailed(int page) {
        if (page + 1 != mCurrentPageNum) {
            return;
        }
        mCurrentPageNum = page;
        // Attaches the adapter so the paused footer can show even before any successful reply.
        if (recommendRecylerView.getAdapter() == null) {
            recommendRecylerView.setAdapterWithProgress(mAdapter);
        }
        // Pausing shows the error footer; a tap on it reaches onErrorClick, which resumes loading.
        mAdapter.pauseMore();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the next successful reply clear the list, because the counter
        // then reads 2.
        mCurrentPageNum = 1;
        loadRecommendData();
    }

    @Override
    public void onMoreShow() {
        loadRecommendData();
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onNoMoreShow() {

    }

    @Override
    public void onNoMoreClick() {

    }

    @Override
    public void onErrorShow() {

    }

    @Override
    public void onErrorClick() {
        // Resuming brings back the more footer, whose onMoreShow retries the page restored by
        // onLoadFailed.
        mAdapter.resumeMore();
    }
}
