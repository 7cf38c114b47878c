/*
 * Shows a paged list of upcoming live rooms for the current city, with pull-to-refresh, load-more
 * and retry. onResume and the retry view both go through onRefresh, which resets pageIndex to 1
 * before calling loadData. Load-more calls loadData with the current pageIndex. Each loadData
 * sends one request for ten rooms. Its success handler clears the adapter on page one, appends the
 * rooms, and advances pageIndex only while the adapter holds fewer rooms than the server's total.
 * pageIndex and totalCount are the state these paths share, and every request carries TAG so that
 * onDestroy can cancel them.
 */
package com.sohu.focus.live.upcoming.view;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.upcoming.adapter.UpcomingViewHolder;
import com.sohu.focus.live.upcoming.request.UpcomingRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class UpcomingLiveRoomActivity extends FocusBaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Also used as the tag of the row holders' reminder requests, so cancelling this tag drops
     * both kinds of request.
     */
    public static final String TAG = UpcomingLiveRoomActivity.class.getSimpleName();

    @BindView(R.id.buildingliveroom_recyclerview)
    public EasyRecyclerView mRecyclerView;

    protected RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> adapter;

    /**
     * Next page to fetch, starting at 1. It is reset by onRefresh and advanced only by a
     * successful load that leaves rooms still to fetch.
     */
    protected int pageIndex = 1;

    protected UpcomingRequest request = new UpcomingRequest();

    private String cityId;

    /**
     * Room count reported by the server. It is compared with the adapter's size to decide whether
     * another page exists.
     */
    private int totalCount = 0;

    @BindView(R.id.title)
    StandardTitle title;

    @BindView(R.id.building_empty_tip1)
    TextView tip1;

    @BindView(R.id.building_empty_tip2)
    TextView tip2;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_building_incoming_list);
        ButterKnife.bind(this);
        title.init();
        tip1.setText("暂无直播预告");
        tip2.setVisibility(View.GONE);
        initCityId();
        initRecyclerView();
        MobclickAgent.onEvent(this, "04");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back to this screen reloads from
        // page one and replaces what was shown.
        onRefresh();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration decoration = new DividerDecoration(
                getResources().getColor(R.color.standard_line),
                getResources().getDimensionPixelOffset(R.dimen.margin_little_x),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        // No divider is drawn after the last row.
        decoration.setDrawLastItem(false);
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.addItemDecoration(decoration);
        adapter = new RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem>(this) {
            @Override
            public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new UpcomingViewHolder(parent);
            }
        };
        // When the more footer is reached, onLoadMore on this activity is called.
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer re-arms the more footer, so loading can be tried
                // again.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer re-arms loading in the same way.
                adapter.resumeMore();
            }
        });
        initItemClick();
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);
    }

    protected void initCityId() {
        // The city id is read once, at creation, and sent as text with every page request, so a
        // later city change is not picked up by this instance.
        cityId = "" + FocusApplication.getInstance().getCurrentCityId();
    }

    protected void initItemClick() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored. Otherwise the tapped room's id is passed to
                // ForeshowPorActivity.
                if (position >= 0) {
                    BuildingLiveroom.LiveroomItem item = adapter.getItem(position);
                    ForeshowPorActivity.start(UpcomingLiveRoomActivity.this, item.getId());
                }
            }
        });
    }

    protected void loadData() {
        if (request == null) {
            request = new UpcomingRequest();
        }
        request.setTag(TAG);
        // Copied to a local so the callback knows which page this request asked for, whatever
        // pageIndex holds by then.
        final int page = pageIndex;
        request.setPageIndex(page);
        request.setCityId(cityId);
        request.setPageSize(10);
        RequestManager.getInstance().execute(request, new HttpCallback<BuildingLiveroom>() {
            @Override
            public void onSuccess(BuildingLiveroom upcoming, String msg) {
                // A page asked for before a refresh reset pageIndex is stale and dropped.
                if (page != pageIndex) {
                    return;
                }
                // A null body is handled like a network error and shows the error view.
                if (upcoming == null) {
                    onError(new Throwable());
                } else {
                    totalCount = upcoming.getData().getTotalCount();
                    // Page one replaces the list and later pages append to it.
                    if (pageIndex == 1) {
                        adapter.clear();
                    }
                    if (totalCount > 0 && upcoming.getData().getLiverooms() != null && upcoming.getData().getLiverooms().size() > 0) {
                        adapter.addAll(upcoming.getData().getLiverooms());
                        // Example: with a total of 25, page one brings 10, and since 10 < 25
                        // pageIndex becomes 2. After page three the adapter holds 25, so pageIndex
                        // stays at 3 and onLoadMore ends the list.
                        if (adapter.getAllData().size()<totalCount){
                            pageIndex++;
                        }
                    } else if (upcoming.getData().getLiverooms() != null && upcoming.getData().getLiverooms().size() == 0) {
                        // An empty room list still reaches the adapter as an empty addAll. A null
                        // list adds nothing.
                        adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                    }
                }
            }

            @Override
            public void onFailure(BuildingLiveroom upcoming, String msg) {
                // A failure shows its message and the error view; pageIndex is unchanged.
                if (upcoming!=null){
                    ToastUtil.show(upcoming.getMsg());
                }
                mRecyclerView.showError();
            }

            @Override
            public void onError(Throwable t) {
                mRecyclerView.showError();
            }
        });
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // More is requested only while the adapter holds fewer rooms than the total. Otherwise the
        // adapter gets an empty addAll, the same as for an empty page.
        if (adapter.getAllData().size() < totalCount) {
            loadData();
        } else {
            adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
        }
    }

    @OnClick(R.id.click_connection)
    void connect() {
        // The retry view switches to the progress view, then the list refreshes from page one.
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged TAG, including reminder requests sent from rows.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onMoreClick() {

    }

}
