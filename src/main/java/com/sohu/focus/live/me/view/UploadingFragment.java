/*
 * Lists the user's videos in pages through MyVideoApi, with isDone and createHolder as the hooks a
 * subclass overrides to pick the done list, its layout and its row holder. Every onResume and
 * every pull-to-refresh resets page to 1 and loads. The load-more footer asks for the next page
 * while fewer rows are shown than the server's total. Answers for page 1 replace the rows and
 * later pages append; a failed later page steps page back so the same page is asked for again.
 * Deleting asks for confirmation and refreshes on success.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.videoedit.api.MiniVideoDeleteRequest;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.me.adapter.VideoUploadingHolder;
import com.sohu.focus.live.me.api.MyVideoApi;
import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * MyVideoActivity's first tab: the videos still in review or refused. A refused one can be edited
 * and sent again; any can be deleted. UploadDoneFragment shows the published ones the same way.
 */
public class UploadingFragment extends FocusBaseFragment implements OnRefreshListener,
        RecyclerArrayAdapter.OnMoreListener, VideoUploadingHolder.OnUploadingActionListener {

    protected EasyRecyclerView recyclerView;
    protected RecyclerArrayAdapter<VideoUploadModel.DataBean.LiveroomsBean> adapter;
    /**
     * Page of the next or running request; onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Server's total from the last answer, compared with the rows shown to decide whether more
     * exist.
     */
    private int totalCount;

    /**
     * Overridden to true by the published-videos subclass; it picks the layout, the list id and
     * the MyVideoApi kind.
     */
    protected boolean isDone() {
        return false;
    }

    protected BaseViewHolder createHolder(ViewGroup parent) {
        return new VideoUploadingHolder(parent, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both the layout and the view id depend on isDone, so each layout must carry the matching
        // list id.
        View root = inflater.inflate(isDone() ? R.layout.fragment_upload_done_list : R.layout.fragment_uploading_video_list, container, false);
        recyclerView = root.findViewById(isDone() ? R.id.video_upload_done_list : R.id.video_uploading_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerArrayAdapter<VideoUploadModel.DataBean.LiveroomsBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return createHolder(parent);
            }
        };
        // With this fragment as the listener, reaching the more footer calls onMoreShow.
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore);
        recyclerView.setEmptyView(R.layout.my_videos_empty_view);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment comes back, so edits or deletes made
        // elsewhere show up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onMoreShow() {
        // Example: 20 rows shown of a totalCount of 35 moves on to the next page; 35 of 35 adds an
        // empty list, which answers the footer without new rows.
        if (adapter.getAllData().size() < totalCount) {
            page++;
            load();
        } else {
            adapter.addAll(new ArrayList<VideoUploadModel.DataBean.LiveroomsBean>());
        }
    }

    @Override
    public void onMoreClick() {
    }

    private void load() {
        MyVideoApi api = new MyVideoApi(isDone());
        api.setPage(page);
        // Kept so the failure handlers undo only their own page step, not a change a refresh made
        // meanwhile.
        final int requestPage = page;
        // The simple class name tells the two tabs' requests apart, so onDestroy cancels only this
        // tab's loads.
        api.setTag(getClass().getSimpleName());
        RequestManager.getInstance().execute(api, new HttpCallback<VideoUploadModel>() {
            @Override
            public void onSuccess(VideoUploadModel model, String msg) {
                // Answers arriving after the fragment has left its activity are dropped, since the
                // cast below needs that activity.
                if (model == null || model.getData() == null || getActivity() == null) {
                    return;
                }
                totalCount = model.getData().getTotalCount();
                // Page 1 replaces the rows and any other page appends to them; a null room list
                // appends nothing.
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addAll(model.getData().getLiverooms() == null
                        ? new ArrayList<VideoUploadModel.DataBean.LiveroomsBean>() : model.getData().getLiverooms());
                // Only the published tab shows the host's tip, and only when it has videos; the
                // host must be MyVideoActivity.
                if (isDone() && totalCount > 0) {
                    ((MyVideoActivity) getActivity()).showTip();
                }
            }

            @Override
            public void onFailure(VideoUploadModel model, String msg) {
                // Example: loading page 3 fails while page is still 3, so page returns to 2 and
                // the next onMoreShow asks for 3 again; page 1 is never stepped below 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                // A network error switches the list to its error view, while a server-side failure
                // only toasts its message.
                recyclerView.showError();
            }
        });
    }

    @Override
    public void deleteItem(String id) {
        // Delete runs only after confirmation. Its request has no tag, so onDestroy does not
        // cancel it, and success reloads from page 1.
        new CommonDialog.Builder(getContext())
                .setMessage("确定删除该视频吗？")
                .setLeftText("取消")
                .setRightText("删除")
                .setRightListener(v -> RequestManager.getInstance().execute(new MiniVideoDeleteRequest(id), new HttpCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model, String msg) {
                        ToastUtil.show("删除成功");
                        onRefresh();
                    }

                    @Override
                    public void onFailure(BaseModel model, String msg) {
                        if (model != null) {
                            ToastUtil.show(model.getMsg());
                        }
                    }
                }))
                .build().show(getChildFragmentManager(), "delete");
    }

    @Override
    public void reUpload(String id) {
        // Opens the editor for the video with this id, so a refused video can be sent again.
        EditVideoActivity.editVideo(getContext(), 0, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending loads so their callbacks do not touch the views of a destroyed fragment.
        RequestManager.getInstance().cancel(getClass().getSimpleName());
    }
}
