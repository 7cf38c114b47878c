/*
 * Shows a paged list of short videos for one building, fetched by BuildVideoApi through
 * RequestManager, and drives inline playback through one VodPlayerHelper shared with every row
 * holder. mCurPage holds the page to request next: lazy load, pull-to-refresh and the retry click
 * reset it to 1, the "more" footer requests its current value, and only a successful page advances
 * it. Playback stops when the playing row scrolls out of view or the fragment becomes invisible,
 * and pauses when the fragment pauses. Pending requests are cancelled by TAG and the player is
 * released on destroy.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.building.api.BuildVideoApi;
import com.sohu.focus.live.building.adapter.BuildVideoHolder;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.player.helper.VodPlayerHelper;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel.DataBean.MiniVideoBean;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

public class BuildVideoFragment extends BaseLazyLoadFragment implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    private static final String TAG = BuildVideoFragment.class.getSimpleName();
    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<MiniVideoBean> mAdapter;
    LinearLayoutManager mLayoutManager;
    private BuildVideoApi api;
    /**
     * Next page to request; it starts at 1 and grows by one only after a page's videos have been
     * added.
     */
    private int mCurPage = 1;
    /**
     * Created in initView and handed to every BuildVideoHolder, so the holders and this fragment
     * share one player and one play position.
     */
    public VodPlayerHelper vodPlayerHelper;

    @Override
    protected int setContentView() {
        return R.layout.fragment_build_videos;
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    protected void lazyLoadData() {
        // loadData and its callbacks use the list and adapter made in initView, so loading is
        // skipped until that has run.
        if (recyclerView == null) {
            return;
        }
        mCurPage = 1;
        loadData();
    }

    @Override
    protected void initView() {
        vodPlayerHelper = new VodPlayerHelper();
        // A fragment created without arguments fails here with a NullPointerException.
        String buildingId = getArguments().getString("buildingId");
        api = new BuildVideoApi(buildingId);
        // The tag lets onDestroy cancel this fragment's requests with RequestManager.cancel(TAG).
        api.setTag(TAG);
        recyclerView = (EasyRecyclerView) findViewById(R.id.build_video_list);
        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setRefreshListener(this);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // stop playback once the playing item has scrolled out of view
                if (vodPlayerHelper.videoPlayer != null && vodPlayerHelper.videoPlayer.getPlayerType() == 1 && vodPlayerHelper.videoPlayer.getVideoStatus() != 3) {
                    int start = mLayoutManager.findFirstVisibleItemPosition();
                    int end = mLayoutManager.findLastVisibleItemPosition();
                    // The playing row counts as visible while start <= playPosition <= end; for
                    // example, with rows 3 to 6 on screen and playPosition 2, start > 2 holds and
                    // playback stops.
                    if (start > vodPlayerHelper.playPosition || end < vodPlayerHelper.playPosition) {
                        vodPlayerHelper.stop();
                    }
                }
            }
        });
        mAdapter = new RecyclerArrayAdapter<MiniVideoBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets the shared helper, so starting a video in one row goes through
                // the same player the scroll listener checks.
                return new BuildVideoHolder(parent, vodPlayerHelper);
            }
        };
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, this);
        // Adds a disclaimer layout after the items; onBindView is empty because the footer shows
        // no data.
        mAdapter.addFooter(new RecyclerArrayAdapter.HeaderAdapterCallback() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(getContext(), R.layout.layout_disclaimer, null);
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Only when the helper asks for a refresh and rows exist: scroll to the top and rebind
        // every row.
        if (mAdapter.getCount() > 0 && vodPlayerHelper.needRefresh) {
            recyclerView.getRecyclerView().scrollToPosition(0);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFragmentPause() {
        vodPlayerHelper.pausePlaying();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // vodPlayerHelper is null until initView runs, and the adapter is created in the same
        // method, so this check also keeps mAdapter from being used while it is null.
        if (vodPlayerHelper != null) {
            if (!isVisibleToUser) {
                vodPlayerHelper.stop();
            } else {
                if (mAdapter.getCount() > 0 && vodPlayerHelper.needRefresh) {
                    recyclerView.getRecyclerView().scrollToPosition(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    void loadData() {
        api.setPage(mCurPage);
        // Captured so the reply can be matched to its request. For example, page 3 is requested,
        // then a refresh sets mCurPage to 1; when page 3 arrives, 3 != 1 and it is dropped.
        final int requestedPage = mCurPage;
        RequestManager.getInstance().execute(api, new HttpCallback<MiniVideoModel>() {
            @Override
            public void onSuccess(MiniVideoModel data, String tag) {
                handleData(data, tag);
            }

            @Override
            public void onError(MiniVideoModel data, String tag) {
                handleError(data, tag);
            }

            public void handleData(MiniVideoModel data, String tag) {
                // A response for a page other than the one now expected is ignored.
                if (requestedPage != mCurPage) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    // Page 1 replaces the whole list, which is how a refresh clears old rows;
                    // later pages append.
                    if (mCurPage == 1) {
                        mAdapter.clear();
                    }
                    mAdapter.addAll(data.getData().getMiniVideos());
                    // Advancing only on success means the next onMoreShow asks again for the page
                    // that failed.
                    mCurPage++;
                    loadFinish();
                } else {
                    // A body without data takes the same path as a transport failure and shows the
                    // list's error view.
                    onFailure(new Throwable());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                recyclerView.showError();
                loadFailed();
            }

            public void handleError(MiniVideoModel data, String tag) {
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
                // The server's message, if any, is toasted; the adapter gets an empty list, so no
                // rows are added.
                mAdapter.addAll(new ArrayList<MiniVideoBean>());
                loadFailed();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The player is stopped and released before reloading, so a video from the old list does
        // not keep playing.
        mCurPage = 1;
        if (vodPlayerHelper != null) {
            vodPlayerHelper.stop();
            vodPlayerHelper.releasePlayer();
        }
        lazyLoadData();

    }

    @OnClick(R.id.click_connection)
    void connect() {
        recyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onMoreShow() {
        loadData();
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
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG stops pending requests from reaching callbacks that use this
        // fragment's views.
        RequestManager.getInstance().cancel(TAG);
        if (vodPlayerHelper != null) {
            vodPlayerHelper.releasePlayer();
        }
    }

}
