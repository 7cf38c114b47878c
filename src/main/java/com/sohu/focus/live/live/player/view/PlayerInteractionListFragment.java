/*
 * Shows the interaction activities of a live room in a refreshable list, loaded by the room id
 * from the "room_id" argument. Each refresh sends a tagged request, and a success with a non-empty
 * activity list replaces the adapter contents. onDestroyView cancels pending requests by the same
 * tag. Item clicks and load-more do nothing.
 */
package com.sohu.focus.live.live.player.view;

import android.view.ViewGroup;

import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.adapter.InteractionViewHolder;
import com.sohu.focus.live.live.publisher.request.LiveInteractionListRequest;
import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerInteractionListFragment extends BaseRegularDataFragment{

    private static final String TAG = PlayerInteractionListFragment.class.getSimpleName();
    private String mRoomId;
    /**
     * Emptied on each refresh; request results go to the adapter, not to this list.
     */
    private ArrayList<LiveInteractionListModel.LiveInteractionData> data = new ArrayList<>();//活动
    @Override
    protected boolean getIsReUseLayout() {
        return layout == null;
    }

    @Override
    protected void initData() {
        // Requires an arguments bundle, since getArguments() is read without a null check.
        mRoomId = getArguments().getString("room_id");
    }

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new InteractionViewHolder((parent), false, null);
    }

    @Override
    protected void onCustomItemClick(int position) {

    }

    @Override
    protected void onCustomLoadMore() {

    }

    @Override
    protected void onCustomRefresh() {
        data.clear();
        Map<String,String> params = new HashMap<>();
        params.put("id",mRoomId);
        LiveInteractionListRequest request = new LiveInteractionListRequest(0);
        request.setTag(TAG);
        request.setParams(params);
        RequestManager.getInstance().execute(request, new HttpCallback<LiveInteractionListModel>(){

            @Override
            public void onFailure(LiveInteractionListModel response, String from) {
                // The server message is toasted only when the failure carries a body.
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onSuccess(LiveInteractionListModel response, String from) {
                // A non-empty activity list replaces the adapter contents.
                if (response != null && response.getData() != null && StringUtils.isNotEmpty(response.getData().getActivities())) {
                    mAdapter.clear();
                    mAdapter.addAll(response.getData().getActivities());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the current items stay and only an empty list is appended.
                    mAdapter.addAll(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this class name, so their callbacks do not reach the
        // adapter after the view is gone.
        RequestManager.getInstance().cancel(TAG);
    }
}
