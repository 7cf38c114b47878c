/*
 * Shows a paged list of upcoming live rooms for the current city, fetched 10 at a time through
 * `UpcomingLiveApi` and `RequestManager`. `onResume` and the retry click both go through
 * `onRefresh`, which resets `currentPage` to 1 and reloads. When the adapter's load-more footer
 * appears, `onMoreShow` asks for the next page while fewer rows are loaded than the `totalCount`
 * from the last response. `currentPage` and `totalCount` are shared with the request callbacks: a
 * failure rolls `currentPage` back, and a success for a page beyond it is dropped. Requests carry
 * `TAG` so `onDestroy` can cancel them.
 */
package com.sohu.focus.live.live.upcoming.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.upcoming.api.UpcomingLiveApi;
import com.sohu.focus.live.live.upcoming.adapter.UpcomingViewHolder;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class UpcomingLiveRoomActivity extends FocusBaseFragmentActivity implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {
    public static final String TAG = UpcomingLiveRoomActivity.class.getSimpleName();
    @BindView(R.id.buildingliveroom_recyclerview)
    public EasyRecyclerView mRecyclerView;
    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.building_empty_tip1)
    TextView tip1;
    @BindView(R.id.building_empty_tip2)
    TextView tip2;
    /**
     * Built in `initView`, so it is null until `onCreate` has run; `setOnClickListener` reads it
     * and must run after it is assigned.
     */
    protected RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> adapter;
    /**
     * 1-based number of the last page requested; `onMoreShow` pre-increments it and the failure
     * callbacks undo that increment.
     */
    protected int currentPage = 1;
    protected UpcomingLiveApi api = new UpcomingLiveApi();
    private String cityId;
    /**
     * Set from each successful response; stays 0 before the first load, so an early `onMoreShow`
     * finds `0 < 0` false and takes the empty-list branch.
     */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_incoming_list);
        // Binding must happen before `title`, `tip1`, `tip2` and `mRecyclerView` are touched
        // below, or they are still null.
        ButterKnife.bind(this);
        title.resetToDefault();
        tip1.setText("暂无直播预告");
        tip2.setVisibility(View.GONE);
        initSubView();
        initView();

        MobclickAgent.onEvent(this, "04");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from page 1 each time
        // and the page-1 result replaces the old rows.
        onRefresh();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line),
                getResources().getDimensionPixelOffset(R.dimen.margin_little_x),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        dividerDecoration.setDrawLastItem(false);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.addItemDecoration(dividerDecoration);
        // Every row uses `UpcomingViewHolder`; `viewType` is ignored.
        adapter = new RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new UpcomingViewHolder(parent);
            }
        };
        // Registers this activity as the more-listener, which is how `onMoreShow` gets called.
        adapter.setMore(R.layout.recycler_view_more, this);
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
        setOnClickListener();
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);
    }

    protected void initSubView() {
        // Concatenation turns the id into a String. It is read once at creation, so a later city
        // change is not seen by this activity's requests.
        cityId = FocusApplication.getInstance().getCurrentCityId() + "";
    }

    protected void setOnClickListener() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored before `getItem` is called.
                if (position < 0) return;
                BuildingLiveroom.LiveroomItem tempCategory = adapter.getItem(position);
                ForeshowPorActivity.naviToForeShow(UpcomingLiveRoomActivity.this, tempCategory.getId());
            }
        });
    }

    protected void getData(final int page) {

        // `api` is protected and non-final, so it is recreated here if it has been cleared.
        if (api == null) {
            api = new UpcomingLiveApi();
        }

        // The same `api` object serves every page, so each call overwrites the page set by the
        // previous call.
        api.setTag(TAG);
        api.setPage(page);
        api.setCityId(cityId);
        api.setPageSize(10);

        RequestManager.getInstance().execute(api, new HttpCallback() {

            @Override
            public void onFail(Object data, String msg) {
                // Example: two pages are loaded, `onMoreShow` raises `currentPage` to 3, and page
                // 3 fails, so it drops back to 2 and the next footer shows ask for 3 again. Page 1
                // is never rolled back, and after a refresh `page != currentPage`, so an old
                // page's failure leaves the count alone.
                if (page > 1 && page == currentPage) currentPage--;
                // The cast payload may be null; `onLiveroomFailed` then shows nothing.
                onLiveroomFailed((BuildingLiveroom) data, msg);
            }

            @Override
            public void onSuccess(Object data, String msg) {
                // A page past currentPage was asked for before a refresh reset it: its rows are stale.
                if (page > currentPage) return;
                onLiveroomLoaded((BuildingLiveroom) data, msg);
            }

            public void onLiveroomLoaded(BuildingLiveroom object, String msg) {
                // A null payload on success is routed to `onError`, which rolls back the page and
                // shows the error view.
                if (object == null) {
                    onError(new Throwable());
                    return;
                }
                // `totalCount` is updated before rows are added, so the next `onMoreShow` compares
                // against the newest total.
                totalCount = object.getData().getTotalCount();
                // Page 1 replaces the whole list; later pages append.
                if (page == 1) {
                    adapter.clear();
                }
                // Rows are shown only when `totalCount` is positive and the list is non-empty. A
                // returned empty list is added as an empty list, as in `onMoreShow`. A null list
                // adds nothing, and a non-empty list with `totalCount` 0 matches neither branch.
                if (totalCount > 0 && object.getData().getLiverooms() != null && object.getData().getLiverooms().size() > 0) {
                    adapter.addAll(object.getData().getLiverooms());
                } else if (object.getData().getLiverooms() != null && object.getData().getLiverooms().size() == 0) {
                    adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                }
            }

            public void onLiveroomFailed(BuildingLiveroom data, String msg) {
                if (data != null) {
                    // The server's message is shown only when a payload came back.
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (page > 1 && page == currentPage) currentPage--;
                // Replaces the list with the error layout, whose retry view is bound to `connect`.
                mRecyclerView.showError();
            }
        });
    }


    @OnClick(R.id.click_connection)
    void connect() {
        // Shows the progress state before the reload so the retry tap has visible feedback.
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting before the request means in-flight later pages now satisfy `page >
        // currentPage` and are discarded by `onSuccess`.
        currentPage = 1;
        getData(1);
    }

    @Override
    public void onMoreShow() {
        // Example: 10 rows loaded and `totalCount` 25 requests page 2; with 25 of 25 loaded, no
        // request is made.
        if (adapter.getAllData().size() < totalCount) {
            getData(++currentPage);
        } else {
            // Adding an empty list lets the adapter show its no-more footer
            adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every request tagged with `TAG`, so no callback touches the views after
        // destruction.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onMoreClick() {

    }

}
