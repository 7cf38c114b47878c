/*
 * Screen listing the user's mini videos in a paged EasyRecyclerView. loadData requests page
 * mCurPage with 20 items; on success it clears the adapter when that page is 1, appends the items
 * and advances mCurPage. Pull-to-refresh, the retry button and a successful delete reset mCurPage
 * to 1 and reload, while showing the adapter's "more" footer fetches the next page. Deleting goes
 * through a confirm dialog, then MiniVideoDeleteRequest, then a refresh. The create button and the
 * title's more action both open MyPublishedVideosActivity.
 */
package com.sohu.focus.live.live.videoedit.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.util.DensityUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.live.videoedit.api.MiniVideoDeleteRequest;
import com.sohu.focus.live.live.videoedit.api.MiniVideoListRequest;
import com.sohu.focus.live.live.videoedit.adapter.MiniVideoHolder;
import com.sohu.focus.live.live.videoedit.model.MyMiniVideoModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

public class MiniVideoListActivity extends FocusBaseFragmentActivity implements MiniVideoHolder.ItemDeleteListener, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {
    private static final String TAG = "MiniVideoListActivity";

    @BindView(R.id.short_video_title)
    StandardTitle title;
    @BindView(R.id.short_video_list)
    EasyRecyclerView recyclerView;
    @BindView(R.id.short_video_pop)
    TextView pop;
    @BindView(R.id.short_video_tip_top)
    TextView tipTop;
    /**
     * Holds MiniVideosBean items across pages; it is created in initView, so loadData must not run
     * before initView.
     */
    private RecyclerArrayAdapter<MyMiniVideoModel.DataBean.MiniVideosBean> mAdapter;
    /**
     * 1-based number of the next page to fetch; it advances only after a page loads, so a failed
     * request is retried with the same page.
     */
    private int mCurPage = 1;

    /**
     * Logs an analytics event, then opens the published-videos screen, the same as the title's
     * more action.
     */
    @OnClick(R.id.short_video_create)
    void doCreate() {
        MobclickAgent.onEvent(this, "jingxuanship_chuangjian_click");
        Intent intent = new Intent(this, MyPublishedVideosActivity.class);
        startActivity(intent);
    }

    /**
     * Retry path from the error view: back to page 1 with the progress view shown, so the reloaded
     * first page replaces the list.
     */
    @OnClick(R.id.click_connection)
    void resumeNetWork() {
        mCurPage = 1;
        recyclerView.showProgress();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortvideo_list);
        ButterKnife.bind(this);
        // Any notch type other than -1 counts as full screen.
        int screenType = NotchHelper.getNotchType(this);
        boolean isFullScreen = screenType != -1;

        // Push the title below the status bar
        if (isFullScreen && new StatusBarTinter(this).setStatusBarColor(R.color.white) == 512) {
            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            // The cast assumes the title sits in a RelativeLayout; another parent would throw
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            title.setLayoutParams(layoutParams);
        }

        // initView comes first because the load callback writes into mAdapter.
        initView();
        loadData();
    }

    void initView() {
        tipTop.setText("编辑上传的视频/直播\n享受更多楼盘详情页的展示位置");
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(MiniVideoListActivity.this, "jingxuanship_+_click");
                Intent intent = new Intent(MiniVideoListActivity.this, MyPublishedVideosActivity.class);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 10dp dividers drawn in the standard background colour between rows.
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.standard_background_f5), DensityUtils.dp2px(this, 10f)));
        // Pull-to-refresh calls onRefresh on this activity.
        recyclerView.setRefreshListener(this);
        (mAdapter = new RecyclerArrayAdapter<MyMiniVideoModel.DataBean.MiniVideosBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a MiniVideoHolder given this activity, which implements
                // MiniVideoHolder.ItemDeleteListener.
                return new MiniVideoHolder(parent, MiniVideoListActivity.this);
            }
        }).setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore);
        // The recycler shows its progress view until the adapter gets data.
        recyclerView.setAdapterWithProgress(mAdapter);
    }


    void loadData() {
        // Page size is fixed at 20; the request is tagged with TAG.
        MiniVideoListRequest request = new MiniVideoListRequest(mCurPage, 20);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<MyMiniVideoModel>() {
            @Override
            public void onSuccess(MyMiniVideoModel model, String msg) {
                // A missing model or data leaves the list and mCurPage unchanged, with no message
                // shown.
                if (model == null || model.getData() == null) {
                    return;
                }
                // The empty-state view depends on the server's totalCount, not on how many items
                // the adapter holds.
                if (model.getData().getTotalCount() <= 0) {
                    pop.setVisibility(View.VISIBLE);
                } else {
                    pop.setVisibility(View.GONE);
                }
                // Page 1 replaces the list and later pages append; e.g. after a refresh, page 1
                // clears the list, adds up to 20 items and sets mCurPage to 2, so the next footer
                // load asks for page 2.
                if (mCurPage == 1) {
                    mAdapter.clear();
                }
                mAdapter.addAll(model.getData().getMiniVideos());
                // Advanced only here, after a page was added.
                mCurPage++;
            }

            @Override
            public void onFailure(MyMiniVideoModel model, String msg) {
                // Shows the server message only when a model came back; the list keeps its current
                // items.
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only transport errors switch the list to its error state; server-side failures
                // are toasted instead.
                recyclerView.showError();
            }
        });
    }

    @Override
    public void onMoreShow() {
        this.loadData();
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
    public void onRefresh() {
        mCurPage = 1;
        this.loadData();
    }

    @Override
    public void onItemDelete(final String videoId, final boolean hasDetailShow) {
        new CommonDialog.Builder(this)
                .setMessage(hasDetailShow ? "该视频已经获得详情展示位，删除需要审核通过，是否立即删除" : "确定要删除该视频?")
                .setLeftText("取消")
                .setRightText("删除")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of the three callbacks below dismisses this progress, so it does
                        // not stay on screen after success, failure or error.
                        MiniVideoListActivity.this.showProgress();
                        MiniVideoDeleteRequest deleteRequest = new MiniVideoDeleteRequest(videoId);
                        RequestManager.getInstance().execute(deleteRequest, new HttpCallback<BaseModel>() {
                            @Override
                            public void onSuccess(BaseModel baseModel, String msg) {
                                MiniVideoListActivity.this.dismissProgress();
                                ToastUtil.show(hasDetailShow ? "提交成功，等待审核通过" : "删除成功");
                                // Reloads from page 1 so the deleted video leaves the list and
                                // paging starts over.
                                onRefresh();
                            }

                            @Override
                            public void onFailure(BaseModel baseModel, String msg) {
                                MiniVideoListActivity.this.dismissProgress();
                                if (baseModel != null) {
                                    ToastUtil.show(baseModel.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                MiniVideoListActivity.this.dismissProgress();
                            }
                        });
                    }
                }).setCancelable2(true).build().show(getSupportFragmentManager(), "delete");
    }
}
