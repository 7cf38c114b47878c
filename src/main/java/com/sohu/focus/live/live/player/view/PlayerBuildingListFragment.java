/*
 * Lists the buildings of a live room in a refreshable list and posts the clicked building on the
 * RxBus. The room id comes from the "room_id" argument in initData. Each refresh requests the
 * building list for that id, and a non-empty success stores the list both in the adapter and in
 * the data field that click handling reads. The request is tagged with the class name so
 * onDestroyView can cancel it.
 */
package com.sohu.focus.live.live.player.view;

import android.view.ViewGroup;

import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.adapter.PlayerRecommandBuildViewHolder;
import com.sohu.focus.live.live.publisher.request.BuildListRequest;
import com.sohu.focus.live.live.publisher.model.LiveBuildingListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerBuildingListFragment extends BaseRegularDataFragment{

    private static final String TAG = PlayerBuildingListFragment.class.getSimpleName();
    private String mRoomId;
    /**
     * Null from the start of each refresh until a non-empty success, so clicks in that window post
     * nothing.
     */
    private ArrayList<Object> data;//推荐楼盘
    @Override
    protected boolean getIsReUseLayout() {
        // True only while the inherited layout field is null.
        return layout == null;
    }

    @Override
    protected void initData() {
        // Requires an arguments bundle; getArguments() returns null for a fragment created without
        // one, and this line would then throw.
        mRoomId = getArguments().getString("room_id");
    }

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new PlayerRecommandBuildViewHolder((parent));
    }

    @Override
    protected void onCustomItemClick(int position) {
        if (StringUtils.isNotEmpty(data) && position >= 0){
            RxEvent event = new RxEvent();
            event.setTag("tag_player_click_build");
            // The event's tag and its payload key are the same string, and the payload is the
            // building at the clicked position.
            event.addEvent("tag_player_click_build",data.get(position));
            RxBus.getInstance().post(event);
        }
    }

    @Override
    protected void onCustomLoadMore() {

    }

    @Override
    protected void onCustomRefresh() {
        data = null;
        Map<String,String> params = new HashMap<>();
        params.put("id",mRoomId);
        BuildListRequest request = new BuildListRequest(0);
        request.setTag(TAG);
        request.setParams(params);
        // Failure toasts the server message when a body exists; error only prints the stack trace.
        RequestManager.getInstance().execute(request, new HttpCallback<LiveBuildingListModel>(){

            @Override
            public void onFailure(LiveBuildingListModel response, String from) {
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onSuccess(LiveBuildingListModel response, String from) {
                if (response != null && response.getData() != null && StringUtils.isNotEmpty(response.getData().getBuildings())) {
                    // Kept so onCustomItemClick can map a position back to its building.
                    data = response.getData().getBuildings();
                    mAdapter.clear();
                    mAdapter.addAll(response.getData().getBuildings());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty or missing result clears the adapter and leaves data null.
                    mAdapter.clear();
                    mAdapter.addAll(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestManager.getInstance().cancel(TAG);
    }
}
