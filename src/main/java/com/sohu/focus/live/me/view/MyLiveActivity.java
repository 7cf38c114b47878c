/*
 * Shows the user's own live rooms in a paged, pull-to-refresh list of 20 rows per page, reloading
 * page 1 on every onResume. onMoreShow pre-increments curPage and loads the next page while the
 * adapter holds fewer rows than the server's total. A response for page 1 clears the adapter
 * first. A tip banner is shown until it is dismissed, and the dismissal is stored in preferences.
 * Rows report delete taps to onItemDelete, which confirms with a dialog, calls the delete API and
 * then refreshes.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.api.DeleteLiveApi;
import com.sohu.focus.live.me.api.MyLiveApi;
import com.sohu.focus.live.me.adapter.MyLiveHolder;
import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我的直播
 */
public class MyLiveActivity extends FocusBaseFragmentActivity implements MyLiveHolder.OnItemDeleteListener,
        OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {


    /**
     * Every MyLiveApi request carries this tag, and onDestroy uses it to cancel them.
     */
    private static final String TAG = MyLiveActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.my_live_tip)
    RelativeLayout tipLayout;

    @BindView(R.id.title)
    StandardTitle title;

    /**
     * The last page requested. onMoreShow pre-increments it before loading, and onRefresh resets
     * it to 1.
     */
    protected int curPage = 1;
    /**
     * Holds the server total from the last response that had data. It is compared with the
     * adapter's row count to decide whether more pages exist.
     */
    private int totalCount = 0;

    /**
     * Created once in onCreate and reused for every load, with loadList overwriting its page and
     * page size each call.
     */
    private MyLiveApi liveApi;
    private RecyclerArrayAdapter<MyLiveModel.MyLiveData> mAdapter;

    /**
     * Hides the tip and stores true under "preference_live_scroll_tip". loadList checks that key
     * before showing the tip again.
     */
    @OnClick(R.id.my_live_tip_close)
    void closeTip() {
        tipLayout.setVisibility(View.GONE);
        PreferenceHelper.getInstance().putBoolean("preference_live_scroll_tip", true);
    }

    /**
     * No request is made here, because onResume runs after onCreate and loads page 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live_list);
        ButterKnife.bind(this);
        title.resetToDefault();
        liveApi = new MyLiveApi();
        liveApi.setTag(TAG);
        initRecyclerView();
        // Records an analytics event through Umeng's MobclickAgent each time the screen is
        // created.
        MobclickAgent.onEvent(this, "08");
    }

    /**
     * Reloads from page 1 every time the screen resumes, including right after creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * For example, with totalCount 45, 20 rows held and curPage 1, this requests page 2 and sets
     * curPage to 2. With 45 rows held, it adds an empty batch and sends no request.
     */
    @Override
    public void onMoreShow() {
        if (mAdapter.getAllData().size() < totalCount) {
            loadList(++curPage);
        } else {
            mAdapter.addAll(new ArrayList<MyLiveModel.MyLiveData>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshListener(this);
    }

    /**
     * Every row is a MyLiveHolder that reports delete taps back to this activity's onItemDelete.
     */
    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<MyLiveModel.MyLiveData>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyLiveHolder(parent, MyLiveActivity.this);
            }

        };

        // Showing the "more" footer calls onMoreShow. Tapping the no-more or error footer calls
        // resumeMore so that paging can resume.
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }
        });
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });
    }

    /**
     * onResume, pull-to-refresh, connect() and a successful delete all start here. Using page 1
     * makes onSuccess clear the list before adding rows.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        loadList(1);
    }

    /**
     * page is final so the callback checks the page this response was requested for, not whatever
     * curPage holds when the response arrives.
     */
    private void loadList(final int page) {
        liveApi.setTag(TAG);
        liveApi.setPage(page);
        // Pages hold 20 rows, so for example 45 rooms span pages 1 to 3.
        liveApi.setPageSize(20);
        RequestManager.getInstance().execute(liveApi, new HttpCallback<MyLiveModel>() {
            @Override
            public void onSuccess(MyLiveModel liveModel, String statusMsg) {
                // A null model or null data returns without touching the adapter, the tip or
                // totalCount.
                if (liveModel == null)
                    return;
                if (liveModel.getData() == null)
                    return;
                totalCount = liveModel.getData().getTotalCount();
                // The tip appears only while it has not been dismissed and the server reports a
                // nonzero total. Otherwise it is hidden.
                if (!PreferenceHelper.getInstance().getBoolean("preference_live_scroll_tip") && totalCount != 0) {
                    tipLayout.setVisibility(View.VISIBLE);
                } else {
                    tipLayout.setVisibility(View.GONE);
                }
                if (page == 1) {
                    mAdapter.clear();
                }
                // Rooms are appended only when the total is positive and the list is non-empty. An
                // explicit empty list is passed on as an empty batch, while a null list adds
                // nothing.
                if (totalCount > 0 && StringUtils.isNotEmpty(liveModel.getData().getLiverooms())) {
                    mAdapter.addAll(liveModel.getData().getLiverooms());
                } else {
                    if (liveModel.getData().getLiverooms() != null && liveModel.getData().getLiverooms().size() == 0) {
                        mAdapter.addAll(new ArrayList<MyLiveModel.MyLiveData>());
                    }
                }
            }

            // A failure leaves the list as it was, and toasts the server's message when a body
            // came back.
            @Override
            public void onFailure(MyLiveModel liveModel, String msg) {
                if (liveModel != null)
                    ToastUtil.show(liveModel.getMsg());
            }

            // Errors switch the list to its error view.
            @Override
            public void onError(Throwable e) {
                recyclerView.showError();
            }
        });
    }

    @OnClick(R.id.click_connection)
    void connect() {
        recyclerView.showProgress();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
    }

    /**
     * A row's delete action calls this with the room id. The delete request is sent only after the
     * dialog's right button is tapped.
     */
    @Override
    public void onItemDelete(final String id) {
        new CommonDialog.Builder(this)
                .setMessage("")
                .setLeftText("")
                .setRightText("")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress indicator stays up until one of the three delete callbacks
                        // dismisses it.
                        showProgress();
                        DeleteLiveApi deleteLiveApi = new DeleteLiveApi(id);
                        RequestManager.getInstance().execute(deleteLiveApi, new HttpCallback<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult statusModel, String msg) {
                                dismissProgress();
                                ToastUtil.show("");
                                // After a successful delete, the list reloads from page 1.
                                onRefresh();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgress();
                            }

                            @Override
                            public void onFailure(HttpResult statusModel, String msg) {
                                dismissProgress();
                                if (statusModel != null)
                                    ToastUtil.show(statusModel.getMsg());
                            }
                        });
                    }
                })
                .setCancelable2(true)
                .build().show(getSupportFragmentManager(), "delete");
    }
}
