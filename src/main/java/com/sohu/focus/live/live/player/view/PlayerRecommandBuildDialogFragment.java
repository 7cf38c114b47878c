/*
 * Dialog form of the room's recommended-building list. It loads buildings for the "room_id"
 * argument, and a tap posts the building on the RxBus, tells an optional more-click listener to
 * open its detail, and closes the dialog. initDefaultData reads the arguments and initOtherView
 * titles the header. onCustomRefresh fills both the adapter and the data field that clicks read
 * from. The request is tagged with the class name and cancelled in onDestroyView.
 */
package com.sohu.focus.live.live.player.view;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.adapter.PlayerRecommandBuildViewHolder;
import com.sohu.focus.live.live.player.listener.ILivePlayerMoreClickListener;
import com.sohu.focus.live.live.publisher.request.BuildListRequest;
import com.sohu.focus.live.live.publisher.model.dto.LiveBuildingListDTO;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlayerRecommandBuildDialogFragment extends BaseRegularDataDialogFragment {

    private static final String TAG = PlayerRecommandBuildDialogFragment.class.getSimpleName();
    protected String mRoomId;
    /**
     * Null from each refresh until a non-empty success.
     */
    private ArrayList<LiveBuildingListVO> data;//推荐楼盘
    /**
     * Optional, set through setOnLivePlayerMoreClickListener; clicks still post the bus event and
     * dismiss without it.
     */
    private ILivePlayerMoreClickListener mMoreListener;

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new PlayerRecommandBuildViewHolder(parent);
    }

    @Override
    protected void onCustomItemClick(int position) {
        // On a valid click the bus event is posted first, then the listener is notified, then the
        // dialog is dismissed if it is still showing.
        if (StringUtils.isNotEmpty(data) && position >= 0){
            RxEvent event = new RxEvent();
            event.setTag("tag_player_click_build");
            event.addEvent("tag_player_click_build",data.get(position));
            RxBus.getInstance().post(event);
            if (mMoreListener != null){
                mMoreListener.onJumpToBuildDetail(data.get(position));
            }
            // Checking getDialog and isShowing avoids calling dismiss when there is no dialog or
            // it is already hidden.
            if (getDialog() != null && getDialog().isShowing()){
                getDialog().dismiss();
            }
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
        // HttpCallback2 hands onSuccess the list of view objects directly, while onFailure gets
        // the DTO to read its message.
        RequestManager.getInstance().execute(request, new HttpCallback2<LiveBuildingListDTO, ArrayList<LiveBuildingListVO>>(){

            @Override
            public void onSuccess(ArrayList<LiveBuildingListVO> data) {
                if (StringUtils.isNotEmpty(data)) {
                    // Qualified with the outer class because the parameter named data shadows the
                    // field.
                    PlayerRecommandBuildDialogFragment.this.data = data;
                    mAdapter.clear();
                    mAdapter.addAll(data);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty result keeps the current items and appends nothing.
                    mAdapter.addAll(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Errors are logged, not shown to the user.
                Logger.getInstance().error(t);
            }

            @Override
            public void onFailure(LiveBuildingListDTO data, String tag) {
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    protected void initDefaultData() {
        mRoomId = getArguments().getString("room_id");
        // mScreenType is an inherited field; both "room_id" and "screen_type" are read from the
        // same arguments bundle.
        mScreenType = getArguments().getString("screen_type");
    }

    @Override
    protected void initOtherView() {
        TextView headtv = mHeaderView.findViewById(R.id.header_play_list_head_tv);
        // Sets the title text of the inherited header view.
        headtv.setText("主播荐盘");
    }

    public void setOnLivePlayerMoreClickListener(ILivePlayerMoreClickListener moreListener){
        this.mMoreListener = moreListener;
    }
}
