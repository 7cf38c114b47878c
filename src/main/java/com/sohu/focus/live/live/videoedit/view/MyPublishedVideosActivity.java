/*
 * Lists the anchor's finished live rooms a page at a time and opens the tapped one for cutting.
 * onCreate builds the list and its adapter with a loading footer, and the first loadData fills
 * page 1. Each time the footer comes into view, onMoreShow calls loadData again. loadData asks for
 * page mCurPage, appends the rooms it gets and only then moves mCurPage on. Every request carries
 * TAG, so onDestroy can cancel any that is still out.
 */
package com.sohu.focus.live.live.videoedit.view;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.videoedit.adapter.MyPublishedVideoHolder;
import com.sohu.focus.live.live.videoedit.model.MyPublishedVideoModel;
import com.sohu.focus.live.live.videoedit.request.MyPublishedVideoRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The anchor's finished live rooms, 20 a page with more on scroll; a tap opens the room's replay
 * to be cut and submitted as a selected video (EditVideoActivity).
 */
public class MyPublishedVideosActivity extends FocusBaseFragmentActivity implements RecyclerArrayAdapter.OnMoreListener {
    private static final String TAG = "MyPublishedVideosActivity";

    private EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<MyPublishedVideoModel.DataBean.LiveroomPublishBean> mAdapter;
    /**
     * The next page to ask for, counting from 1. It goes up only after a page arrives, so after a
     * failure the next loadData asks for the same page again.
     */
    private int mCurPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_published_videos);
        StandardTitle title = findViewById(R.id.my_video_title);
        title.setTitleText("选择视频");
        title.setBackListener(v -> finish());
        recyclerView = findViewById(R.id.my_video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerArrayAdapter<MyPublishedVideoModel.DataBean.LiveroomPublishBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MyPublishedVideoHolder(parent);
            }
        };
        // setMore makes the footer call onMoreShow when it is shown. setNoMore gives the footer
        // layout for when loading has ended.
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore);
        // The clicked room's id goes to the editor together with the selected-video mode.
        mAdapter.setOnItemClickListener(position -> EditVideoActivity.editVideo(this,
                EditVideoActivity.VIDEO_MODE_JINGXUAN, mAdapter.getItem(position).getId()));
        recyclerView.setAdapterWithProgress(mAdapter);
        loadData();
    }

    private void loadData() {
        MyPublishedVideoRequest request = new MyPublishedVideoRequest(mCurPage, 20);
        // The tag lets onDestroy cancel this request through RequestManager.
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<MyPublishedVideoModel>() {
            @Override
            public void onSuccess(MyPublishedVideoModel model, String msg) {
                // An answer without data adds nothing and leaves mCurPage as it is.
                if (model == null || model.getData() == null) {
                    return;
                }
                mAdapter.addAll(model.getData().getLiverooms());
                // This runs only after the rooms are added. For example, once page 1 arrives, the
                // next footer show asks for page 2.
                mCurPage++;
            }

            @Override
            public void onFailure(MyPublishedVideoModel model, String msg) {
                // The server's refusal is shown as a toast, and the list keeps the rows it already
                // has.
                ToastUtil.show(msg);
            }

            @Override
            public void onError(Throwable t) {
                // A network or parse error switches the list to its error view.
                recyclerView.showError();
            }
        });
    }

    @Override
    public void onMoreShow() {
        loadData();
    }

    @Override
    public void onMoreClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by TAG keeps a late answer from touching the views of a destroyed activity.
        RequestManager.getInstance().cancel(TAG);
    }
}
